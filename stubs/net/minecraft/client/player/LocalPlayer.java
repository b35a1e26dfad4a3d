// Stand-in for the game's LocalPlayer: present while a world is open.
package net.minecraft.client.player;

public class LocalPlayer {
}
