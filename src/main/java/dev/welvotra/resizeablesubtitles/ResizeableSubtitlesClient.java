/*
 * Client-only entry point that sets up the config screen in three steps. It loads the config and
 * stores a factory for the screen, then wires the key, tick and command hooks. Last, it registers
 * the same screen with the mod list's config button.
 */
package dev.welvotra.resizeablesubtitles;

import dev.architectury.platform.Platform;
import dev.welvotra.resizeablesubtitles.client.ArchitecturyClientRegistration;
import dev.welvotra.resizeablesubtitles.client.ResizeableSubtitlesClientRuntime;
import dev.welvotra.resizeablesubtitles.client.ui.ResizeableSubtitlesConfigScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = ResizeableSubtitlesConstants.MOD_ID, dist = Dist.CLIENT)
public final class ResizeableSubtitlesClient {
    public ResizeableSubtitlesClient(ModContainer container) {
        // The factory passes a null parent because the key and the command open the screen without
        // a screen behind it. It is stored before the hooks are registered.
        ResizeableSubtitlesClientRuntime.initializeClient(
                ResizeableSubtitles.LOGGER,
                Platform.getGameFolder(),
                () -> new ResizeableSubtitlesConfigScreen(null));
        ArchitecturyClientRegistration.registerClientHooks();

        // Here the mod list's own screen is passed as the parent, unlike the key and command path.
        container.registerExtensionPoint(IConfigScreenFactory.class, (minecraft, parent) -> new ResizeableSubtitlesConfigScreen(parent));
    }
}
