/*
 * Computes vertical stacking of subtitle lines. It derives the spacing between lines from the
 * layout, scale and spacing multiplier, recovers a line's index from its vanilla y, and rebuilds
 * its y from the bottom line with the new spacing.
 */
package dev.welvotra.resizeablesubtitles.client.ui;

import dev.welvotra.resizeablesubtitles.config.SubtitleLineLayout;

import lombok.experimental.UtilityClass;

@UtilityClass
public class SubtitleLineLayoutMath {

  public static float getLinePitch(
      final SubtitleLineLayout lineLayout,
      final float scale,
      final double lineSpacingMultiplier) {
    // COMPACT keeps the vanilla pitch and ignores both scale and spacing. Otherwise, for example,
    // 10 * 1.5 * 1.2 = 18.
    if (lineLayout == SubtitleLineLayout.COMPACT) {
      return VanillaSubtitleMetrics.LINE_PITCH;
    }
    return VanillaSubtitleMetrics.LINE_PITCH * scale * (float) lineSpacingMultiplier;
  }

  // Derives which vanilla line a y position belongs to, counting upward from the bottom line.
  public static int getRecoveredLineIndex(final float vanillaY, final int guiHeight) {
    // For example, guiHeight 240 puts the bottom line at 205, so y 185 lies 20 above it and gives
    // index 2. Rounding absorbs fractional y, and the clamp maps positions below the bottom line
    // to 0.
    final float distanceAboveBottomLine =
        guiHeight - VanillaSubtitleMetrics.BOTTOM_OFFSET - vanillaY;
    return Math.max(
        0, Math.round(distanceAboveBottomLine / VanillaSubtitleMetrics.LINE_PITCH));
  }

  public static float getStackedY(
      final float vanillaY,
      final int guiHeight,
      final float scale,
      final SubtitleLineLayout lineLayout,
      final double lineSpacingMultiplier) {
    // COMPACT leaves the vanilla y unchanged.
    if (lineLayout == SubtitleLineLayout.COMPACT) {
      return vanillaY;
    }
    final float bottomLineY = guiHeight - VanillaSubtitleMetrics.BOTTOM_OFFSET;
    // The y is rebuilt from the bottom line, for example 205 - round(2 * 18) = 169.
    return bottomLineY
        - getStackedLineOffset(
            getRecoveredLineIndex(vanillaY, guiHeight),
            getLinePitch(lineLayout, scale, lineSpacingMultiplier));
  }

  public static int getStackedLineOffset(final int lineIndex, final float linePitch) {
    // Each offset is rounded from index * pitch rather than by summing rounded pitches, so
    // rounding error does not build up. For example, 3 * 12.5 = 37.5 rounds to 38.
    return Math.round(lineIndex * linePitch);
  }
}
