// Stand-in for the game client: its player, open screen, font and GUI size.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    public final Font font = new Font();
    public LocalPlayer player;
    public Screen screen;
    private final int guiWidth;
    private final int guiHeight;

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
}
