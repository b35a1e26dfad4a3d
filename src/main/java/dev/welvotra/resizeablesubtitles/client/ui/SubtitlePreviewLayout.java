/*
 * Holds the placement of the settings preview for one frame: its scale, opacity, bottom line
 * center, line spacing and the frame around the lines. A disabled or null config previews the
 * vanilla placement at scale 1 with the dimmed opacity.
 */
package dev.welvotra.resizeablesubtitles.client.ui;

import dev.welvotra.resizeablesubtitles.config.SubtitleOverlayConfig;

import lombok.Getter;

public final class SubtitlePreviewLayout {

  /**
   * Half of the text row height, used for both the background box and the text top.
   */
  public static final int HALF_HEIGHT = 4;

  @Getter private final float scale;
  @Getter private final float opacity;
  @Getter private final float centerX;
  @Getter private final float centerY;
  @Getter private final float linePitch;
  @Getter private final int frameLeft;
  @Getter private final int frameTop;
  @Getter private final int frameRight;
  @Getter private final int frameBottom;

  public SubtitlePreviewLayout(
      final int screenWidth,
      final int screenHeight,
      final int halfWidth,
      final SubtitleOverlayConfig config) {
    // A disabled config previews the vanilla placement, dimmed.
    final boolean active = config != null && config.enabled;
    this.scale = active ? (float) config.scale : 1.0F;
    this.opacity =
        active
            ? (float) config.opacity
            : ConfigScreenColorConstants.PREVIEW_DISABLED_OPACITY;

    // The vanilla center x. Auto-align replaces it, manual mode shifts it by offsetX, and the
    // disabled case uses it unchanged.
    final float vanillaCenterX = screenWidth - halfWidth - VanillaSubtitleMetrics.RIGHT_MARGIN;
    if (active && config.autoAlign) {
      this.centerX =
          SubtitleAlignmentMath.getAlignedCenterX(halfWidth, screenWidth, this.scale, config.alignment);
    } else if (active) {
      this.centerX = vanillaCenterX + (float) config.offsetX;
    } else {
      this.centerX = vanillaCenterX;
    }
    // centerY is the bottom line's center, for example 240 - 35 + offsetY 0 = 205. Higher lines
    // stack upward from it.
    this.centerY =
        screenHeight
            - VanillaSubtitleMetrics.BOTTOM_OFFSET
            + (active ? (float) config.offsetY : 0.0F);
    this.linePitch =
        active
            ? SubtitleLineLayoutMath.getLinePitch(config.lineLayout, this.scale, config.lineSpacing)
            : VanillaSubtitleMetrics.LINE_PITCH;

    final float halfFootprintWidth = (halfWidth + VanillaSubtitleMetrics.BACKGROUND_PADDING) * this.scale;
    final float halfFootprintHeight =
        (HALF_HEIGHT + VanillaSubtitleMetrics.BACKGROUND_PADDING) * this.scale;
    // The frame top comes from line index 2. With pitch 10 that line's center is 185, so with a
    // half-height of (4 + 1) * 1 = 5 the top is 180 minus the inset. The bottom is 205 + 5 plus
    // the inset.
    final float topLineCenterY = this.getCenterYForLine(2);
    this.frameLeft =
        Math.round(this.centerX - halfFootprintWidth)
            - ConfigScreenLayoutConstants.PREVIEW_FRAME_INSET;
    this.frameTop =
        Math.round(topLineCenterY - halfFootprintHeight)
            - ConfigScreenLayoutConstants.PREVIEW_FRAME_INSET;
    this.frameRight =
        Math.round(this.centerX + halfFootprintWidth)
            + ConfigScreenLayoutConstants.PREVIEW_FRAME_INSET;
    this.frameBottom =
        Math.round(this.centerY + halfFootprintHeight)
            + ConfigScreenLayoutConstants.PREVIEW_FRAME_INSET;
  }

  public float getCenterYForLine(final int lineIndex) {
    // Lines rise from the bottom line by a rounded index * pitch offset.
    return this.centerY
        - SubtitleLineLayoutMath.getStackedLineOffset(lineIndex, this.linePitch);
  }

  public int getLabelY() {
    // The caption is lifted above the frame and clamped at 0 so it stays on screen.
    return Math.max(0, this.frameTop - ConfigScreenLayoutConstants.PREVIEW_LABEL_LIFT);
  }
}
