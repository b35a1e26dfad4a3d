/*
 * Connects the client controller to Architectury's platform-neutral hooks: registering the key
 * mapping, running a callback after every client tick, and registering a client command tree.
 */
package dev.welvotra.resizeablesubtitles.client;

import dev.architectury.event.events.client.ClientCommandRegistrationEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import dev.welvotra.resizeablesubtitles.ResizeableSubtitlesConstants;
import dev.welvotra.resizeablesubtitles.client.command.ResizeableSubtitlesCommandTree;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ArchitecturyClientRegistration {
    public static void registerClientHooks() {
        // The controller creates the key and hands it to the registry in one call. This sets
        // openConfigKey before any tick reads it.
        ResizeableSubtitlesClientController.registerKeyMappings(KeyMappingRegistry::register);
        ClientTickEvent.CLIENT_POST.register(ResizeableSubtitlesClientController::runClientTick);
        // The root literal is the mod id, so both the mod id alone and the mod id followed by open
        // request the screen.
        ClientCommandRegistrationEvent.EVENT.register((dispatcher, buildContext) ->
                dispatcher.register(ResizeableSubtitlesCommandTree.createAndGetRootCommand(ResizeableSubtitlesConstants.MOD_ID))
        );
    }
}
