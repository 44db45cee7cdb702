package tai.mengzhu.circle;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import tai.mengzhu.circle.util.DatabaseHelper;
import tai.mengzhu.circle.util.HttpConfig;

/**
 * The application: puts the bundled database in place, then sets up LitePal and the HTTP client.
 */
public class App extends Application {
    /**
     * Set first, so getInstance() returns null for nothing that runs later in startup.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Copies assets/maome.db on first use; LitePal opens the copy itself.
        SQLiteDatabase database = new DatabaseHelper().openDatabase();
        // A null handle is skipped and startup goes on to LitePal either way.
        if (database != null) {
            database.close();
        }
        LitePal.initialize(this);
        HttpConfig.init(this);
    }
}
