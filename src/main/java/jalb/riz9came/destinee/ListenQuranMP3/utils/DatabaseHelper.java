package jalb.riz9came.destinee.ListenQuranMP3.utils;

import android.content.Context;

import jalb.riz9came.destinee.ListenQuranMP3.model.Verses;

import java.util.ArrayList;

/**
 * The surah list (placeholder: numbers only, until the reading issue's data lands).
 */
public class DatabaseHelper {

    public DatabaseHelper(Context context) {
    }

    public ArrayList<Verses> get_verses(String langId) {
        ArrayList<Verses> verses = new ArrayList<>();
        for (int i = 1; i <= 114; i++) {
            verses.add(new Verses(i, String.valueOf(i), 0, 0));
        }
        return verses;
    }
}
