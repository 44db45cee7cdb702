// Stand-in for the HTTP helper library's global settings (obfuscated name k.f.i.p).
package k.f.i;

import okhttp3.OkHttpClient;

public class p {
    private static OkHttpClient client;
    private static boolean debugLog;
    private static boolean segmentPrint;

    /** Keeps the client that requests use. */
    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Keeps the debug flags: log requests, and print long logs in segments. */
    public static void p(boolean debug, boolean segment) {
        debugLog = debug;
        segmentPrint = segment;
    }
}
