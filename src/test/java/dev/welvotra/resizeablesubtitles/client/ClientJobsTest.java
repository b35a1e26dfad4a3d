/*
 * Starts the mod once in a temporary game folder, then drives it through chat commands, client
 * ticks, key presses, mouse clicks and window resizes. One dispatcher, one Minecraft, one mod
 * container and one config folder serve every test, so a saved config carries over from one test
 * to the next; before each test there is a player again and no screen. Commands and key presses
 * are queued and only act on a later CLIENT_POST tick, which is why most steps execute, then tick,
 * then look at the screen. Clicks use a ConfigScreenLayout of the same 427x240 size as the client,
 * so their coordinates fall on the screen's widgets.
 */
package dev.welvotra.resizeablesubtitles.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.Gson;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.brigadier.CommandDispatcher;

import dev.architectury.event.events.client.ClientCommandRegistrationEvent;
import dev.architectury.event.events.client.ClientCommandRegistrationEvent.ClientCommandSourceStack;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.platform.Platform;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import dev.welvotra.resizeablesubtitles.ResizeableSubtitles;
import dev.welvotra.resizeablesubtitles.ResizeableSubtitlesClient;
import dev.welvotra.resizeablesubtitles.client.ui.ConfigScreenLayout;
import dev.welvotra.resizeablesubtitles.client.ui.ConfigScreenLayoutConstants;
import dev.welvotra.resizeablesubtitles.client.ui.ResizeableSubtitlesConfigScreen;
import dev.welvotra.resizeablesubtitles.config.SubtitleLineLayout;
import dev.welvotra.resizeablesubtitles.config.SubtitleOverlayConfig;
import dev.welvotra.resizeablesubtitles.config.SubtitleOverlayConfigStore;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the mod once, as NeoForge does, and drives it the way the game client does.
 */
class ClientJobsTest {
    /**
     * Static, so JUnit makes one folder for the whole class, and the config file written at
     * startup or by one test is still there for the next.
     */
    @TempDir
    static Path gameFolder;
    static final ModContainer CONTAINER = new ModContainer();
    static final CommandDispatcher<ClientCommandSourceStack> DISPATCHER = new CommandDispatcher<>();
    /**
     * The GUI size must match LAYOUT's, or the clicks below would miss their widgets; the resize
     * test returns to 427x240 for this reason.
     */
    static final Minecraft MINECRAFT = new Minecraft(427, 240);
    static final ConfigScreenLayout LAYOUT = new ConfigScreenLayout(427, 240);
    /**
     * Used as the parent screen, which Escape and Done must go back to.
     */
    static final Screen MOD_LIST = new Screen(Component.literal("Mods")) { };

    @BeforeAll
    static void startTheGame() throws Exception {
        // Loads the English labels, so getString gives the exact texts the assertions compare.
        Component.loadLanguage("/assets/resizeablesubtitles/lang/en_us.json");
        // Must be set before the mod is built, so the config store reads and writes under the
        // temporary folder and not the default one.
        Platform.setGameFolder(gameFolder);
        // The common entry point runs first; the client entry point then registers its key
        // mapping, its tick listener and the config screen factory on CONTAINER.
        new ResizeableSubtitles();
        new ResizeableSubtitlesClient(CONTAINER);
        // Fires the event by hand with a null build context; this is how the mod's listener adds
        // its command to DISPATCHER.
        ClientCommandRegistrationEvent.EVENT.invoker().register(DISPATCHER, null);
    }

    @BeforeEach
    void enterAWorld() {
        MINECRAFT.player = new LocalPlayer();
        // Closes any screen a test left open, so every test starts in the world with nothing
        // shown.
        MINECRAFT.setScreen(null);
    }

    private static void tick() {
        ClientTickEvent.CLIENT_POST.invoker().tick(MINECRAFT);
    }

    /**
     * Executes and ticks in one step, for tests that only care about the result after the queued
     * open has run.
     */
    private static void run(final String command) throws Exception {
        DISPATCHER.execute(command, null);
        tick();
    }

    /**
     * The extra 10 pixels land inside the widget, not on its top-left edge; button 0 is the left
     * mouse button.
     */
    private static void click(final int left, final int row) {
        MINECRAFT.screen.mouseClicked(left + 10, LAYOUT.getRowY(row) + 10, 0);
    }

