package dev.welvotra.resizeablesubtitles.mixin;

import dev.welvotra.resizeablesubtitles.client.ui.SubtitleAlignmentMath;
import dev.welvotra.resizeablesubtitles.client.ui.SubtitleColorAlpha;
import dev.welvotra.resizeablesubtitles.client.ui.SubtitleLineLayoutMath;
import dev.welvotra.resizeablesubtitles.config.SubtitleOverlayConfig;
import dev.welvotra.resizeablesubtitles.config.SubtitleOverlayConfigStore;

import net.minecraft.client.gui.GuiGraphics;

import org.joml.Matrix3x2f;
import org.joml.Matrix3x2fStack;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Places, scales and fades each line of the game's subtitles as SubtitlePreviewLayout shows them on
 * the config screen. While the config is disabled, the game's own placement and colours pass through.
 */
@Mixin(targets = "net.minecraft.client.gui.components.SubtitleOverlay")
public abstract class SubtitleOverlayMixin {

  /**
   * The game translates once per line to the line's centre, so the vanilla centre is where the
   * half width and the line index are recovered from.
   */
  @Redirect(
      method = "render",
      at = @At(value = "INVOKE", target = "Lorg/joml/Matrix3x2fStack;translate(FF)Lorg/joml/Matrix3x2f;"))
  private Matrix3x2f resizeablesubtitles$placeLine(
      final Matrix3x2fStack pose,
      final float vanillaCenterX,
      final float vanillaCenterY,
      final GuiGraphics guiGraphics) {
    if (!SubtitleOverlayConfigStore.isCustomSubtitleRenderingEnabled()) {
      return pose.translate(vanillaCenterX, vanillaCenterY);
    }
    final SubtitleOverlayConfig config = SubtitleOverlayConfigStore.getConfigSnapshot();
    final float scale = (float) config.scale;
    final int guiWidth = guiGraphics.guiWidth();
    // Auto-align ignores offset X, while offset Y applies either way.
    final float centerX =
        config.autoAlign
            ? SubtitleAlignmentMath.getAlignedCenterX(
                SubtitleAlignmentMath.getRecoveredHalfWidth(vanillaCenterX, guiWidth),
                guiWidth,
                scale,
                config.alignment)
            : vanillaCenterX + (float) config.offsetX;
    final float centerY =
        SubtitleLineLayoutMath.getStackedY(
                vanillaCenterY, guiGraphics.guiHeight(), scale, config.lineLayout, config.lineSpacing)
            + (float) config.offsetY;
    // Scaling right after the translate scales the line's background and text around its centre.
    return pose.translate(centerX, centerY).scale(scale, scale);
  }

  @ModifyArg(
      method = "render",
      at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphics;fill(IIIII)V"),
      index = 4)
  private int resizeablesubtitles$fadeBackground(final int color) {
    return resizeablesubtitles$getFadedColor(color);
  }

  /**
   * With no descriptor, this takes both drawString calls: the arrows as a String and the text as a
   * Component. The colour is the last int of each.
   */
  @ModifyArg(
      method = "render",
      at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphics;drawString"),
      index = 4)
  private int resizeablesubtitles$fadeText(final int color) {
    return resizeablesubtitles$getFadedColor(color);
  }

  private static int resizeablesubtitles$getFadedColor(final int color) {
    return SubtitleOverlayConfigStore.isCustomSubtitleRenderingEnabled()
        ? SubtitleColorAlpha.getColorWithScaledAlpha(
            color, SubtitleOverlayConfigStore.getConfigSnapshot().opacity)
        : color;
  }
}
