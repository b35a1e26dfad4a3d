/*
 * Builds a Brigadier literal tree with the given root and an open child that both run the same
 * action. The action only flags a request, so the screen opens on a later client tick, not inside
 * command execution.
 */
package dev.welvotra.resizeablesubtitles.client.command;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import dev.welvotra.resizeablesubtitles.ResizeableSubtitlesConstants;
import dev.welvotra.resizeablesubtitles.client.ResizeableSubtitlesClientController;

import lombok.experimental.UtilityClass;

/**
 * Builds the client command surface used to open the config screen.
 */
@UtilityClass
public class ResizeableSubtitlesCommandTree {
    /**
     * Generic over the source type S, so it fits whatever source type the client dispatcher uses.
     */
    public static <S> LiteralArgumentBuilder<S> createAndGetRootCommand(String rootLiteral) {
        return LiteralArgumentBuilder.<S>literal(rootLiteral)
                .executes(context -> requestConfigScreen())
                .then(LiteralArgumentBuilder.<S>literal(ResizeableSubtitlesConstants.OPEN_COMMAND_LITERAL)
                        .executes(context -> requestConfigScreen()));
    }

    /**
     * Always reports one success, since flagging the request cannot fail here.
     */
    private static int requestConfigScreen() {
        ResizeableSubtitlesClientController.requestConfigScreen();
        return Command.SINGLE_SUCCESS;
    }
}
