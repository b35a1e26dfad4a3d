// Stand-in for the game's CommandBuildContext, which command registration receives.
package net.minecraft.commands;

public interface CommandBuildContext {
}
