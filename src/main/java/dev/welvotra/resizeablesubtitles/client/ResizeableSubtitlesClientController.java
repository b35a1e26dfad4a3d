/*
 * Turns key presses and command requests into opening the config screen. Requests only set a
 * shared flag, and the post-tick callback acts on it. It opens the screen when a player exists and
 * no other screen is showing, which defers the work to a point where replacing the screen is
 * possible.
 */
package dev.welvotra.resizeablesubtitles.client;

import dev.welvotra.resizeablesubtitles.client.input.ResizeableSubtitlesKeyMappings;

import java.util.function.Consumer;

import lombok.experimental.UtilityClass;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

@UtilityClass
public class ResizeableSubtitlesClientController {
    /**
     * Null until registerKeyMappings runs; the tick checks for null so it works before
     * registration.
     */
    static KeyMapping openConfigKey;
    /**
     * Pending request shared by the key, the command and the tick. It stays set across ticks while
     * another screen is open.
     */
    static boolean configScreenRequested;

    public static void registerKeyMappings(Consumer<KeyMapping> registrar) {
        openConfigKey = ResizeableSubtitlesKeyMappings.createAndGetOpenConfigKey();
        registrar.accept(openConfigKey);
    }

    public static void requestConfigScreen() {
        configScreenRequested = true;
    }

    public static void runClientTick(Minecraft minecraft) {
        // With no player, such as on the title screen, pending requests are dropped rather than
        // kept until the next world.
        if (minecraft.player == null) {
            configScreenRequested = false;
            return;
        }

        // Drains every queued press so that several presses in one tick yield one request, not a
        // backlog.
        while (openConfigKey != null && openConfigKey.consumeClick()) {
            configScreenRequested = true;
        }

        // If a screen such as chat is open, the flag stays set and this is retried on the next
        // tick.
        if (!configScreenRequested || ScreenAccess.getCurrentScreen(minecraft) != null) {
            return;
        }

        // Cleared before building the screen so that a null factory result does not retry every
        // tick.
        configScreenRequested = false;
        Screen configScreen = ResizeableSubtitlesClientRuntime.createAndGetConfigScreen();
        if (configScreen != null) {
            ScreenAccess.openScreen(minecraft, configScreen);
        }
    }
}
