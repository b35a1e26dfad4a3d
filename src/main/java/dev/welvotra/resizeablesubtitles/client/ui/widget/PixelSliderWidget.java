/*
 * A slider whose label shows its value as a pixel amount; range, start value and change callback
 * pass unchanged to the shared slider base.
 */
package dev.welvotra.resizeablesubtitles.client.ui.widget;

import dev.welvotra.resizeablesubtitles.client.ui.ConfigValueFormat;

import java.util.function.DoubleConsumer;

public final class PixelSliderWidget extends ValueSliderWidget {
    public PixelSliderWidget(final int x, final int y, final String labelKey,
                             final double minimum, final double maximum,
                             final double initialValue, final DoubleConsumer onChange) {
        super(x, y, labelKey, minimum, maximum, initialValue, onChange);
    }

    @Override
    protected String getFormattedValue(final double value) {
        // The base calls this each time it rebuilds the label, with the value already mapped into
        // the slider's range.
        return ConfigValueFormat.getFormattedPixels(value);
    }
}
