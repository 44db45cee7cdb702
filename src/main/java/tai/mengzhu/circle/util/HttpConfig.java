/*
 * Sets up the HTTP stack at application start: builds an OkHttp client whose cookie jar is created
 * over an RxHttpCookie file, with 10-second timeouts, passes it to p.m, and configures a response
 * cache in an RxHttpCache file under the external cache directory.
 */
package tai.mengzhu.circle.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import k.f.b.b;
import k.f.i.p;

import okhttp3.OkHttpClient;

public class HttpConfig {
    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application application) {
        // getExternalCacheDir can return null, and File then treats the name as a relative path.
        File file = new File(application.getExternalCacheDir(), "RxHttpCookie");

        // Connect, read and write each time out after 10 seconds.
        OkHttpClient client = new OkHttpClient
                .Builder()
                .cookieJar(new k.f.e.a(file))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        /*设置Okhttp*/
        p.m(client);
        p.p(true, true);
        /*设置请求的缓存的大小和位置,以及缓存策略*/
        k.e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000L, b.REQUEST_NETWORK_FAILED_READ_CACHE);
        k.e_2.j("time");
    }
}
