/*
 * Scales the alpha byte of an ARGB color by an opacity and keeps its RGB bits.
 */
package dev.welvotra.resizeablesubtitles.client.ui;

import lombok.experimental.UtilityClass;

@UtilityClass
public class SubtitleColorAlpha {

  private static final int ALPHA_SHIFT = 24;
  private static final int CHANNEL_MASK = 0xFF;
  private static final int RGB_MASK = 0x00FFFFFF;

  public static int getColorWithScaledAlpha(final int color, final double opacity) {
    // The unsigned shift avoids sign extension of the top byte. For example, alpha 0xCC (204) at
    // 0.5 rounds to 102 (0x66).
    final int alpha = Math.round((float) ((color >>> ALPHA_SHIFT & CHANNEL_MASK) * opacity));
    // The clamp to 0 through 255 stops an opacity above 1 or below 0 from spilling into the RGB
    // bits.
    final int clampedAlpha = Math.max(0, Math.min(CHANNEL_MASK, alpha));
    return clampedAlpha << ALPHA_SHIFT | color & RGB_MASK;
  }
}
