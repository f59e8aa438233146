/*
 * Binds a list of Verses to rows that show a 1-based index, a name and an ayah count, and filters
 * that list by name. The constructor loads a typeface and three label strings once, and getView
 * uses them for every row. The filter keeps a snapshot of the list and replaces data with the
 * matching subset, so getCount, getView and getSelectedFiltteredChapterId all work on whatever
 * list is currently shown.
 */
package jalb.riz9came.destinee.Ahzab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import jalb.riz9came.destinee.ListenQuranMP3.controllers.AudioListManager;
import jalb.riz9came.destinee.ListenQuranMP3.model.Reciters;
import jalb.riz9came.destinee.ListenQuranMP3.model.Verses;
import jalb.riz9came.destinee.ListenQuranMP3.utils.GlobalConfig;
import jalb.riz9came.destinee.R;

import java.util.ArrayList;
import java.util.List;

public class VersesItemAdapter_Reading extends BaseAdapter implements Filterable {

    private List<Verses> data;
    /**
     * Static, so every instance shares it, and each new adapter replaces it with an inflater from
     * its own context.
     */
    private static LayoutInflater inflater = null;
    private Context activity;
    private Typeface tf;
    private Verses verse;
    private String fontPath;
    Reciters reciter;
    private String verses_pre = " ";
    private String verses_ayah_count_pre = " ";
    private String verses_ayah_count_small = " ";

    /**
     * Unfiltered list, copied from data the first time filtering runs and not refreshed
     * afterwards.
     */
    private List<Verses> mOriginalValues;
    List<Verses> FilteredArrList = null;

    AudioListManager audioListManager;



    public VersesItemAdapter_Reading(Context a, ArrayList<Verses> d) {

        activity = a;

        fontPath = GlobalConfig.fontPath;
        // Loaded once per adapter from the asset path in GlobalConfig.fontPath, rather than once
        // per row.
        tf = Typeface.createFromAsset(activity.getAssets(), fontPath);
        data = d;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        verses_pre = activity.getResources().getString(R.string.verses_pre) + " ";
        verses_ayah_count_pre = activity.getResources()
                .getString(R.string.verses_ayah_count_pre) + " ";
        verses_ayah_count_small = activity.getResources()
                .getString(R.string.verses_ayah_count_small) + " ";

        audioListManager = AudioListManager.getInstance();
        UpdateSelectedReciter();
    }

    public  void UpdateSelectedReciter()
    {

        // Copies the reciter currently selected in the AudioListManager singleton; it is read once
        // in the constructor and again on each call to this method.
        reciter = audioListManager.getSelectedReciter();
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the Verses; getSelectedFiltteredChapterId
        // returns the object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;

        if (convertView == null)
            vi = inflater.inflate(R.layout.ly_verses_item_reading, null);

        TextView txtReference = (TextView) vi.findViewById(R.id.txtreference);

        TextView txtVerseName = (TextView) vi.findViewById(R.id.txt_verses_name);

        // The asset typeface is applied only when GlobalConfig.lang_id is "1".
        if (GlobalConfig.lang_id.equals("1")) {
            txtVerseName.setTypeface(tf);
        }

        // Reads from data, which after filtering is the filtered list, so positions refer to the
        // rows on screen.
        verse = data.get(position);

        // Setting all values in listview
        if (txtVerseName != null)
            txtVerseName.setText(verses_pre+ " "
                    + verse.getName());

        // The index is 1-based within the current list; position 0 shows "1", and after filtering
        // it counts matched rows, not their places in the full list.
        txtReference.setText("" + (position + 1));

        TextView txtAyahCount = (TextView) vi.findViewById(R.id.txt_ayah_count);

        if (GlobalConfig.lang_id.equals("1")) {
            txtAyahCount.setTypeface(tf);
        }

        if (txtAyahCount != null) {

            // Counts above 9 get two spaces and the verses_ayah_count_pre label, e.g. 12 gives "12
            // " plus that label; counts from 1 to 9 get one space and the small label.
            if (verse.getAyahCount() > 9)
                txtAyahCount.setText(verse.getAyahCount() + "  "
                        + verses_ayah_count_pre);
            else
                txtAyahCount.setText(verse.getAyahCount() + " "
                        + verses_ayah_count_small);
        }


        return vi;
    }

    public Verses getSelectedFiltteredChapterId(int pos) {


        // pos must be below the current size of data, or List.get throws before the null check.
        if( data != null && data.get(pos) != null ) {
            return data.get(pos);
        }
        return null;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // Replaces the bound list with the result; for an empty constraint the result is
                // the snapshot itself, so data and mOriginalValues then refer to the same list.
                data = (List<Verses>) results.values; // has the filtered values
                notifyDataSetChanged(); // notifies the data with new filtered
                // values
            }

            @SuppressLint("DefaultLocale")
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults(); // Holds the results
                // of a filtering
                // operation in values
                FilteredArrList = new ArrayList<>();

                if (mOriginalValues == null) {
                    // The snapshot is taken only on the first run, so each later search goes
                    // through the full list and not the previous result.
                    mOriginalValues = new ArrayList<>(data); // saves the
                    // original data
                    // in
                    // mOriginalValues
                }
                if (constraint == null || constraint.length() == 0) {

                    // set the Original result to return
                    results.count = mOriginalValues.size();
                    results.values = mOriginalValues;
                } else {
                    // Both the constraint and each name are lower-cased with the default locale
                    // and compared as substrings, so "al" matches any name that contains "Al".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < mOriginalValues.size(); i++) {
                        String name = (mOriginalValues.get(i).getName()).toLowerCase();
                        if (name.contains(constraint.toString())) {

                            FilteredArrList.add(mOriginalValues.get(i));
                        }
                    }
                    // set the Filtered result to return
                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;
                }
                return results;
            }
        };
    }
}
