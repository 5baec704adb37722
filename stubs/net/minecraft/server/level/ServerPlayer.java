// Stand-in for Minecraft's ServerPlayer: its chat goes to the game's output.
package net.minecraft.server.level;

import java.io.PrintStream;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    private final PrintStream chat;

    public ServerPlayer(Level level, PrintStream chat) {
        super(level);
        this.chat = chat;
    }

    @Override
    public void m_213846_(Component message) { chat.println("[chat] " + message.getString()); }
}
