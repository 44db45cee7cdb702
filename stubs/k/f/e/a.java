// Stand-in for the HTTP helper library's file cookie store (obfuscated name k.f.e.a).
// One file per url host, named after it; each line is a cookie's toString().
package k.f.e;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class a implements CookieJar {
    private final File dir;

    public a(File dir) {
        this.dir = dir;
    }

    /** Adds the cookies to the host's file; a new cookie replaces a stored one with the same name. */
    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> stored = read(url);
        for (Cookie cookie : cookies) {
            for (Iterator<Cookie> it = stored.iterator(); it.hasNext(); ) {
                if (it.next().name().equals(cookie.name())) {
                    it.remove();
                }
            }
            stored.add(cookie);
        }
        dir.mkdirs();
        try (PrintWriter out = new PrintWriter(new File(dir, url.host()), "UTF-8")) {
            for (Cookie cookie : stored) {
                out.println(cookie);
            }
        } catch (IOException e) {
            // Cookies are best effort: a failed write only leaves them out of storage.
        }
    }

    /** The host's stored cookies that are unexpired and match the url. */
    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : read(url)) {
            if (cookie.matches(url) && cookie.expiresAt() > System.currentTimeMillis()) {
                result.add(cookie);
            }
        }
        return result;
    }

    private List<Cookie> read(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        File file = new File(dir, url.host());
        try (BufferedReader in = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            String line;
            while ((line = in.readLine()) != null) {
                cookies.add(Cookie.parse(url, line));
            }
        } catch (IOException e) {
            // No file yet: no cookies.
        }
        return cookies;
    }
}
