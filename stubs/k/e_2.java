// Stand-in for the HTTP helper library's cache settings (obfuscated name k.e_2).
package k;

import java.io.File;

import k.f.b.b;

public class e_2 {
    private static File cacheDir;
    private static long cacheMaxSize;
    private static b cacheMode;
    private static String[] excludedKeys;

    /** Keeps the cache folder, its maximum size in bytes and the cache mode. */
    public static void h(File dir, long maxSize, b mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    /** Keeps the parameter names left out of the cache key. */
    public static void j(String... keys) {
        excludedKeys = keys;
    }
}
