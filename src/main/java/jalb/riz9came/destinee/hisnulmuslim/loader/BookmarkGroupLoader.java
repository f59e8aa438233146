/*
 * Loads the favourite dua groups in an AsyncTaskLoader. onStartLoading forces a background load
 * each time the loader starts. loadInBackground turns the dua_group rows with fav = 1, ordered by
 * _id, into two-field Dua objects holding the id and the Arabic title.
 */
package jalb.riz9came.destinee.hisnulmuslim.loader;

import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.AsyncTaskLoader;

import jalb.riz9came.destinee.hisnulmuslim.database.ExternalDbOpenHelper;
import jalb.riz9came.destinee.hisnulmuslim.model.Dua;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the bookmarked dua groups (fav = 1) off the UI thread.
 */
public class BookmarkGroupLoader extends AsyncTaskLoader<List<Dua>> {

    public BookmarkGroupLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        // No result is cached, so every start reruns the query.
        forceLoad();
    }

    @Override
    public List<Dua> loadInBackground() {
        List<Dua> list = new ArrayList<>();
        Cursor cursor = ExternalDbOpenHelper.getInstance(getContext()).openDataBase()
                .query("dua_group", new String[]{"_id", "ar_title"}, "fav = ?", new String[]{"1"}, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                list.add(new Dua(cursor.getInt(0), cursor.getString(1)));
            }
        } finally {
            // Closed in finally so an exception while reading still frees the cursor before it
            // reaches the loader framework.
            cursor.close();
        }
        return list;
    }
}
