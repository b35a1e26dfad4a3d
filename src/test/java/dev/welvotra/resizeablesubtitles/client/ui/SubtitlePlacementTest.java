/*
 * Checks the preview layout, the render hook's maths, value labels, alpha scaling and the config
 * screen layout against numbers worked out by hand. Each preview is built for a 320x240 GUI and a
 * half width of 40 from a config with scale 2 and line spacing 1.5.
 */
package dev.welvotra.resizeablesubtitles.client.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.welvotra.resizeablesubtitles.config.SubtitleAlignment;
import dev.welvotra.resizeablesubtitles.config.SubtitleLineLayout;
import dev.welvotra.resizeablesubtitles.config.SubtitleOverlayConfig;

import org.junit.jupiter.api.Test;

/**
 * A 320x240 GUI with subtitles 40 wide on each side of their centre: the game puts their centre at
 * x 278 and the bottom line at y 205.
 */
class SubtitlePlacementTest {

  /**
   * Only scale, line spacing and the offsets change here; everything else keeps its default, which
   * has rendering on, auto-align on with the right anchor, and separated lines.
   */
  private static SubtitleOverlayConfig getConfig(final double offsetX, final double offsetY) {
    final SubtitleOverlayConfig config = SubtitleOverlayConfig.getDefaults();
    config.scale = 2.0;
    config.lineSpacing = 1.5;
    config.offsetX = offsetX;
    config.offsetY = offsetY;
    return config;
  }

  @Test
  void disabledConfigPreviewsTheVanillaPlacementDimmed() {
    final SubtitleOverlayConfig config = getConfig(50.0, 30.0);
    config.enabled = false;
    final SubtitlePreviewLayout preview = new SubtitlePreviewLayout(320, 240, 40, config);
    assertEquals(1.0F, preview.getScale());
    assertEquals(0.35F, preview.getOpacity());
    assertEquals(278.0F, preview.getCenterX());
    assertEquals(185.0F, preview.getCenterYForLine(2));
  }

  @Test
  void autoAlignIgnoresOffsetXAndKeepsOffsetY() {
    final SubtitleOverlayConfig config = getConfig(50.0, -10.0);
    config.alignment = SubtitleAlignment.LEFT;
    SubtitlePreviewLayout preview = new SubtitlePreviewLayout(320, 240, 40, config);
    // 4px margin plus the scaled half footprint (40 + 1) * 2.
    assertEquals(86.0F, preview.getCenterX());
    assertEquals(195.0F, preview.getCenterYForLine(0));

    config.autoAlign = false;
    preview = new SubtitlePreviewLayout(320, 240, 40, config);
    // Without auto-align, offset X is added to the vanilla centre: 278 + 50 = 328.
    assertEquals(328.0F, preview.getCenterX());
  }

  @Test
  void separatedLinesStackByScaledSpacingAndTheFrameHoldsAllThree() {
    final SubtitleOverlayConfig config = getConfig(0.0, 0.0);
    config.alignment = SubtitleAlignment.LEFT;
    SubtitlePreviewLayout preview = new SubtitlePreviewLayout(320, 240, 40, config);
    assertEquals(145.0F, preview.getCenterYForLine(2));
    // Horizontally the frame is 2 pixels outside the scaled footprint 86 ± 82, which runs from 4
    // to 168; vertically it ends 12 pixels past the outer line centres 145 and 205, and the label
    // sits 11 above its top.
    assertEquals(2, preview.getFrameLeft());
    assertEquals(133, preview.getFrameTop());
    assertEquals(170, preview.getFrameRight());
    assertEquals(217, preview.getFrameBottom());
    assertEquals(122, preview.getLabelY());

    config.lineLayout = SubtitleLineLayout.COMPACT;
    preview = new SubtitlePreviewLayout(320, 240, 40, config);
    // Compact lines keep the vanilla spacing of 10, whatever the scale and spacing.
    assertEquals(185.0F, preview.getCenterYForLine(2));
  }

  @Test
  void renderHookRecoversTheGamePlacementAndLandsWhereThePreviewShows() {
    final SubtitleOverlayConfig config = getConfig(0.0, 0.0);
    final SubtitlePreviewLayout preview = new SubtitlePreviewLayout(320, 240, 40, config);
    // Gives back the 40 the preview was built with, taken only from the vanilla centre and the GUI
    // width.
    final float halfWidth = SubtitleAlignmentMath.getRecoveredHalfWidth(278.0F, 320);
    assertEquals(40.0F, halfWidth);
    // Right: 320 - 4 - 82 = 234, mirroring the left case; Centre is simply 320 / 2.
    assertEquals(234.0F, SubtitleAlignmentMath.getAlignedCenterX(halfWidth, 320, 2.0F, SubtitleAlignment.RIGHT));
    assertEquals(160.0F, SubtitleAlignmentMath.getAlignedCenterX(halfWidth, 320, 2.0F, SubtitleAlignment.CENTER));
    for (int line = 0; line < 3; line++) {
      final float vanillaY = 205.0F - 10.0F * line;
      assertEquals(line, SubtitleLineLayoutMath.getRecoveredLineIndex(vanillaY, 240));
      assertEquals(preview.getCenterYForLine(line),
          SubtitleLineLayoutMath.getStackedY(vanillaY, 240, 2.0F, SubtitleLineLayout.SEPARATED, 1.5));
      // Compact hands the vanilla y back unchanged.
      assertEquals(vanillaY,
          SubtitleLineLayoutMath.getStackedY(vanillaY, 240, 2.0F, SubtitleLineLayout.COMPACT, 1.5));
    }
  }

  @Test
  void labelsAndColoursShowTheirValues() {
    assertEquals("125%", ConfigValueFormat.getFormattedPercent(1.25));
    // Pixels are rounded to a whole number and get a sign, except 0, which has none.
    assertEquals("+4px", ConfigValueFormat.getFormattedPixels(3.6));
    assertEquals("-2px", ConfigValueFormat.getFormattedPixels(-2.4));
    assertEquals("0px", ConfigValueFormat.getFormattedPixels(0.4));
    // Alpha 0xA0 = 160 times 0.5 gives 80 = 0x50.
    assertEquals(0x50000000, SubtitleColorAlpha.getColorWithScaledAlpha(0xA0000000, 0.5));
    // Alpha is clamped to a byte, and the colour stays.
    assertEquals(0xFF123456, SubtitleColorAlpha.getColorWithScaledAlpha(0xFF123456, 2.0));
    assertEquals(0x00123456, SubtitleColorAlpha.getColorWithScaledAlpha(0xFF123456, -1.0));
  }

  @Test
  void layoutFitsTheRowsAndKeepsTheGapFloorOnShortScreens() {
    final ConfigScreenLayout layout = new ConfigScreenLayout(320, 240);
    // Row 8 is the footer row, and the divider sits one pixel above it.
    assertEquals(60, layout.getControlLeft());
    assertEquals(3, layout.getRowGap());
    assertEquals(214, layout.getRowY(8));
    assertEquals(213, layout.getDividerY());
    assertEquals(163, layout.getSecondFooterButtonLeft());

    final ConfigScreenLayout shortLayout = new ConfigScreenLayout(320, 100);
    // On a 100-high screen the gap is held at its floor of 2.
    assertEquals(2, shortLayout.getRowGap());
    assertEquals(30, shortLayout.getRowY(0));
  }
}