    private static void clickDone() {
        click(LAYOUT.getSecondFooterButtonLeft(), ConfigScreenLayoutConstants.FOOTER_ROW_INDEX);
    }

    /**
     * Lists each child widget's label in child order, so an index matches a row index, for example
     * OFFSET_X_ROW_INDEX, with " (inactive)" added for a widget that cannot be used.
     */
    private static List<String> shown() {
        return MINECRAFT.screen.children().stream()
                .map(widget -> widget.getMessage().getString() + (widget.active ? "" : " (inactive)"))
                .collect(Collectors.toList());
    }

    private static Path configFile() {
        return gameFolder.resolve("config/resizeablesubtitles.json");
    }

    @Test
    void commandOpensTheScreenOnTheNextTick() throws Exception {
        // Both the bare command and its "open" subcommand must open the screen.
        for (final String command : List.of("resizeablesubtitles", "resizeablesubtitles open")) {
            DISPATCHER.execute(command, null);
            // Executing alone changes nothing, because the open waits for the next tick.
            assertNull(MINECRAFT.screen);
            tick();
            assertInstanceOf(ResizeableSubtitlesConfigScreen.class, MINECRAFT.screen);
            // Escape closes the screen back to its parent, which is null for a screen opened by
            // command.
            MINECRAFT.screen.keyPressed(InputConstants.KEY_ESCAPE);
            assertNull(MINECRAFT.screen);
        }
    }

    @Test
    void commandWithoutAPlayerIsDropped() throws Exception {
        // With no player the command is dropped: a player coming back and a later tick still open
        // nothing.
        MINECRAFT.player = null;
        run("resizeablesubtitles");
        MINECRAFT.player = new LocalPlayer();
        tick();
        assertNull(MINECRAFT.screen);
    }

    @Test
    void commandWaitsForAnotherScreenToClose() throws Exception {
        // While another screen is open the request is kept, and it opens on the first tick after
        // that screen closes.
        MINECRAFT.setScreen(MOD_LIST);
        run("resizeablesubtitles open");
        assertSame(MOD_LIST, MINECRAFT.screen);
        MINECRAFT.setScreen(null);
        tick();
        assertInstanceOf(ResizeableSubtitlesConfigScreen.class, MINECRAFT.screen);
    }

    @Test
    void keyPressesOpenOneScreen() {
        // Every mapping is pressed twice, so two presses are queued before one tick.
        KeyMappingRegistry.MAPPINGS.forEach(KeyMapping::click);
        KeyMappingRegistry.MAPPINGS.forEach(KeyMapping::click);
        tick();
        assertInstanceOf(ResizeableSubtitlesConfigScreen.class, MINECRAFT.screen);
        MINECRAFT.setScreen(null);
        // A second tick after closing must not reopen the screen from the second press.
        tick();
        assertNull(MINECRAFT.screen);
    }

    @Test
    void modListScreenIsTheParentOnEscapeAndOnDone() {
        final IConfigScreenFactory factory = CONTAINER.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        MINECRAFT.setScreen(factory.createScreen(MINECRAFT, MOD_LIST));
        MINECRAFT.screen.keyPressed(InputConstants.KEY_ESCAPE);
        assertSame(MOD_LIST, MINECRAFT.screen);
        MINECRAFT.setScreen(factory.createScreen(MINECRAFT, MOD_LIST));
        clickDone();
        assertSame(MOD_LIST, MINECRAFT.screen);
    }

