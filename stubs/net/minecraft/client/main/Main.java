// Stand-in for the game client, and the example: it starts the mod as NeoForge does, then plays one input line a tick.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.architectury.event.events.client.ClientCommandRegistrationEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import dev.welvotra.resizeablesubtitles.ResizeableSubtitles;
import dev.welvotra.resizeablesubtitles.ResizeableSubtitlesClient;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import javax.imageio.ImageIO;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Unlike the game, which opens a window and runs its own render loop, this client reads standard
 * input and counts each line as one tick: slash lines go to the client command dispatcher, other
 * words click every registered key, open the mod's config screen, click, press Escape, resize or
 * save a PNG, and after each the post-tick event fires and the current screen is printed.
 */
public final class Main {
    // The default window, 854x480, at GUI scale 2.
    private static final int GUI_SCALE = 2;
    private static final int GUI_WIDTH = 427;
    private static final int GUI_HEIGHT = 240;

    public static void main(String[] args) throws Exception {
        Component.loadLanguage("/assets/resizeablesubtitles/lang/en_us.json");
        new ResizeableSubtitles();
        ModContainer container = new ModContainer();
        new ResizeableSubtitlesClient(container);
        CommandDispatcher<ClientCommandRegistrationEvent.ClientCommandSourceStack> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationEvent.EVENT.invoker().register(dispatcher, new net.minecraft.commands.CommandBuildContext() { });

        // A world is open.
        Minecraft minecraft = new Minecraft(GUI_WIDTH, GUI_HEIGHT);
        minecraft.player = new LocalPlayer();
        Screen modList = new Screen(Component.literal("Mods")) { };
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (line.startsWith("/")) {
                try {
                    dispatcher.execute(line.substring(1), new ClientCommandRegistrationEvent.ClientCommandSourceStack() { });
                } catch (CommandSyntaxException exception) {
                    System.out.println(exception.getMessage());
                }
            } else if (words[0].equals("key")) {
                KeyMappingRegistry.MAPPINGS.forEach(KeyMapping::click);
            } else if (words[0].equals("mods")) {
                minecraft.setScreen(container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(minecraft, modList));
            } else if (words[0].equals("click") && minecraft.screen != null) {
                minecraft.screen.mouseClicked(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
            } else if (words[0].equals("esc") && minecraft.screen != null) {
                minecraft.screen.keyPressed(InputConstants.KEY_ESCAPE);
            } else if (words[0].equals("resize")) {
                minecraft.resizeDisplay(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
            } else if (words[0].equals("shot") && minecraft.screen != null) {
                int width = minecraft.screen.width;
                int height = minecraft.screen.height;
                BufferedImage image = new BufferedImage(width * GUI_SCALE, height * GUI_SCALE, BufferedImage.TYPE_INT_RGB);
                GuiGraphics guiGraphics = new GuiGraphics(image, GUI_SCALE);
                // The world behind the screen, as a plain sky.
                guiGraphics.fill(0, 0, width, height, 0xFF7BA4DB);
                minecraft.screen.render(guiGraphics, 0, 0, 0.0F);
                ImageIO.write(image, "png", new File(words[1]));
            }
            ClientTickEvent.CLIENT_POST.invoker().tick(minecraft);
            printScreen(minecraft.screen);
        }
    }

    private static void printScreen(Screen screen) {
        if (screen == null) {
            System.out.println("[no screen]");
            return;
        }
        System.out.println("[" + screen.getTitle().getString() + "]");
        for (AbstractWidget widget : screen.children()) {
            System.out.println("  " + widget.getMessage().getString() + (widget.active ? "" : " (inactive)"));
        }
    }
}
