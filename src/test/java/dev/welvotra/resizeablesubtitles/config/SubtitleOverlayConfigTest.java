/*
 * Each test points the config store at a new temporary game folder, and most then build the mod,
 * which loads config/resizeablesubtitles.json or writes it. The tests then compare the file on
 * disk and the store's snapshot with the expected values. They cover a missing file, numbers and
 * enum names out of range, a file that does not parse, and the order in which the alignment
 * setting moves.
 */
package dev.welvotra.resizeablesubtitles.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.architectury.platform.Platform;
import dev.welvotra.resizeablesubtitles.ResizeableSubtitles;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SubtitleOverlayConfigTest {
    /**
     * An instance field, so every test gets its own empty folder.
     */
    @TempDir
    Path gameFolder;
    Path configFile;

    @BeforeEach
    void startFromANewGameFolder() {
        // The store loads once per game start; each test is a new start.
        SubtitleOverlayConfigStore.configPath = null;
        Platform.setGameFolder(gameFolder);
        configFile = gameFolder.resolve("config/resizeablesubtitles.json");
    }

    @Test
    void missingFileIsWrittenWithDefaults() throws Exception {
        new ResizeableSubtitles();

        // An exact string match, so it also fixes the formatting of the store's GSON.
        assertEquals(SubtitleOverlayConfigStore.GSON.toJson(SubtitleOverlayConfig.getDefaults()), Files.readString(configFile));
    }

    @Test
    void outOfRangeNumbersAreClampedAndMissingOrNullKeysDefaulted() throws Exception {
        Files.createDirectories(configFile.getParent());
        // Scale and opacity are outside their range, both offsets are far off, alignment is null,
        // "SIDEWAYS" is no layout name, and enabled and lineSpacing are missing; only autoAlign
        // has a valid value that differs from the default.
        Files.writeString(configFile, "{\"scale\": 5.0, \"opacity\": 0.0, \"offsetX\": -999, \"offsetY\": 999,"
                + " \"alignment\": null, \"lineLayout\": \"SIDEWAYS\", \"autoAlign\": false}");

        new ResizeableSubtitles();

        final SubtitleOverlayConfig loaded = SubtitleOverlayConfigStore.getConfigSnapshot();
        assertEquals(3.0, loaded.scale);
        assertEquals(0.2, loaded.opacity);
        assertEquals(-160.0, loaded.offsetX);
        assertEquals(120.0, loaded.offsetY);
        assertEquals(SubtitleAlignment.RIGHT, loaded.alignment);
        assertEquals(SubtitleLineLayout.SEPARATED, loaded.lineLayout);
        assertFalse(loaded.autoAlign);
        assertTrue(loaded.enabled);
        assertEquals(1.0, loaded.lineSpacing);
    }

    @Test
    void malformedFileIsBackedUpAndReplacedWithDefaults() throws Exception {
        Files.createDirectories(configFile.getParent());
        // Cut off after the first value, so it cannot be parsed as JSON.
        Files.writeString(configFile, "{\"scale\": 2.0,");

        new ResizeableSubtitles();

        // The bad file is kept as it was, beside the config, with .bak added to its name.
        assertEquals("{\"scale\": 2.0,", Files.readString(configFile.resolveSibling("resizeablesubtitles.json.bak")));
        assertEquals(SubtitleOverlayConfigStore.GSON.toJson(SubtitleOverlayConfig.getDefaults()), Files.readString(configFile));
        assertEquals(1.35, SubtitleOverlayConfigStore.getConfigSnapshot().scale);
    }

    @Test
    void alignmentCyclesThroughTheAnchorsThenAutoAlignOff() {
        final SubtitleOverlayConfig config = SubtitleOverlayConfig.getDefaults();
        final StringBuilder seen = new StringBuilder();
        // Starting from the default right anchor with auto-align on, the off step falls between
        // LEFT and RIGHT, and the next step turns auto-align back on at RIGHT.
        for (int step = 0; step < 4; step++) {
            config.advanceAlignmentCycle();
            seen.append(config.autoAlign ? config.alignment : "OFF").append(' ');
        }
        assertEquals("CENTER LEFT OFF RIGHT ", seen.toString());
    }
}
