package jalb.riz9came.destinee.ListenQuranMP3.utils;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import jalb.riz9came.destinee.ListenQuranMP3.model.Verses;

/**
 * The Quran text of assets/quran.json (npm's quran-json: the 114 surahs with name, type,
 * total_verses and verses), read once and kept.
 */
public class DatabaseHelper {

    private static JSONArray quran;
    private final Context context;

    public DatabaseHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The surah of number id (1..114) with its "verses" array. */
    public JSONObject getSurah(int id) {
        try {
            return getQuran().getJSONObject(id - 1);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The 114 surahs in order; the names are the Arabic ones whatever langId is. */
    public ArrayList<Verses> get_verses(String langId) {
        ArrayList<Verses> verses = new ArrayList<>();
        for (int i = 1; i <= 114; i++) {
            JSONObject s = getSurah(i);
            verses.add(new Verses(i, s.optString("name"), s.optInt("total_verses"),
                    "meccan".equals(s.optString("type")) ? 1 : 2));
        }
        return verses;
    }

    private synchronized JSONArray getQuran() {
        if (quran == null) {
            try (InputStream in = context.getAssets().open("quran.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[65536];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                quran = new JSONArray(out.toString("UTF-8"));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("assets/quran.json", e);
            }
        }
        return quran;
    }
}
