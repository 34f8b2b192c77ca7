// Stand-in for the Bukkit API (stubs/): the particles the plugin shows.
package org.bukkit;

public enum Particle { CLOUD, FIREWORKS_SPARK, FLAME, REDSTONE, SPELL_WITCH, EXPLOSION_LARGE }
