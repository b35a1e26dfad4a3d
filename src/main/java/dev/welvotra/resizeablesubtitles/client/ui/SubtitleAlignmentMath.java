/*
 * Places the subtitle block horizontally. One method recovers the block's half-width from a
 * vanilla center x, and the other computes a new center x for a left, center or right alignment at
 * a given scale.
 */
package dev.welvotra.resizeablesubtitles.client.ui;

import dev.welvotra.resizeablesubtitles.config.SubtitleAlignment;

import lombok.experimental.UtilityClass;

@UtilityClass
public class SubtitleAlignmentMath {

  public static final float SCREEN_MARGIN = 4.0F;

  public static float getRecoveredHalfWidth(final float vanillaCenterX, final int guiWidth) {
    // Inverts vanilla's centerX = guiWidth - halfWidth - RIGHT_MARGIN, for example 320 - 268 - 2 =
    // 50.
    return guiWidth - vanillaCenterX - VanillaSubtitleMetrics.RIGHT_MARGIN;
  }

  public static float getAlignedCenterX(
      final float halfWidth,
      final int guiWidth,
      final float scale,
      final SubtitleAlignment alignment) {
    // The scaled half-width including padding; for example (49 + 1) * 2 = 100 puts a left block's
    // center at 104 and a right block's center at 320 - 4 - 100 = 216.
    final float halfFootprint = (halfWidth + VanillaSubtitleMetrics.BACKGROUND_PADDING) * scale;
    if (alignment == SubtitleAlignment.LEFT) {
      return SCREEN_MARGIN + halfFootprint;
    }
    if (alignment == SubtitleAlignment.CENTER) {
      // A centered block sits on the screen's midpoint whatever its width.
      return guiWidth / 2.0F;
    }
    // Any alignment other than LEFT and CENTER is placed flush right.
    return guiWidth - SCREEN_MARGIN - halfFootprint;
  }
}
