// Stand-in for the game client: its player, open screen, font and GUI size, which a window resize changes.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    public final Font font = new Font();
    public LocalPlayer player;
    public Screen screen;
    private int guiWidth;
    private int guiHeight;

    public Minecraft(int guiWidth, int guiHeight) {
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, guiWidth, guiHeight);
        }
    }

    // A resized window gives a new GUI size, and the open screen is laid out again for it.
    public void resizeDisplay(int guiWidth, int guiHeight) {
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
        setScreen(screen);
    }
}
