// Stand-in for the game's CommonComponents, in the game's English.
package net.minecraft.network.chat;

public final class CommonComponents {
    public static final Component GUI_DONE = Component.literal("Done");

    public static Component optionStatus(Component label, boolean on) {
        return Component.literal(label.getString() + ": " + (on ? "ON" : "OFF"));
    }
}
