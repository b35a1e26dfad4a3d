/*
 * Holds the current overlay config in memory and mirrors it to a pretty-printed JSON file in the
 * game's config directory. initializeAndLoad must run first; until then no path is set, so loads
 * and saves do nothing and warnings are dropped. Callers read copies through getConfigSnapshot and
 * replace the config through saveConfig. Every public method synchronizes on the class, which also
 * covers the private disk helpers.
 */
package dev.welvotra.resizeablesubtitles.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.welvotra.resizeablesubtitles.ResizeableSubtitlesConstants;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import lombok.Getter;
import lombok.experimental.UtilityClass;

import org.slf4j.Logger;

@UtilityClass
public final class SubtitleOverlayConfigStore {
    static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    @Getter
    static Logger logger;
    static SubtitleOverlayConfig config = SubtitleOverlayConfig.getDefaults();
    static Path configPath;

    public static synchronized void initializeAndLoad(final Path gameDirectory, final Logger modLogger) {
        // Only the first call takes effect; later calls with another directory or logger are
        // ignored.
        if (configPath != null) {
            return;
        }
        logger = modLogger;
        configPath = gameDirectory.resolve("config").resolve("resizeablesubtitles.json");
        loadFromDisk();
    }

    public static synchronized SubtitleOverlayConfig getConfigSnapshot() {
        return config.createAndGetCopy();
    }

    public static synchronized boolean isCustomSubtitleRenderingEnabled() {
        return config.enabled;
    }

    public static synchronized void saveConfig(final SubtitleOverlayConfig newConfig) {
        // Copying first means later changes to the caller's object cannot alter the stored config.
        final SubtitleOverlayConfig copy = newConfig.createAndGetCopy();
        copy.clampToValidValues();
        config = copy;
        saveToDisk();
    }

    private static void loadFromDisk() {
        if (configPath == null) return;
        // Reset before reading, so a missing, empty or unreadable file leaves the defaults in
        // place.
        config = SubtitleOverlayConfig.getDefaults();
        if (!Files.exists(configPath)) {
            saveToDisk();
            return;
        }
        try (Reader reader = Files.newBufferedReader(configPath)) {
            final SubtitleOverlayConfig loaded = GSON.fromJson(reader, SubtitleOverlayConfig.class);
            // Gson yields null for an empty file, in which case the defaults stay.
            if (loaded != null) {
                loaded.clampToValidValues();
                config = loaded;
            }
        } catch (IOException | RuntimeException exception) {
            warn("Failed to load {} config, backing up the file and restoring defaults", exception);
            // The bad file is moved aside before the defaults are written, so its contents
            // survive.
            backupUnreadableConfig();
            saveToDisk();
        }
    }

    private static void backupUnreadableConfig() {
        // E.g. resizeablesubtitles.json is backed up as resizeablesubtitles.json.bak, replacing
        // any earlier backup.
        final Path backupPath = configPath.resolveSibling(configPath.getFileName() + ".bak");
        try {
            Files.move(configPath, backupPath, StandardCopyOption.REPLACE_EXISTING);
            if (logger != null) {
                logger.warn("Backed up unreadable {} config to {}", ResizeableSubtitlesConstants.MOD_ID, backupPath.getFileName());
            }
        } catch (IOException exception) {
            warn("Failed to back up unreadable {} config", exception);
        }
    }

    private static void saveToDisk() {
        if (configPath == null) return;
        try {
            Files.createDirectories(configPath.getParent());
            try (Writer writer = Files.newBufferedWriter(configPath)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException exception) {
            // Write failures are only logged; the in-memory config keeps its new value.
            warn("Failed to save {} config", exception);
        }
    }

    private static void warn(final String message, final Exception exception) {
        if (logger != null) {
            // The mod id fills the message's one placeholder, and the trailing exception is logged
            // with its stack trace.
            logger.warn(message, ResizeableSubtitlesConstants.MOD_ID, exception);
        }
    }
}
