// Stand-in for the HTTP helper library's file cookie store (obfuscated name k.f.e.a).
// One file per cookie domain, named after it; each line is a cookie's toString().
package k.f.e;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class a implements CookieJar {
    private final File dir;

    public a(File dir) {
        this.dir = dir;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Map<String, List<Cookie>> byDomain = new LinkedHashMap<>();
        for (Cookie cookie : cookies) {
            List<Cookie> list = byDomain.get(cookie.domain());
            if (list == null) {
                list = new ArrayList<>();
                byDomain.put(cookie.domain(), list);
            }
            list.add(cookie);
        }
        long now = System.currentTimeMillis();
        for (Map.Entry<String, List<Cookie>> entry : byDomain.entrySet()) {
            List<Cookie> stored = read(entry.getKey());
            for (Cookie cookie : entry.getValue()) {
                // A new cookie replaces the one with the same name, domain, path and host-only flag;
                // an already expired one only removes it.
                for (int i = stored.size() - 1; i >= 0; i--) {
                    if (sameKey(stored.get(i), cookie)) {
                        stored.remove(i);
                    }
                }
                if (cookie.expiresAt() > now) {
                    stored.add(cookie);
                }
            }
            write(entry.getKey(), stored);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) {
            return result;
        }
        String host = url.host();
        for (File file : files) {
            String domain = file.getName();
            if (!file.isFile() || !(host.equals(domain) || host.endsWith("." + domain))) {
                continue;
            }
            for (Cookie cookie : read(domain)) {
                if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    private static boolean sameKey(Cookie x, Cookie y) {
        return x.name().equals(y.name()) && x.domain().equals(y.domain())
                && x.path().equals(y.path()) && x.hostOnly() == y.hostOnly();
    }

    /** Reads the unexpired cookies stored for one domain. */
    private List<Cookie> read(String domain) {
        List<Cookie> cookies = new ArrayList<>();
        File file = new File(dir, domain);
        if (!file.isFile()) {
            return cookies;
        }
        // Lines are parsed as if set by the domain itself, so host-only cookies keep their host.
        HttpUrl base;
        try {
            base = new HttpUrl.Builder().scheme("https").host(domain).build();
        } catch (IllegalArgumentException e) {
            return cookies;
        }
        long now = System.currentTimeMillis();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                Cookie cookie = line.isEmpty() ? null : Cookie.parse(base, line);
                if (cookie != null && cookie.expiresAt() > now) {
                    cookies.add(cookie);
                }
            }
        } catch (IOException e) {
            // An unreadable file counts as having no cookies.
        }
        return cookies;
    }

    private void write(String domain, List<Cookie> cookies) {
        File file = new File(dir, domain);
        if (cookies.isEmpty()) {
            file.delete();
            return;
        }
        dir.mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            for (Cookie cookie : cookies) {
                writer.write(cookie.toString());
                writer.write('\n');
            }
        } catch (IOException e) {
            // Cookies are best effort; a failed write keeps them out of storage only.
        }
    }
}
