/*
 * Builds one hizb's text as a list of per-surah parts and shows it in a ListView. onCreate takes
 * the hizb number from the subclass name. It uses that hizb's start in AHZAB as the first verse
 * and the next hizb's start as an exclusive end, then collects verse text from the database helper
 * into parts. PartsAdapter draws the parts with colour, font and size read from the default
 * preferences. The list opens at the part whose surah matches the StringName extra, and opening
 * also stores the title under surah_namex.
 */
package jalb.riz9came.destinee.Ahzab;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.ListenQuranMP3.utils.DatabaseHelper;
import jalb.riz9came.destinee.ListenQuranMP3.utils.GlobalConfig;
import jalb.riz9came.destinee.R;
import jalb.riz9came.destinee.ReadQuranAlarme.QuranAlarmReceiver;

/**
 * Reader of one hizb, H1..H60 each naming its number. Shows the hizb's surahs in the font,
 * colours and size chosen in QuranSetting, opens at the surah named by the StringName extra and
 * keeps the hizb as the bookmark surah_namex.
 */
public class HizbReader extends AppCompatActivity {

    /**
     * (surah, verse) where each of the 60 ahzab starts (Hafs): npm's quran-meta 6.0.17,
     * getRubAlHizbMeta of every fourth quarter.
     */
    static final int[][] AHZAB = {
            {1, 1}, {2, 75}, {2, 142}, {2, 203}, {2, 253}, {3, 15}, {3, 93}, {3, 171}, {4, 24}, {4, 88},
            {4, 148}, {5, 27}, {5, 82}, {6, 36}, {6, 111}, {7, 1}, {7, 88}, {7, 171}, {8, 41}, {9, 34},
            {9, 93}, {10, 26}, {11, 6}, {11, 84}, {12, 53}, {13, 19}, {15, 1}, {16, 51}, {17, 1}, {17, 99},
            {18, 75}, {20, 1}, {21, 1}, {22, 1}, {23, 1}, {24, 21}, {25, 21}, {26, 111}, {27, 56}, {28, 51},
            {29, 46}, {31, 22}, {33, 31}, {34, 24}, {36, 28}, {37, 145}, {39, 32}, {40, 41}, {41, 47}, {43, 24},
            {46, 1}, {48, 18}, {51, 31}, {55, 1}, {58, 1}, {62, 1}, {67, 1}, {72, 1}, {78, 1}, {87, 1}
    };

