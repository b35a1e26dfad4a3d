/*
 * Inclusive lower and upper bounds that SubtitleOverlayConfig.clampToValidValues applies to each
 * numeric setting; every default there lies inside them, e.g. scale 1.35 within 0.5 to 3.0.
 */
package dev.welvotra.resizeablesubtitles.config;

import lombok.experimental.UtilityClass;

@UtilityClass
public final class SubtitleOverlayConfigLimits {
    public static final double SCALE_FLOOR = 0.5;
    public static final double SCALE_CEIL = 3.0;
    public static final double OPACITY_FLOOR = 0.2;
    public static final double OPACITY_CEIL = 1.0;
    public static final double LINE_SPACING_FLOOR = 1.0;
    public static final double LINE_SPACING_CEIL = 2.0;
    public static final double OFFSET_X_FLOOR = -160.0;
    public static final double OFFSET_X_CEIL = 160.0;
    public static final double OFFSET_Y_FLOOR = -120.0;
    public static final double OFFSET_Y_CEIL = 120.0;
}
