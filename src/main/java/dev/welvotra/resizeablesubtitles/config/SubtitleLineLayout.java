/*
 * The two subtitle line layouts, each holding the translation key used for its label.
 */
package dev.welvotra.resizeablesubtitles.config;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum SubtitleLineLayout {
    SEPARATED("resizeablesubtitles.config.line_layout.separated"),
    COMPACT("resizeablesubtitles.config.line_layout.compact");

    private final String translationKey;
}
