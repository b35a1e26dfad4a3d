/*
 * Derives the config screen's positions from the screen size. It centers a fixed-width control
 * column and shrinks the gap between the nine rows to fit the height. The panel is centered below
 * the title and never placed above it.
 */
package dev.welvotra.resizeablesubtitles.client.ui;

import lombok.Getter;

@Getter
public class ConfigScreenLayout {
    private final int controlLeft;
    private final int rowGap;
    private final int firstRowY;
    private final int rowStep;
    private final int dividerY;
    private final int footerButtonWidth;

    public ConfigScreenLayout(int screenWidth, int screenHeight) {
        this.controlLeft = screenWidth / 2 - ConfigScreenLayoutConstants.CONTROL_WIDTH / 2;
        int gapCount = ConfigScreenLayoutConstants.ROW_COUNT - 1;
        int available = screenHeight - ConfigScreenLayoutConstants.TITLE_SPACE - ConfigScreenLayoutConstants.BOTTOM_SPACE;
        // The gap is what fits, clamped to MIN_ROW_GAP..ROW_GAP. For a height of 240, available =
        // 204 and (204 - 180) / 8 = 3. For a height of 200, the fit is -2 and the gap is raised to
        // 2.
        this.rowGap = Math.max(ConfigScreenLayoutConstants.MIN_ROW_GAP, Math.min(ConfigScreenLayoutConstants.ROW_GAP, (available - ConfigScreenLayoutConstants.ROW_COUNT * ConfigScreenLayoutConstants.CONTROL_HEIGHT) / gapCount));
        int panelHeight = ConfigScreenLayoutConstants.ROW_COUNT * ConfigScreenLayoutConstants.CONTROL_HEIGHT + gapCount * rowGap;
        // At height 240, panelHeight = 204, so the first row sits at 30. At height 200, the panel
        // (196) exceeds the available space (164), and the row is held at TITLE_SPACE, not pushed
        // up into the title.
        this.firstRowY = Math.max(ConfigScreenLayoutConstants.TITLE_SPACE, ConfigScreenLayoutConstants.TITLE_SPACE + (available - panelHeight) / 2);
        this.rowStep = ConfigScreenLayoutConstants.CONTROL_HEIGHT + rowGap;
        // Half a gap above the footer row. At height 240 that is 30 + 23 * 8 - 1 = 213.
        this.dividerY = firstRowY + rowStep * ConfigScreenLayoutConstants.FOOTER_ROW_INDEX - rowGap / 2;
        // Uses the fixed ROW_GAP, not the fitted rowGap, so footer widths do not change with
        // height: (200 - 6) / 2 = 97.
        this.footerButtonWidth = (ConfigScreenLayoutConstants.CONTROL_WIDTH - ConfigScreenLayoutConstants.ROW_GAP) / 2;
    }

    public int getRowY(int rowIndex) {
        return firstRowY + rowStep * rowIndex;
    }

    public int getSecondFooterButtonLeft() {
        // With a width of 320, controlLeft is 60, so the second button starts at 60 + 97 + 6 =
        // 163.
        return controlLeft + footerButtonWidth + ConfigScreenLayoutConstants.ROW_GAP;
    }
}
