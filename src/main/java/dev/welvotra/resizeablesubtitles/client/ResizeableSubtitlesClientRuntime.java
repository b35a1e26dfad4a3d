/*
 * Holds the config screen factory that the controller calls each time it opens the screen, and
 * loads the overlay config from the game directory when the client starts.
 */
package dev.welvotra.resizeablesubtitles.client;

import dev.welvotra.resizeablesubtitles.config.SubtitleOverlayConfigStore;

import java.nio.file.Path;
import java.util.function.Supplier;

import lombok.experimental.UtilityClass;

import net.minecraft.client.gui.screens.Screen;

import org.slf4j.Logger;

/**
 * Shared client-side state and entry points that do not depend on platform callback registration.
 */
@UtilityClass
public class ResizeableSubtitlesClientRuntime {
    /**
     * Null until initializeClient runs. Until then createAndGetConfigScreen returns null and
     * nothing opens.
     */
    static Supplier<Screen> screenFactory;

    public static void initializeClient(Logger logger, Path gameDirectory, Supplier<Screen> configScreenFactory) {
        SubtitleOverlayConfigStore.initializeAndLoad(gameDirectory, logger);
        screenFactory = configScreenFactory;
    }

    public static Screen createAndGetConfigScreen() {
        return screenFactory == null ? null : screenFactory.get();
    }
}
