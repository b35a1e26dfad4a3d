/*
 * Measures the half-width of a preview line from its label plus the arrow and padding strings,
 * using a supplied text-width function.
 */
package dev.welvotra.resizeablesubtitles.client.ui;

import java.util.function.ToIntFunction;

import lombok.experimental.UtilityClass;

@UtilityClass
public class SubtitlePreviewBlock {

  public static final String LEFT_ARROW = "<";
  public static final String RIGHT_ARROW = ">";
  public static final String ARROW_PADDING = " ";

  public static int getHalfWidth(
      final int labelWidth, final ToIntFunction<String> textWidthOfString) {
    // For example, a label of 60 with 5-wide arrows and 4-wide padding gives 78, halved to 39.
    // Integer division drops the odd pixel.
    final int blockWidth =
        labelWidth
            + textWidthOfString.applyAsInt(LEFT_ARROW)
            + textWidthOfString.applyAsInt(ARROW_PADDING)
            + textWidthOfString.applyAsInt(RIGHT_ARROW)
            + textWidthOfString.applyAsInt(ARROW_PADDING);
    return blockWidth / 2;
  }
}
