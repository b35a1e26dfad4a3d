/*
 * Reads and replaces Minecraft's screen field. The controller takes a null current screen to mean
 * no GUI is open and opening one is allowed.
 */
package dev.welvotra.resizeablesubtitles.client;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

/**
 * Wraps querying and changing the active GUI screen.
 */
@UtilityClass
public class ScreenAccess {
    public static Screen getCurrentScreen(Minecraft minecraft) {
        return minecraft.screen;
    }

    public static void openScreen(Minecraft minecraft, Screen screen) {
        minecraft.setScreen(screen);
    }
}
