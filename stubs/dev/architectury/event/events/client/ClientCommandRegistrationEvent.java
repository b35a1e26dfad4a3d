// Stand-in for Architectury's ClientCommandRegistrationEvent: fired once with the client's command dispatcher.
package dev.architectury.event.events.client;

import com.mojang.brigadier.CommandDispatcher;

import dev.architectury.event.Event;

import net.minecraft.commands.CommandBuildContext;

public interface ClientCommandRegistrationEvent {
    Event<ClientCommandRegistrationEvent> EVENT = new Event<>(listeners -> (dispatcher, context) ->
            listeners.forEach(listener -> listener.register(dispatcher, context)));

    void register(CommandDispatcher<ClientCommandSourceStack> dispatcher, CommandBuildContext context);

    /**
     * Declares nothing here, unlike Architectury's, which offers feedback and player methods.
     */
    interface ClientCommandSourceStack {
    }
}
