/*
 * Holds the base subtitle geometry constants that the alignment, stacking and preview math invert
 * and rebuild from.
 */
package dev.welvotra.resizeablesubtitles.client.ui;

import lombok.experimental.UtilityClass;

@UtilityClass
public class VanillaSubtitleMetrics {

  public static final float RIGHT_MARGIN = 2.0F;
  public static final int BOTTOM_OFFSET = 35;
  public static final int LINE_HEIGHT = 9;
  public static final float LINE_PITCH = 10.0F;
  public static final int BACKGROUND_PADDING = 1;
}
