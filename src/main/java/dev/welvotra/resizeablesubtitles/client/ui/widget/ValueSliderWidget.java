/*
 * Base for labelled config sliders that map the underlying 0-to-1 slider position onto a
 * minimum-to-maximum range. The label is the translated key plus a formatted value, and each
 * applied change reports the mapped value to the callback; subclasses only choose the formatting.
 */
package dev.welvotra.resizeablesubtitles.client.ui.widget;

import dev.welvotra.resizeablesubtitles.client.ui.ConfigScreenLayoutConstants;

import java.util.function.DoubleConsumer;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.network.chat.Component;

public abstract class ValueSliderWidget extends AbstractSliderButton {
    private static final String LABEL_VALUE_SEPARATOR = "  ";

    private final String labelKey;
    private final double minimum;
    private final double maximum;
    private final DoubleConsumer onChange;

    protected ValueSliderWidget(final int x, final int y, final String labelKey,
                                 final double minimum, final double maximum,
                                 final double initialValue, final DoubleConsumer onChange) {
        // Converts the start value to a 0-to-1 fraction, e.g. range 0.5 to 3.0 with start 1.35
        // gives 0.34; maximum must exceed minimum.
        super(x, y, ConfigScreenLayoutConstants.CONTROL_WIDTH, ConfigScreenLayoutConstants.CONTROL_HEIGHT,
                Component.empty(), (initialValue - minimum) / (maximum - minimum));
        this.labelKey = labelKey;
        this.minimum = minimum;
        this.maximum = maximum;
        this.onChange = onChange;
        // Builds the real label at once, since the base was given an empty one.
        updateMessage();
    }

    protected final void updateMessage() {
        setMessage(Component.literal(
                Component.translatable(labelKey).getString() + LABEL_VALUE_SEPARATOR + getFormattedValue(getSliderValue())));
    }

    protected final void applyValue() {
        this.onChange.accept(getSliderValue());
    }

    protected abstract String getFormattedValue(double value);

    private double getSliderValue() {
        // Inverse of the constructor's mapping: fraction 0.34 in the range 0.5 to 3.0 gives back
        // 1.35.
        return this.minimum + this.value * (this.maximum - this.minimum);
    }
}
