/*
 * Common mod entry point that the mod loader constructs: it loads the subtitle overlay config from
 * the game folder and then logs that the mod is ready.
 */
package dev.welvotra.resizeablesubtitles;

import com.mojang.logging.LogUtils;

import dev.architectury.platform.Platform;
import dev.welvotra.resizeablesubtitles.config.SubtitleOverlayConfigStore;

import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(ResizeableSubtitlesConstants.MOD_ID)
public final class ResizeableSubtitles {
    /**
     * Shared logger, also handed to the client entry point and the config store so all messages go
     * through one place.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    public ResizeableSubtitles() {
        SubtitleOverlayConfigStore.initializeAndLoad(Platform.getGameFolder(), LOGGER);
        LOGGER.info("{} initialized", ResizeableSubtitlesConstants.MOD_NAME);
    }
}
