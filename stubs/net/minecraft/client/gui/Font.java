// Stand-in for the game's font: a Java2D sans-serif font at the size of the game's glyphs.
package net.minecraft.client.gui;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

import net.minecraft.network.chat.Component;

public class Font {
    final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8);
    private final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(awtFont);

    public int width(String text) {
        return metrics.stringWidth(text);
    }

    public int width(Component text) {
        return width(text.getString());
    }
}
