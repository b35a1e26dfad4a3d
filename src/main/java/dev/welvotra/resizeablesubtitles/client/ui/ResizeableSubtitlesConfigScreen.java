/*
 * Shows an editing screen for the subtitle overlay settings. It works on a private copy of the
 * config and draws a live preview of the result. The first init takes that copy, and every init
 * lays out the rows through ConfigScreenLayout. Each slider callback writes its value straight
 * into a field of the copy, and the buttons cycle values and refresh their own labels. Each frame,
 * render rebuilds a SubtitlePreviewLayout from the copy, so edits show at once. Only Done passes
 * the copy to SubtitleOverlayConfigStore, while closing returns to the parent without saving.
 */
package dev.welvotra.resizeablesubtitles.client.ui;

import dev.welvotra.resizeablesubtitles.client.ScreenAccess;
import dev.welvotra.resizeablesubtitles.client.ui.widget.PercentSliderWidget;
import dev.welvotra.resizeablesubtitles.client.ui.widget.PixelSliderWidget;
import dev.welvotra.resizeablesubtitles.config.SubtitleLineLayout;
import dev.welvotra.resizeablesubtitles.config.SubtitleOverlayConfig;
import dev.welvotra.resizeablesubtitles.config.SubtitleOverlayConfigLimits;
import dev.welvotra.resizeablesubtitles.config.SubtitleOverlayConfigStore;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public final class ResizeableSubtitlesConfigScreen extends Screen {

  /**
   * Screen that is reopened on Done, on close and after Reset, so the chain back to the caller is
   * kept.
   */
  private final Screen parent;
  /**
   * A private copy taken at construction, so later changes to the caller's object do not reach
   * this screen; null means the working copy comes from the store.
   */
  private final SubtitleOverlayConfig initialConfig;
  /**
   * The working copy that every widget edits; it stays null until the first init fills it.
   */
  private SubtitleOverlayConfig config;
  /**
   * Rebuilt on each init from the current screen size, so rows follow a resize.
   */
  private ConfigScreenLayout layout;

  /**
   * Kept so their labels or active state can be refreshed after a click.
   */
  private Button enabledButton;
  private Button autoAlignButton;
  private Button lineLayoutButton;
  private AbstractSliderButton lineSpacingSlider;
  private AbstractSliderButton offsetXSlider;

  public ResizeableSubtitlesConfigScreen(final Screen parent) {
    // Passing null makes init load the store's snapshot.
    this(parent, null);
  }

  public ResizeableSubtitlesConfigScreen(
      final Screen parent, final SubtitleOverlayConfig initialConfig) {
    super(Component.translatable(ConfigScreenTextConstants.TITLE));
    this.parent = parent;
    this.initialConfig = initialConfig == null ? null : initialConfig.createAndGetCopy();
  }

  @Override
  protected void init() {
    // The first init builds the working copy: from the copy given at construction if there is one,
    // else from the store's snapshot. A later init, after the window is resized, keeps the edits.
    if (this.config == null) {
      // init copies again instead of using initialConfig directly, so the kept copy stays
      // untouched by edits.
      this.config =
          this.initialConfig != null
              ? this.initialConfig.createAndGetCopy()
              : SubtitleOverlayConfigStore.getConfigSnapshot();
    }
    this.layout = new ConfigScreenLayout(this.width, this.height);
    this.addSettingRows();
    this.addFooterButtons();
  }

  @Override
  public void render(
      final GuiGraphics guiGraphics, final int mouseX, final int mouseY, final float partialTick) {
    // The backdrop is filled before super.render so the widgets draw over it. The preview, title
    // and divider come after so they sit on top.
    guiGraphics.fill(0, 0, this.width, this.height, ConfigScreenColorConstants.BACKDROP);
    super.render(guiGraphics, mouseX, mouseY, partialTick);
    this.drawSubtitlePreview(guiGraphics);
    guiGraphics.drawCenteredString(
        this.font,
        this.title,
        this.width / 2,
        ConfigScreenLayoutConstants.TITLE_Y,
        ConfigScreenColorConstants.TITLE);
    // A one-pixel-high divider line as wide as the control column.
    guiGraphics.fill(
        this.layout.getControlLeft(),
        this.layout.getDividerY(),
        this.layout.getControlLeft() + ConfigScreenLayoutConstants.CONTROL_WIDTH,
        this.layout.getDividerY() + 1,
        ConfigScreenColorConstants.DIVIDER);
  }

  @Override
  public void onClose() {
    // Returns without saving, so the working copy's edits are dropped.
    ScreenAccess.openScreen(this.minecraft, this.parent);
  }

  /**
   * Setting rows use indexes 0 to 7 and the footer uses row 8, so a new row means shifting the
   * row indexes in ConfigScreenLayoutConstants.
   */
  private void addSettingRows() {
    this.addEnabledRow();
    this.addScaleAndOpacityRows();
    this.addLineLayoutRows();
    this.addAutoAlignRow();
    this.addOffsetRows();
  }

  private void addEnabledRow() {
    // The button starts with an empty message because updateEnabledButton sets the label, and that
    // call needs the field assigned first.
    this.enabledButton =
        this.addRenderableWidget(
            Button.builder(Component.empty(), button -> this.toggleEnabled())
                .bounds(
                    this.layout.getControlLeft(),
                    this.layout.getRowY(ConfigScreenLayoutConstants.ENABLED_ROW_INDEX),
                    ConfigScreenLayoutConstants.CONTROL_WIDTH,
                    ConfigScreenLayoutConstants.CONTROL_HEIGHT)
                .build());
    this.updateEnabledButton();
  }

  private void addScaleAndOpacityRows() {
    // Each slider starts at the config's current value and writes every change straight into the
    // working copy through its callback.
    this.addRenderableWidget(
        new PercentSliderWidget(
            this.layout.getControlLeft(),
            this.layout.getRowY(ConfigScreenLayoutConstants.SCALE_ROW_INDEX),
            ConfigScreenTextConstants.SCALE,
            SubtitleOverlayConfigLimits.SCALE_FLOOR,
            SubtitleOverlayConfigLimits.SCALE_CEIL,
            this.config.scale,
            value -> this.config.scale = value));
    this.addRenderableWidget(
        new PercentSliderWidget(
            this.layout.getControlLeft(),
            this.layout.getRowY(ConfigScreenLayoutConstants.OPACITY_ROW_INDEX),
            ConfigScreenTextConstants.OPACITY,
            SubtitleOverlayConfigLimits.OPACITY_FLOOR,
            SubtitleOverlayConfigLimits.OPACITY_CEIL,
            this.config.opacity,
            value -> this.config.opacity = value));
  }

  private void addLineLayoutRows() {
    this.lineLayoutButton =
        this.addRenderableWidget(
            Button.builder(Component.empty(), button -> this.advanceLineLayout())
                .bounds(
                    this.layout.getControlLeft(),
                    this.layout.getRowY(ConfigScreenLayoutConstants.LINE_LAYOUT_ROW_INDEX),
                    ConfigScreenLayoutConstants.CONTROL_WIDTH,
                    ConfigScreenLayoutConstants.CONTROL_HEIGHT)
                .build());
    this.updateLineLayoutButton();
    this.addLineSpacingSlider();
  }

  private void addLineSpacingSlider() {
    this.lineSpacingSlider =
        this.addRenderableWidget(
            new PercentSliderWidget(
                this.layout.getControlLeft(),
                this.layout.getRowY(ConfigScreenLayoutConstants.LINE_SPACING_ROW_INDEX),
                ConfigScreenTextConstants.LINE_SPACING,
                SubtitleOverlayConfigLimits.LINE_SPACING_FLOOR,
                SubtitleOverlayConfigLimits.LINE_SPACING_CEIL,
                this.config.lineSpacing,
                value -> this.config.lineSpacing = value));
    // Only the SEPARATED layout uses line spacing; getLinePitch returns the vanilla pitch for
    // COMPACT whatever the spacing is, so the slider is disabled there.
    this.lineSpacingSlider.active = this.config.lineLayout == SubtitleLineLayout.SEPARATED;
  }

  private void addAutoAlignRow() {
    this.autoAlignButton =
        this.addRenderableWidget(
            Button.builder(Component.empty(), button -> this.advanceAlignment())
                .bounds(
                    this.layout.getControlLeft(),
                    this.layout.getRowY(ConfigScreenLayoutConstants.AUTO_ALIGN_ROW_INDEX),
                    ConfigScreenLayoutConstants.CONTROL_WIDTH,
                    ConfigScreenLayoutConstants.CONTROL_HEIGHT)
                .build());
    this.updateAutoAlignButton();
  }

  private void addOffsetRows() {
    this.offsetXSlider =
        this.addRenderableWidget(
            new PixelSliderWidget(
                this.layout.getControlLeft(),
                this.layout.getRowY(ConfigScreenLayoutConstants.OFFSET_X_ROW_INDEX),
                ConfigScreenTextConstants.OFFSET_X,
                SubtitleOverlayConfigLimits.OFFSET_X_FLOOR,
                SubtitleOverlayConfigLimits.OFFSET_X_CEIL,
                this.config.offsetX,
                value -> this.config.offsetX = value));
    // While auto-align is on, SubtitlePreviewLayout takes the x position from the alignment and
    // ignores offsetX, so the slider is disabled. Offset Y applies in both cases and stays active.
    this.offsetXSlider.active = !this.config.autoAlign;
    this.addRenderableWidget(
        new PixelSliderWidget(
            this.layout.getControlLeft(),
            this.layout.getRowY(ConfigScreenLayoutConstants.OFFSET_Y_ROW_INDEX),
            ConfigScreenTextConstants.OFFSET_Y,
            SubtitleOverlayConfigLimits.OFFSET_Y_FLOOR,
            SubtitleOverlayConfigLimits.OFFSET_Y_CEIL,
            this.config.offsetY,
            value -> this.config.offsetY = value));
  }

  private void addFooterButtons() {
    // Reset and Done share the footer row at equal widths, with Reset at the control's left edge.
    final int footerRowY = this.layout.getRowY(ConfigScreenLayoutConstants.FOOTER_ROW_INDEX);
    this.addRenderableWidget(
        Button.builder(
                Component.translatable(ConfigScreenTextConstants.RESET),
                button -> this.openDefaults())
            .bounds(
                this.layout.getControlLeft(),
                footerRowY,
                this.layout.getFooterButtonWidth(),
                ConfigScreenLayoutConstants.CONTROL_HEIGHT)
            .build());
    this.addRenderableWidget(
        Button.builder(CommonComponents.GUI_DONE, button -> this.saveAndClose())
            .bounds(
                this.layout.getSecondFooterButtonLeft(),
                footerRowY,
                this.layout.getFooterButtonWidth(),
                ConfigScreenLayoutConstants.CONTROL_HEIGHT)
            .build());
  }

  private void toggleEnabled() {
    this.config.enabled = !this.config.enabled;
    this.updateEnabledButton();
  }

  private void advanceAlignment() {
    // The cycle may switch autoAlign, so the label and the offset X slider's active state are both
    // re-derived afterwards.
    this.config.advanceAlignmentCycle();
    this.updateAutoAlignButton();
    this.offsetXSlider.active = !this.config.autoAlign;
  }

  private void advanceLineLayout() {
    // The layout may change, so the spacing slider's active state is recomputed with the same rule
    // as at creation.
    this.config.advanceLineLayoutCycle();
    this.updateLineLayoutButton();
    this.lineSpacingSlider.active = this.config.lineLayout == SubtitleLineLayout.SEPARATED;
  }

  private void openDefaults() {
    // Opens a new screen seeded with the defaults and the same parent. The current edits are
    // dropped, and nothing is saved until Done is pressed there.
    ScreenAccess.openScreen(
        this.minecraft,
        new ResizeableSubtitlesConfigScreen(this.parent, SubtitleOverlayConfig.getDefaults()));
  }

  private void saveAndClose() {
    // Saving comes before leaving, so the parent opens after the store has the new values.
    SubtitleOverlayConfigStore.saveConfig(this.config);
    ScreenAccess.openScreen(this.minecraft, this.parent);
  }

  private void updateEnabledButton() {
    this.enabledButton.setMessage(
        CommonComponents.optionStatus(
            Component.translatable(ConfigScreenTextConstants.ENABLED), this.config.enabled));
  }

  private void updateAutoAlignButton() {
    // Shows the alignment's own name while auto-align is on, else the off text.
    final Component anchor =
        this.config.autoAlign
            ? Component.translatable(this.config.alignment.getTranslationKey())
            : Component.translatable(ConfigScreenTextConstants.ALIGN_OFF);
    // The translations are turned into plain strings here and joined into a literal, so the label
    // only changes when this method runs again.
    this.autoAlignButton.setMessage(
        Component.literal(
            ConfigValueFormat.getFormattedLabelWithValue(
                Component.translatable(ConfigScreenTextConstants.AUTO_ALIGN).getString(),
                anchor.getString())));
  }

  private void updateLineLayoutButton() {
    final Component mode = Component.translatable(this.config.lineLayout.getTranslationKey());
    this.lineLayoutButton.setMessage(
        Component.literal(
            ConfigValueFormat.getFormattedLabelWithValue(
                Component.translatable(ConfigScreenTextConstants.LINE_LAYOUT).getString(),
                mode.getString())));
  }

  private int getPreviewHalfWidth() {
    // Measures the widest preview text so every preview line gets a background of the same width.
    int widestLabelWidth = 0;
    for (final String previewTextKey : ConfigScreenTextConstants.PREVIEW_TEXTS) {
      widestLabelWidth =
          Math.max(widestLabelWidth, this.font.width(Component.translatable(previewTextKey)));
    }
    // SubtitlePreviewBlock adds the arrow and padding widths to the widest label and halves the
    // total.
    return SubtitlePreviewBlock.getHalfWidth(widestLabelWidth, this.font::width);
  }

  private void drawSubtitlePreview(final GuiGraphics guiGraphics) {
    final int halfWidth = this.getPreviewHalfWidth();
    // Rebuilt every frame from the working copy, so slider and button changes show in the next
    // frame.
    final SubtitlePreviewLayout preview =
        new SubtitlePreviewLayout(this.width, this.height, halfWidth, this.config);

    this.drawPreviewFrame(guiGraphics, preview);
    this.drawPreviewCaption(guiGraphics, preview);

    // Both colors get their alpha scaled by the preview opacity. With the overlay disabled, that
    // opacity is the dimmed constant.
    final int backgroundColor =
        SubtitleColorAlpha.getColorWithScaledAlpha(
            ConfigScreenColorConstants.PREVIEW_BACKGROUND, preview.getOpacity());
    final int textColor =
        SubtitleColorAlpha.getColorWithScaledAlpha(
            ConfigScreenColorConstants.PREVIEW_TEXT, preview.getOpacity());

    for (int lineIndex = 0;
        lineIndex < ConfigScreenLayoutConstants.PREVIEW_LINE_COUNT;
        lineIndex++) {
      this.drawPreviewLine(guiGraphics, preview, halfWidth, lineIndex, backgroundColor, textColor);
    }
  }

  private void drawPreviewLine(
      final GuiGraphics guiGraphics,
      final SubtitlePreviewLayout preview,
      final int halfWidth,
      final int lineIndex,
      final int backgroundColor,
      final int textColor) {
    final Component label = Component.translatable(ConfigScreenTextConstants.PREVIEW_TEXTS.get(lineIndex));
    final int labelWidth = this.font.width(label);
    // Translating to the line's center before scaling makes the box and text below use unscaled
    // coordinates around (0, 0), so they grow outward from the center. Pop restores the transform
    // for later drawing.
    guiGraphics.pose().pushMatrix();
    guiGraphics.pose().translate(preview.getCenterX(), preview.getCenterYForLine(lineIndex));
    guiGraphics.pose().scale(preview.getScale(), preview.getScale());
    // The background spans halfWidth plus padding on each side and HALF_HEIGHT plus padding
    // vertically.
    guiGraphics.fill(
        -halfWidth - VanillaSubtitleMetrics.BACKGROUND_PADDING,
        -SubtitlePreviewLayout.HALF_HEIGHT - VanillaSubtitleMetrics.BACKGROUND_PADDING,
        halfWidth + VanillaSubtitleMetrics.BACKGROUND_PADDING,
        SubtitlePreviewLayout.HALF_HEIGHT + VanillaSubtitleMetrics.BACKGROUND_PADDING,
        backgroundColor);
    // The left arrow sits at the block's left edge, the label is centered on x 0, and both have
    // their text top at -HALF_HEIGHT.
    guiGraphics.drawString(
        this.font,
        SubtitlePreviewBlock.LEFT_ARROW,
        -halfWidth,
        -SubtitlePreviewLayout.HALF_HEIGHT,
        textColor);
    guiGraphics.drawString(
        this.font, label, -labelWidth / 2, -SubtitlePreviewLayout.HALF_HEIGHT, textColor);
    guiGraphics.pose().popMatrix();
  }

  private void drawPreviewFrame(
      final GuiGraphics guiGraphics, final SubtitlePreviewLayout preview) {
    // Four one-pixel fills form the frame's top, bottom, left and right edges. Right and bottom
    // are exclusive bounds, so those edges are drawn at right - 1 and bottom - 1.
    guiGraphics.fill(
        preview.getFrameLeft(),
        preview.getFrameTop(),
        preview.getFrameRight(),
        preview.getFrameTop() + 1,
        ConfigScreenColorConstants.PREVIEW_FRAME);
    guiGraphics.fill(
        preview.getFrameLeft(),
        preview.getFrameBottom() - 1,
        preview.getFrameRight(),
        preview.getFrameBottom(),
        ConfigScreenColorConstants.PREVIEW_FRAME);
    guiGraphics.fill(
        preview.getFrameLeft(),
        preview.getFrameTop(),
        preview.getFrameLeft() + 1,
        preview.getFrameBottom(),
        ConfigScreenColorConstants.PREVIEW_FRAME);
    guiGraphics.fill(
        preview.getFrameRight() - 1,
        preview.getFrameTop(),
        preview.getFrameRight(),
        preview.getFrameBottom(),
        ConfigScreenColorConstants.PREVIEW_FRAME);
  }

  private void drawPreviewCaption(
      final GuiGraphics guiGraphics, final SubtitlePreviewLayout preview) {
    final Component caption = Component.translatable(ConfigScreenTextConstants.PREVIEW_LABEL);
    // The caption is right-aligned to the frame's right edge and placed at getLabelY above the
    // frame.
    guiGraphics.drawString(
        this.font,
        caption,
        preview.getFrameRight() - this.font.width(caption),
        preview.getLabelY(),
        ConfigScreenColorConstants.PREVIEW_LABEL);
  }
}
