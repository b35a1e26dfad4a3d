/*
 * Reports the loader this build targets as a fixed string, always the NeoForge name.
 */
package architectury_inject_resizeablesubtitles12111_common_af2d508142344f42be80aa5d31489945_88034ee57e66242319523870c92314c9889e2a3e625da03fb95a883b8329711bresizeablesubtitlescommon12111110devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
