/*
 * Keeps one process-wide helper bound to the application context and lazily opens a single
 * read-write SQLiteDatabase for hisnulmuslim.db. On the first open, if the file is absent from the
 * databases folder, the bundled asset is streamed into it. Later calls reuse the cached connection
 * while it stays open. Each entry point is synchronized, so a background loader and an activity
 * get the same connection.
 */
package jalb.riz9came.destinee.hisnulmuslim.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the Hisn al-Muslim database, copied on first use from assets/hisnulmuslim.db into the
 * app's databases folder.
 */
public class ExternalDbOpenHelper {
    private static final String DB_NAME = "hisnulmuslim.db";
    private static ExternalDbOpenHelper instance;
    private final Context context;
    private SQLiteDatabase database;

    private ExternalDbOpenHelper(Context context) {
        this.context = context;
    }

    public static synchronized ExternalDbOpenHelper getInstance(Context context) {
        // Comparing against the application context lets any Activity pass itself while the helper
        // keeps only the long-lived context. If that context differs, a fresh helper with no open
        // database replaces the old one.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ExternalDbOpenHelper(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized SQLiteDatabase openDataBase() {
        // Reopens when the cached connection was closed elsewhere, rather than handing out a
        // closed handle.
        if (database == null || !database.isOpen()) {
            File file = context.getDatabasePath(DB_NAME);
            // The copy runs only when the file is missing, so this code never overwrites an
            // existing database or rows written since.
            if (!file.exists()) {
                copyDataBase(file);
            }
            database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        }
        return database;
    }

    private void copyDataBase(File file) {
        // On a fresh install the databases folder may not exist; mkdirs creates it before
        // FileOutputStream opens the file.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // Deleting the partial file makes the next openDataBase retry the copy instead of
            // opening a truncated database.
            file.delete();
            throw new RuntimeException("Could not copy " + DB_NAME, e);
        }
    }
}
