/*
 * Feeds a list of CityModel rows, each showing the Arabic city and region names, and lets the user
 * pick one. Tapping a row saves that city's name, coordinates, ISO code and region in CityPrefs
 * and writes two flags to the default shared preferences. It then opens SettingLocation with the
 * ISO code and finishes the hosting Activity. getFilter narrows cityList, the list currently
 * shown, by substring search over orig, a snapshot of the list taken on the first filter call.
 */
package jalb.riz9came.destinee.Settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import jalb.riz9came.destinee.HeurePriereVilles.CityModel;
import jalb.riz9came.destinee.HeurePriereVilles.CityPrefs;
import jalb.riz9came.destinee.R;

import java.util.ArrayList;
import java.util.List;

public class CityAdapterSetting extends BaseAdapter {

    public static final String Name_Key = "Name_Key_Foot_Print";
    Context context;
    CityPrefs cityPrefs;
    public List<CityModel> orig;
    List<CityModel> cityList;
    /**
     * Static, so all instances share one inflater, and each constructor call replaces it.
     */
    private static LayoutInflater inflate = null;

    /**
     * The context must be an Activity, because a row click casts it to Activity in order to finish
     * it.
     */
    public CityAdapterSetting(Context chooseCity, List<CityModel> cityList) {
        this.cityList = cityList;
        context = chooseCity;
        inflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        cityPrefs=new CityPrefs(context);
    }

    @Override
    public int getCount() {
        return cityList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the CityModel; callers read cityList directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DataHandler view;
        final View rowView;

        view = new DataHandler();
        // Inflates a fresh row on every call and ignores convertView, so each getView builds new
        // views and a new DataHandler.
        rowView = inflate.inflate(R.layout.list_item, null);
        view.name = (TextView) rowView.findViewById(R.id.label);
        view.region=(TextView)rowView.findViewById(R.id.region);
        view.name.setText(cityList.get(position).city_name_ar);
        view.region.setText(cityList.get(position).region_name_ar);


        rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Sets "firsttime_maroc" to 1 and stores the tapped city's data. The same iso2
                // value is saved both as the city ISO code and as the country ISO code.
                setValue_firsttimetlapps(1);
                cityPrefs.setCityName(cityList.get(position).city_name_ar);
                cityPrefs.setCityLat(cityList.get(position).lat);
                cityPrefs.setCityLng(cityList.get(position).lng);
                cityPrefs.setCityCountryIsoCode(cityList.get(position).iso2);
                cityPrefs.setCountryIsoCode(cityList.get(position).iso2);
                cityPrefs.setCountryRegion(cityList.get(position).region_name_ar);

                Log.i("data", "" + " Item " + position + "\n"
                        + "City: "+cityList.get(position).city_name_ar + "; Region: "+cityList.get(position).region_name_ar + "; lat: "
                        +cityList.get(position).lat + "; Long: " + cityList.get(position).lng+"\n"+cityList.get(position).iso2+"\n");

                Intent intent = new Intent(context, SettingLocation.class);
                intent.putExtra("isocode", cityList.get(position).iso2);
                context.startActivity(intent);

                // Marks the choice as manual and clears "firsttime_open". Finishing the host
                // afterwards removes the list, so going back from SettingLocation does not return
                // to it.
                cityPrefs.setCityMode("manuel");
                setValue_firsttimeOpenApps(false);

                ((Activity) context).finish();



            }

        });


        return rowView;
    }



    public Filter getFilter() {
        Filter filter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread and swaps cityList for the filtered list, so getCount and
                // getView now read the narrowed rows.
                cityList = (ArrayList<CityModel>) results.values; //has the filtered values,
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) { //runs in a background thread
                FilterResults filterResults = new FilterResults();
                ArrayList<CityModel> FilteredArrList = new ArrayList<>();

                // The snapshot is taken before the first swap, so every later query searches the
                // full list. For example, typing "ab" and then deleting back to "a" still finds
                // names that "ab" had filtered out.
                if(orig==null) {
                    orig = cityList; // saves the orignal data in orignal
                 }
                if (constraint != null) {
                if (orig != null && orig.size() > 0) {
                    for (CityModel g : orig) {
                        // Only the name is lowercased, not the query, so this is a substring test
                        // against the lowercased name. An empty query matches every entry and
                        // brings back the full list.
                        if (g.getCityName_ar().toLowerCase().contains(constraint.toString()))
                            FilteredArrList.add(g);
                        }
                    }
                    // values is set only when the constraint is non-null; otherwise the result is
                    // left empty.
                    filterResults.values = FilteredArrList;
                    }

                return filterResults;
            }
        };
        return filter;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Writes synchronously with commit() to the default preferences. GetCitySetting writes this
     * same key.
     */
    public void setValue_firsttimeOpenApps(boolean value) {
        SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(context).edit();
        ed.putBoolean("firsttime_open", value);
        ed.commit();
    }
    public void setValue_firsttimetlapps(int value) {
        SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(context).edit();
        ed.putInt("firsttime_maroc", value);
        ed.commit();
    }

    /**
     * Holds the two TextViews of one row.
     */
    static class DataHandler {
        TextView name,region;
    }



}
