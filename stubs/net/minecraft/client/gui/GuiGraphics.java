// Stand-in for the game's GuiGraphics: paints into an image at a GUI scale, through the pose's transform.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import net.minecraft.network.chat.Component;

import org.joml.Matrix3x2fStack;

public class GuiGraphics {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final Graphics2D graphics;
    private final int guiScale;
    private final int guiWidth;
    private final int guiHeight;

    public GuiGraphics(BufferedImage image, int guiScale) {
        this.graphics = image.createGraphics();
        this.guiScale = guiScale;
        this.guiWidth = image.getWidth() / guiScale;
        this.guiHeight = image.getHeight() / guiScale;
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    public int guiWidth() {
        return guiWidth;
    }

    public int guiHeight() {
        return guiHeight;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        prepare(color).fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /**
     * Draws no drop shadow, unlike the game's drawString of this form, which shadows its text by
     * default.
     */
    public void drawString(Font font, String text, int x, int y, int color) {
        Graphics2D prepared = prepare(color);
        prepared.setFont(font.awtFont);
        // The game places text by its top edge, Java2D by its baseline.
        prepared.drawString(text, x, y + prepared.getFontMetrics().getAscent());
    }

    public void drawString(Font font, Component text, int x, int y, int color) {
        drawString(font, text.getString(), x, y, color);
    }

    public void drawCenteredString(Font font, Component text, int centerX, int y, int color) {
        drawString(font, text, centerX - font.width(text) / 2, y, color);
    }

    private Graphics2D prepare(int color) {
        graphics.setTransform(AffineTransform.getScaleInstance(guiScale, guiScale));
        // Maps the pose's 2x3 matrix into Java2D after the GUI scale, so a translate or scale on
        // the pose moves the painted pixels.
        graphics.transform(new AffineTransform(pose.m00(), pose.m01(), pose.m10(), pose.m11(), pose.m20(), pose.m21()));
        graphics.setColor(new Color(color, true));
        return graphics;
    }
}
