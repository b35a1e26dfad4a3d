// Stand-in for the game's AbstractWidget: a box with a message, drawn dimmed while inactive.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public boolean active = true;
    /**
     * Position and size are fixed at construction here, and there is no visible flag, unlike the
     * game's movable widgets.
     */
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public abstract void onClick(double mouseX);

    public void render(GuiGraphics guiGraphics, Font font) {
        renderBackground(guiGraphics);
        guiGraphics.drawCenteredString(font, message, x + width / 2, y + (height - 8) / 2, active ? 0xFFFFFFFF : 0xFFA0A0A0);
    }

    protected void renderBackground(GuiGraphics guiGraphics) {
        guiGraphics.fill(x, y, x + width, y + height, active ? 0xFF5A5A5A : 0xFF2A2A2A);
    }
}
