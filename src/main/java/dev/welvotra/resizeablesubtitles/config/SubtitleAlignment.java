/*
 * Horizontal subtitle alignments, each holding the translation key for its label, declared as
 * RIGHT, CENTER, LEFT.
 */
package dev.welvotra.resizeablesubtitles.config;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum SubtitleAlignment {
    RIGHT("resizeablesubtitles.config.align.right"),
    CENTER("resizeablesubtitles.config.align.center"),
    LEFT("resizeablesubtitles.config.align.left");

    private final String translationKey;
}