    /** Each row: a surah's name and the part of its verses that lies in this hizb. */
    final List<String[]> parts = new ArrayList<>();
    ListView lv_hizb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ly_hizb_reader);
        // Only H-prefixed subclasses work here. For example, H37's simple name gives "37", so the
        // hizb is 37; the name must be H followed by digits, or parseInt throws.
        int hizb = Integer.parseInt(getClass().getSimpleName().substring(1));
        // Title and bookmark value: the fixed label, then two spaces, then the number.
        String mark = "\u0627\u0644\u062d\u0632\u0628" + "  " + hizb;
        setTitle(mark);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The helper is set from this activity before it is read back. The loop below expects each
        // getSurah result to hold a name and a verses array of objects with text.
        GlobalConfig.SetmyDbHelper(this);
        DatabaseHelper db = GlobalConfig.GetmyDbHelper();
        int[] from = AHZAB[hizb - 1];
        // The end bound is exclusive: it is the next hizb's first verse, or surah 115 verse 1
        // after hizb 60, so the last hizb runs through the whole of surah 114.
        int[] to = hizb < 60 ? AHZAB[hizb] : new int[]{115, 1};
        String name = getIntent().getStringExtra("StringName");
        int selection = 0;
        // A surah is visited if it comes before the end surah, or if it is the end surah with
        // verses before the bound. Example, hizb 26 (13:19 to 15:1): surah 13 from verse 19, all
        // of surah 14, then a stop at 15 because its bound is verse 1.
        for (int s = from[0]; s < to[0] || (s == to[0] && to[1] > 1); s++) {
            JSONObject surah = db.getSurah(s);
            JSONArray verses = surah.optJSONArray("verses");
            // The last verse kept is the one before the bound in the end surah, otherwise the
            // surah's full count. Hizb 2 (2:75 to 2:142) keeps verses 75 through 141.
            int last = s == to[0] ? to[1] - 1 : verses.length();
            StringBuilder text = new StringBuilder();
            for (int v = s == from[0] ? from[1] : 1; v <= last; v++) {
                // Verse numbers are 1-based while the JSON array is 0-based. Each verse is
                // followed by its number between the two fixed marks.
                text.append(verses.optJSONObject(v - 1).optString("text")).append(" \ufd3f").append(v).append("\ufd3e ");
            }
            // Both names go through plain() before comparing. With no extra, or no match,
            // selection stays 0 and the list opens at the first part.
            if (name != null && plain(name).equals(plain(surah.optString("name")))) {
                selection = parts.size();
            }
            parts.add(new String[]{surah.optString("name"), text.toString().trim()});
        }

        lv_hizb = findViewById(R.id.lv_hizb);
        lv_hizb.setBackgroundColor(colour(prefs().getString("background_colour", "white")));
        lv_hizb.setAdapter(new PartsAdapter());
        lv_hizb.setSelection(selection);

        // Written on every open, overwriting any earlier value, so it holds the hizb opened last.
        prefs().edit().putString("surah_namex", mark).apply();
        // The reminder's text is fixed when it is set, so it is set again to name this hizb.
        if (new AppSetting2(this).isReadQuranAlarmSetFor()) {
            new QuranAlarmReceiver().setAlarm(this);
        }
    }

    /** Surah names compared without the hamza forms of alif, as the callers spell them. */
    static String plain(String name) {
        return name.replaceAll("[\u0623\u0625\u0622]", "\u0627").trim();
    }

    SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * Maps a stored colour name to an int. Any unrecognised name, "white" included, gives white.
     */
    int colour(String name) {
        switch (name) {
            case "black":
                return Color.BLACK;
            case "brown":
                return getResources().getColor(R.color.quran_brown);
            case "kahwi":
                return getResources().getColor(R.color.quran_kahwi);
            default:
                return Color.WHITE;
        }
    }

    /**
     * "almari" gives the system default typeface and "aref" gives katibeh; any other value,
     * including the default "0", gives lateefregular.
     */
    Typeface font() {
        String font = prefs().getString("fonts_styl", "0");
        if (font.equals("almari")) {
            return Typeface.DEFAULT;
        }
        return ResourcesCompat.getFont(this, font.equals("aref") ? R.font.katibeh : R.font.lateefregular);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class PartsAdapter extends BaseAdapter {
        /**
         * These settings are read once, when onCreate builds the adapter, so changes take effect
         * the next time the screen opens.
         */
        final Typeface tf = font();
        final int textColour = colour(prefs().getString("fonts_color", "black"));
        /**
         * A stored 0, or a missing text_sizea, means 29; TextView.setTextSize takes the value in
         * sp.
         */
        final int size = prefs().getInt("text_sizea", 0) == 0 ? 29 : prefs().getInt("text_sizea", 0);

        @Override
        public int getCount() {
            return parts.size();
        }

        @Override
        public Object getItem(int position) {
            return parts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are; every view is set again below, so no stale
            // part shows.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(HizbReader.this).inflate(R.layout.ly_hizb_item, parent, false);
            TextView title = row.findViewById(R.id.txt_surah_name);
            TextView text = row.findViewById(R.id.txt_hizb_text);
            title.setText(parts.get(position)[0]);
            text.setText(parts.get(position)[1]);
            title.setTextColor(textColour);
            text.setTextColor(textColour);
            text.setTypeface(tf);
            text.setTextSize(size);
            return row;
        }
    }
}
