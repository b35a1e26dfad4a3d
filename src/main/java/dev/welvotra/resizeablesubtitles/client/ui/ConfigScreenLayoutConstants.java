/*
 * Sizes and row indices for the config screen layout, in GUI pixels. ROW_COUNT must equal the
 * number of row indices, which run 0 to 8 with the footer last, because ConfigScreenLayout divides
 * the gaps by ROW_COUNT - 1.
 */
package dev.welvotra.resizeablesubtitles.client.ui;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ConfigScreenLayoutConstants {
    public static final int CONTROL_WIDTH = 200;
    public static final int CONTROL_HEIGHT = 20;
    public static final int ROW_GAP = 6;
    public static final int MIN_ROW_GAP = 2;
    public static final int TITLE_SPACE = 30;
    public static final int BOTTOM_SPACE = 6;
    /**
     * Lies inside the 30 pixel TITLE_SPACE reserved above the first row.
     */
    public static final int TITLE_Y = 18;

    public static final int ROW_COUNT = 9;
    public static final int ENABLED_ROW_INDEX = 0;
    public static final int SCALE_ROW_INDEX = 1;
    public static final int OPACITY_ROW_INDEX = 2;
    public static final int LINE_LAYOUT_ROW_INDEX = 3;
    public static final int LINE_SPACING_ROW_INDEX = 4;
    public static final int AUTO_ALIGN_ROW_INDEX = 5;
    public static final int OFFSET_X_ROW_INDEX = 6;
    public static final int OFFSET_Y_ROW_INDEX = 7;
    public static final int FOOTER_ROW_INDEX = 8;

    /**
     * Matches the three entries in ConfigScreenTextConstants.PREVIEW_TEXTS.
     */
    public static final int PREVIEW_LINE_COUNT = 3;
    public static final int PREVIEW_FRAME_INSET = 2;
    public static final int PREVIEW_LABEL_LIFT = 11;
}
