/*
 * Mutable subtitle overlay settings whose field initialisers are the defaults. The store copies
 * instances in and out and repairs them with clampToValidValues after loading or before saving.
 * The two cycle methods step the alignment and line-layout choices in a fixed order.
 */
package dev.welvotra.resizeablesubtitles.config;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public final class SubtitleOverlayConfig {
    public boolean enabled = true;
    public boolean autoAlign = true;
    public SubtitleAlignment alignment = SubtitleAlignment.RIGHT;
    public double scale = 1.35;
    public double opacity = 1.0;
    public SubtitleLineLayout lineLayout = SubtitleLineLayout.SEPARATED;
    public double lineSpacing = 1.0;
    public double offsetX = 0.0;
    public double offsetY = 0.0;

    public static SubtitleOverlayConfig getDefaults() {
        return new SubtitleOverlayConfig();
    }

    /**
     * Copies field by field; enum values are shared but immutable, so changing the copy never
     * touches this instance.
     */
    public SubtitleOverlayConfig createAndGetCopy() {
        final SubtitleOverlayConfig copy = new SubtitleOverlayConfig();
        copy.enabled = this.enabled;
        copy.autoAlign = this.autoAlign;
        copy.alignment = this.alignment;
        copy.scale = this.scale;
        copy.opacity = this.opacity;
        copy.lineLayout = this.lineLayout;
        copy.lineSpacing = this.lineSpacing;
        copy.offsetX = this.offsetX;
        copy.offsetY = this.offsetY;
        return copy;
    }

    public void clampToValidValues() {
        // Null enum fields, as Gson produces from a null JSON value, fall back to the same
        // defaults as the initialisers.
        if (this.alignment == null) {
            this.alignment = SubtitleAlignment.RIGHT;
        }
        if (this.lineLayout == null) {
            this.lineLayout = SubtitleLineLayout.SEPARATED;
        }

        // Each number is pulled into its limits, e.g. a scale of 5.0 becomes 3.0 and an opacity of
        // 0.1 becomes 0.2.
        this.scale = clampToRange(this.scale, SubtitleOverlayConfigLimits.SCALE_FLOOR, SubtitleOverlayConfigLimits.SCALE_CEIL);
        this.opacity = clampToRange(this.opacity, SubtitleOverlayConfigLimits.OPACITY_FLOOR, SubtitleOverlayConfigLimits.OPACITY_CEIL);
        this.lineSpacing = clampToRange(this.lineSpacing, SubtitleOverlayConfigLimits.LINE_SPACING_FLOOR, SubtitleOverlayConfigLimits.LINE_SPACING_CEIL);
        this.offsetX = clampToRange(this.offsetX, SubtitleOverlayConfigLimits.OFFSET_X_FLOOR, SubtitleOverlayConfigLimits.OFFSET_X_CEIL);
        this.offsetY = clampToRange(this.offsetY, SubtitleOverlayConfigLimits.OFFSET_Y_FLOOR, SubtitleOverlayConfigLimits.OFFSET_Y_CEIL);
    }

    /**
     * Steps through four states: autoAlign off, then on with RIGHT, CENTER, LEFT, then off again
     * keeping LEFT; from off it always restarts at RIGHT.
     */
    public void advanceAlignmentCycle() {
        if (!this.autoAlign) {
            this.autoAlign = true;
            this.alignment = SubtitleAlignment.RIGHT;
        } else if (this.alignment == SubtitleAlignment.RIGHT) {
            this.alignment = SubtitleAlignment.CENTER;
        } else if (this.alignment == SubtitleAlignment.CENTER) {
            this.alignment = SubtitleAlignment.LEFT;
        } else {
            this.autoAlign = false;
        }
    }

    /**
     * Toggles between the two layouts; a null layout becomes SEPARATED.
     */
    public void advanceLineLayoutCycle() {
        this.lineLayout = this.lineLayout == SubtitleLineLayout.SEPARATED
                ? SubtitleLineLayout.COMPACT
                : SubtitleLineLayout.SEPARATED;
    }

    private static double clampToRange(final double value, final double minimum, final double maximum) {
        return Math.max(minimum, Math.min(maximum, value));
    }
}
