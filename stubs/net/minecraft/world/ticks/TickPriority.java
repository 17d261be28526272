// Stand-in for Minecraft's TickPriority.
package net.minecraft.world.ticks;

/**
 * Minecraft has seven priorities, from EXTREMELY_HIGH to EXTREMELY_LOW.
 */
public enum TickPriority {
    HIGH, NORMAL
}
