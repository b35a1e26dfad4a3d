/*
 * Turns config values into short display strings: fractions as whole percentages, offsets as
 * signed pixels, and a label joined to its value.
 */
package dev.welvotra.resizeablesubtitles.client.ui;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ConfigValueFormat {
    private static final double PERCENT_FACTOR = 100.0;

    public static String getFormattedPercent(double value) {
        // The value is a fraction, so 0.755 becomes round(75.5) = 76 and shows as 76%.
        return Math.round(value * PERCENT_FACTOR) + "%";
    }

    public static String getFormattedPixels(double value) {
        long rounded = Math.round(value);
        // Only positive values get a plus sign: 2.4 shows as +2px, -3.6 rounds to -4 and shows as
        // -4px, and -0.5 rounds to 0 and shows as 0px.
        return rounded > 0 ? "+" + rounded + "px" : rounded + "px";
    }

    public static String getFormattedLabelWithValue(String label, String value) {
        return label + ConfigScreenTextConstants.LABEL_VALUE_SEPARATOR + value;
    }
}
