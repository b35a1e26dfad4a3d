// Stand-in for the game's InputConstants: key types and key codes.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_ESCAPE = 256;
    public static final Key UNKNOWN = new Key(-1);

    public enum Type {
        KEYSYM
    }

    public static final class Key {
        private final int value;

        Key(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
