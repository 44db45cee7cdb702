package tai.mengzhu.circle.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tai.mengzhu.circle.App;

/** Permissions, Chinese numerals, the bundled database and the HTTP set-up. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private final int[] calls = new int[1];

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void grantedPermissionsCallOnGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PermissionUtil.request(activity(), () -> calls[0]++, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals(1, calls[0]);
        PermissionUtil.requestPermissions(activity(), () -> calls[0]++, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals(1, calls[0]);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void denialShowsTheSettingsDialogOnce() {
        Activity activity = activity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        PermissionUtil.requestPermissions(activity, () -> calls[0]++,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(0, calls[0]);
    }

    @Test
    public void permanentDenialCallsOnDenied() {
        PermissionUtil.requestPermissions(activity(), () -> calls[0]++, Manifest.permission.CAMERA);
        assertEquals(1, calls[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PermissionUtil.requestPermissions(activity(), () -> calls[0]++,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        assertEquals(2, calls[0]);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void chineseNumeralsHandleZerosInsideAndAcrossGroups() {
        assertEquals("", NumberUtil.toChinese(0));
        assertEquals("一十二", NumberUtil.toChinese(12));
        assertEquals("一千零一", NumberUtil.toChinese(1001));
        assertEquals("一千零一十", NumberUtil.toChinese(1010));
        assertEquals("一万零五", NumberUtil.toChinese(10005));
        assertEquals("一十万零一十", NumberUtil.toChinese(100010));
        assertEquals("一亿零五", NumberUtil.toChinese(100000005));
        assertEquals("二十一亿四千七百四十八万三千六百四十七", NumberUtil.toChinese(Integer.MAX_VALUE));
    }

    @Test
    public void bundledDatabaseIsCopiedOnceThenOpened() throws Exception {
        File data = new File("/data/data/" + App.getInstance().getPackageName());
        File made = data;
        while (!made.getParentFile().exists()) {
            made = made.getParentFile();
        }
        assertTrue(data.mkdirs());
        try {
            SQLiteDatabase first = new DatabaseHelper().openDatabase();
            Cursor tables = first.rawQuery("select name from sqlite_master where name = ?", new String[]{"xsmodel"});
            assertEquals(1, tables.getCount());
            tables.close();
            first.execSQL("create table marker (id integer)");
            first.close();
            SQLiteDatabase again = new DatabaseHelper().openDatabase();
            Cursor marker = again.rawQuery("select name from sqlite_master where name = ?", new String[]{"marker"});
            assertEquals(1, marker.getCount());
            marker.close();
            again.close();
        } finally {
            delete(made);
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    @Test
    public void httpClientKeepsCookiesAndTimeouts() throws Exception {
        HttpConfig.init(App.getInstance());
        Field field = k.f.i.p.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(null);
        assertEquals(10000, client.connectTimeoutMillis());
        assertEquals(10000, client.readTimeoutMillis());
        assertEquals(10000, client.writeTimeoutMillis());
        HttpUrl url = HttpUrl.get("https://example.com/");
        client.cookieJar().saveFromResponse(url, java.util.Collections.singletonList(
                Cookie.parse(url, "session=abc; Max-Age=3600")));
        CookieJar reopened = new k.f.e.a(new File(App.getInstance().getExternalCacheDir(), "RxHttpCookie"));
        List<Cookie> cookies = reopened.loadForRequest(url);
        assertEquals(1, cookies.size());
        assertEquals("abc", cookies.get(0).value());
    }
}
