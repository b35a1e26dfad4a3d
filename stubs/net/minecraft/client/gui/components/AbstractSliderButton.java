// Stand-in for the game's AbstractSliderButton: a 0..1 value that a click sets from where it lands.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    private static final int HANDLE_WIDTH = 8;

    protected double value;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();

    @Override
    public void onClick(double mouseX) {
        // A click here only sets the value; the game's slider also follows drags and arrow keys.
        value = Math.max(0.0, Math.min(1.0, (mouseX - (x + HANDLE_WIDTH / 2)) / (width - HANDLE_WIDTH)));
        applyValue();
        updateMessage();
    }

    @Override
    protected void renderBackground(GuiGraphics guiGraphics) {
        guiGraphics.fill(x, y, x + width, y + height, 0xFF202020);
        int handleLeft = x + (int) (value * (width - HANDLE_WIDTH));
        guiGraphics.fill(handleLeft, y, handleLeft + HANDLE_WIDTH, y + height, active ? 0xFF8A8A8A : 0xFF4A4A4A);
    }
}
