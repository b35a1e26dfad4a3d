// Stand-in for brigadier's CommandContext, which a command receives when it runs.
package com.mojang.brigadier.context;

public final class CommandContext<S> {
}
