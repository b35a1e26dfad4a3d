// Stand-in for Architectury's Platform: the game folder, which the launcher (here the example or a test) sets.
package dev.architectury.platform;

import java.nio.file.Path;

public final class Platform {
    private static Path gameFolder = Path.of("run");

    public static Path getGameFolder() {
        return gameFolder;
    }

    public static void setGameFolder(Path folder) {
        gameFolder = folder;
    }
}
