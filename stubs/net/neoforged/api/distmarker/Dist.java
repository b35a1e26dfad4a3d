// Stand-in for NeoForge's Dist: the sides a mod class loads on.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
