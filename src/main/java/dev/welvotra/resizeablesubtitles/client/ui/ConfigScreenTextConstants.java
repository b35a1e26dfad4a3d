/*
 * Translation keys for the config screen's title, the label of each setting row, the reset button
 * and the preview, plus the plain separator between a label and its value. Apart from the
 * separator, every value here is a key to look up, not text to show directly.
 */
package dev.welvotra.resizeablesubtitles.client.ui;

import java.util.List;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ConfigScreenTextConstants {
    public static final String TITLE = "resizeablesubtitles.config.title";

    public static final String ENABLED = "resizeablesubtitles.config.enabled";
    public static final String SCALE = "resizeablesubtitles.config.scale";
    public static final String OPACITY = "resizeablesubtitles.config.opacity";
    public static final String LINE_LAYOUT = "resizeablesubtitles.config.line_layout";
    public static final String LINE_SPACING = "resizeablesubtitles.config.line_spacing";
    public static final String AUTO_ALIGN = "resizeablesubtitles.config.auto_align";
    /**
     * Key for the auto-align option's off state, separate from the AUTO_ALIGN row label.
     */
    public static final String ALIGN_OFF = "resizeablesubtitles.config.align.off";
    public static final String OFFSET_X = "resizeablesubtitles.config.offset_x";
    public static final String OFFSET_Y = "resizeablesubtitles.config.offset_y";
    public static final String RESET = "resizeablesubtitles.config.reset";

    public static final String PREVIEW_TEXT = "resizeablesubtitles.config.preview_text";
    public static final String PREVIEW_TEXT_SECOND = "resizeablesubtitles.config.preview_text_second";
    public static final String PREVIEW_TEXT_THIRD = "resizeablesubtitles.config.preview_text_third";
    /**
     * Fixed order of the three preview lines. It must hold PREVIEW_LINE_COUNT entries from
     * ConfigScreenLayoutConstants.
     */
    public static final List<String> PREVIEW_TEXTS = List.of(PREVIEW_TEXT, PREVIEW_TEXT_SECOND, PREVIEW_TEXT_THIRD);
    public static final String PREVIEW_LABEL = "resizeablesubtitles.config.preview_label";

    /**
     * Used by ConfigValueFormat, so a label "Scale" and value "125%" become "Scale: 125%".
     */
    public static final String LABEL_VALUE_SEPARATOR = ": ";
}
