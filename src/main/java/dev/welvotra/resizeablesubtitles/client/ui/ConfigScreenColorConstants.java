/*
 * Colors for the config screen, packed as 0xAARRGGBB ints so the top byte is opacity. The one
 * float is an opacity used for the preview when it is disabled.
 */
package dev.welvotra.resizeablesubtitles.client.ui;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ConfigScreenColorConstants {
    public static final int BACKDROP = 0x96101014;
    public static final int TITLE = 0xFFFFFFFF;
    public static final int DIVIDER = 0x40FFFFFF;
    public static final int PREVIEW_LABEL = 0xFF7B7F86;
    public static final int PREVIEW_BACKGROUND = 0xA0000000;
    public static final int PREVIEW_TEXT = 0xFFFFFFFF;
    public static final int PREVIEW_FRAME = 0x44FFFFFF;
    public static final float PREVIEW_DISABLED_OPACITY = 0.35F;
}
