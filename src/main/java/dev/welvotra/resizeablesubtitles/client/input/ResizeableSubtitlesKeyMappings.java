/*
 * Builds the open-config key mapping under a category that is registered once and then reused, so
 * repeated key creation does not register the category twice.
 */
package dev.welvotra.resizeablesubtitles.client.input;

import com.mojang.blaze3d.platform.InputConstants;

import lombok.experimental.UtilityClass;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

@UtilityClass
public class ResizeableSubtitlesKeyMappings {
    private static final String OPEN_CONFIG_TRANSLATION_KEY = "resizeablesubtitles.key.open_config";
    private static final String CATEGORY_PATH = "resizeablesubtitles.key.category";

    static KeyMapping.Category category;

    public static KeyMapping createAndGetOpenConfigKey() {
        return new KeyMapping(
                OPEN_CONFIG_TRANSLATION_KEY,
                InputConstants.Type.KEYSYM,
                InputConstants.UNKNOWN.getValue(),
                getCategory());
    }

    /**
     * Synchronized so that two first calls cannot both see null and register the category twice.
     */
    private static synchronized KeyMapping.Category getCategory() {
        if (category == null) {
            // withDefaultNamespace puts the path under the minecraft namespace rather than the mod
            // id.
            category = KeyMapping.Category.register(Identifier.withDefaultNamespace(CATEGORY_PATH));
        }

        return category;
    }
}
