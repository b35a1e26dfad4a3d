/*
 * Shared identifiers: the mod id, the name used in log messages, and the command's subcommand
 * word.
 */
package dev.welvotra.resizeablesubtitles;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ResizeableSubtitlesConstants {
    public static final String MOD_ID = "resizeablesubtitles";
    public static final String MOD_NAME = "ResizeableSubtitles";
    public static final String OPEN_COMMAND_LITERAL = "open";
}