    @Test
    void editingShowsEachChangeAndDoneSavesIt() throws Exception {
        // Saves the defaults first, because an earlier test may have saved other values.
        SubtitleOverlayConfigStore.saveConfig(SubtitleOverlayConfig.getDefaults());
        run("resizeablesubtitles");
        // Offset X starts inactive because auto-align is on by default.
        assertEquals("Offset X  0px (inactive)", shown().get(ConfigScreenLayoutConstants.OFFSET_X_ROW_INDEX));
        final int left = LAYOUT.getControlLeft();
        // Each click on a toggle moves it one step: Enabled goes to OFF and Line Layout to
        // Compact.
        click(left, ConfigScreenLayoutConstants.ENABLED_ROW_INDEX);
        click(left, ConfigScreenLayoutConstants.LINE_LAYOUT_ROW_INDEX);
        // From the default right anchor, the steps are centre, left, then auto-align off, which
        // makes Offset X usable.
        for (int step = 0; step < 3; step++) {
            click(left, ConfigScreenLayoutConstants.AUTO_ALIGN_ROW_INDEX);
        }
        // The slider's left end is its minimum.
        MINECRAFT.screen.mouseClicked(left, LAYOUT.getRowY(ConfigScreenLayoutConstants.SCALE_ROW_INDEX) + 10, 0);
        // Clicking this far right sets Offset X to +160px, the value checked in the list below.
        click(left + 186, ConfigScreenLayoutConstants.OFFSET_X_ROW_INDEX);
        // A resized window lays the screen out again, and the edits stay.
        MINECRAFT.resizeDisplay(480, 270);
        MINECRAFT.resizeDisplay(427, 240);
        // Line Spacing is now inactive because the layout is Compact.
        assertEquals(List.of("Enabled: OFF", "Scale  50%", "Opacity  100%", "Line Layout: Compact",
                "Line Spacing  100% (inactive)", "Auto Align: Off", "Offset X  +160px", "Offset Y  0px",
                "Reset", "Done"), shown());

        clickDone();

        // Done closes to the null parent, and the edits are checked both in the store's snapshot
        // and in the JSON file on disk.
        assertNull(MINECRAFT.screen);
        for (final SubtitleOverlayConfig saved : List.of(SubtitleOverlayConfigStore.getConfigSnapshot(),
                new Gson().fromJson(Files.readString(configFile()), SubtitleOverlayConfig.class))) {
            assertFalse(saved.enabled);
            assertFalse(saved.autoAlign);
            assertEquals(SubtitleLineLayout.COMPACT, saved.lineLayout);
            assertEquals(0.5, saved.scale);
            assertEquals(160.0, saved.offsetX);
        }
    }

    @Test
    void escapeSavesNothing() throws Exception {
        // The file exists from startup, when a missing config is written.
        final String before = Files.readString(configFile());
        final boolean enabledBefore = SubtitleOverlayConfigStore.getConfigSnapshot().enabled;
        run("resizeablesubtitles");
        // Turns Enabled over, so that Escape has an edit to throw away.
        click(LAYOUT.getControlLeft(), ConfigScreenLayoutConstants.ENABLED_ROW_INDEX);
        MINECRAFT.screen.keyPressed(InputConstants.KEY_ESCAPE);
        assertEquals(before, Files.readString(configFile()));
        assertEquals(enabledBefore, SubtitleOverlayConfigStore.getConfigSnapshot().enabled);
    }

    @Test
    void resetShowsDefaultsForTheSameParentAndOnlyDoneSavesThem() throws Exception {
        // Saves a scale of 2.0, so the default of 1.35 can be told apart from it.
        final SubtitleOverlayConfig edited = SubtitleOverlayConfig.getDefaults();
        edited.scale = 2.0;
        SubtitleOverlayConfigStore.saveConfig(edited);
        final String saved = Files.readString(configFile());
        final IConfigScreenFactory factory = CONTAINER.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        // The first pass leaves with Escape, the second with Done; the first must leave 2.0 in the
        // store, or the second would not start at 200%.
        for (final boolean done : new boolean[] {false, true}) {
            MINECRAFT.setScreen(factory.createScreen(MINECRAFT, MOD_LIST));
            // Index 1 is the Scale row.
            assertEquals("Scale  200%", shown().get(1));
            // The control column of the footer row is Reset; it only changes what the screen
            // shows, so the file on disk stays the same.
            click(LAYOUT.getControlLeft(), ConfigScreenLayoutConstants.FOOTER_ROW_INDEX);
            assertEquals("Scale  135%", shown().get(1));
            assertEquals(saved, Files.readString(configFile()));
            if (done) {
                clickDone();
            } else {
                MINECRAFT.screen.keyPressed(InputConstants.KEY_ESCAPE);
            }
            assertSame(MOD_LIST, MINECRAFT.screen);
            // Escape keeps the stored 2.0, and Done saves the default of 1.35.
            assertEquals(done ? 1.35 : 2.0, SubtitleOverlayConfigStore.getConfigSnapshot().scale);
        }
    }
}
