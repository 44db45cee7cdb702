/*
 * Opens a SQLite database kept in the app's databases directory, first copying the bundled
 * maome.db asset there if no file exists yet.
 */
package tai.mengzhu.circle.util;

import android.annotation.SuppressLint;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import tai.mengzhu.circle.App;

public class DatabaseHelper {
    @SuppressLint("SdCardPath")
    public SQLiteDatabase openDatabase() {
        String databasePath = "/data/data/"
                + App.getInstance().getPackageName()
                + "/databases";
        String databaseFilename = databasePath + "/maome.db";
        File file = new File(databasePath);
        File dbFile = new File(databaseFilename);

        if (dbFile.exists()) {
            return SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        }

        // Needed because FileOutputStream cannot create the file inside a missing directory.
        file.mkdir();

        try (InputStream stream = App.getInstance().getAssets().open("maome.db");
             OutputStream output = new FileOutputStream(
                    databaseFilename)) {
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1 KB chunks until read returns -1 at the end of the asset.
            while ((length = stream.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // A partial copy is removed, so the next call copies the asset again.
            dbFile.delete();
            return null;
        }
        return openDatabase();
    }
}
