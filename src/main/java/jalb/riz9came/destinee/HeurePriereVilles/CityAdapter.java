/*
 * Lists cities by Arabic name and region and turns a tap into the app's chosen location. A row's
 * click handler saves the city's name, coordinates and ISO code through CityPrefs and updates
 * first-run flags in the default SharedPreferences. It then opens DashboardActivity with the ISO
 * code and finishes the host Activity. getFilter narrows cityList by substring on the lowercased
 * Arabic name, always searching the list captured in orig.
 */
package jalb.riz9came.destinee.HeurePriereVilles;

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

import jalb.riz9came.destinee.R;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends BaseAdapter {

    /**
     * The list currently shown; publishResults replaces it with each filter result.
     */
    List<CityModel> cityList;
    Context context;
    /**
     * Each adapter uses the inflater of the context it was constructed with.
     */
    private LayoutInflater inflate = null;
    CityPrefs cityPrefs;

    public static final String Name_Key = "Name_Key_Foot_Print";
    /**
     * Taken from cityList on the first performFiltering and never reset, so every later search
     * starts from that first list, not from a narrowed one.
     */
    public List<CityModel> orig;

    /**
     * The context must be an Activity, because the click handler casts it in order to call finish.
     */
    public CityAdapter(Context chooseCity, List<CityModel> listData) {
        this.cityList = listData;
        this.context = chooseCity;
        inflate = (LayoutInflater) chooseCity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        cityPrefs=new CityPrefs(context);
    }

    public int getCount() {
        return cityList.size();
    }

    /**
     * Returns the position itself, not the CityModel; the city is read from cityList.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    static class DataHandler {
        TextView name,region;

    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final DataHandler holder = new DataHandler();
        // A new row is inflated on each call and the incoming convertView is not reused; the
        // holder stays local.
        convertView = inflate.inflate(R.layout.list_item, null);
        holder.name = (TextView) convertView.findViewById(R.id.label);
        holder.region = (TextView) convertView.findViewById(R.id.region);
        holder.name.setText(cityList.get(position).city_name_ar);
        holder.region.setText(cityList.get(position).region_name_ar);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // City data is saved before DashboardActivity starts. iso2 is stored as both the
                // city's and the country's ISO code, and is also passed as the "isocode" extra.
                setValue_firsttimetlapps(1);
                cityPrefs.setCityName(cityList.get(position).city_name_ar);
                cityPrefs.setCityLat(cityList.get(position).lat);
                cityPrefs.setCityLng(cityList.get(position).lng);
                cityPrefs.setCityCountryIsoCode(cityList.get(position).iso2);
                cityPrefs.setCountryIsoCode(cityList.get(position).iso2);
                //에러확인용 로그
                Log.i("data"," Item "+position+"\nCity: "+cityList.get(position).city_name_ar+"; Region: "+cityList.get(position).region_name_ar
                +"; lat: "+cityList.get(position).lat+"; Long: "+cityList.get(position).lng+"\n"+cityList.get(position).iso2+"\n");
                Intent intent = new Intent(context, DashboardActivity.class);
                intent.putExtra("isocode", cityList.get(position).iso2);
                context.startActivity(intent);
                // City mode "manuel" and firsttime_open=false are written after startActivity but
                // before finish.
                cityPrefs.setCityMode("manuel");
                setValue_firsttimeOpenApps(false);
                ((Activity)context).finish();
            }
        });

        return convertView;
    }

    public Filter getFilter() {
        Filter filter = new Filter() {

            // Android runs performFiltering on a worker thread and then publishResults on the UI
            // thread.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // We implement here the filter logic
                ArrayList<CityModel> FilteredArrList = new ArrayList<>();

                if (orig == null) {
                    // We get a copy of the original list to work with it
                    orig = cityList;
                }

                // We perform filtering operation
                if (constraint != null) {

                    if (orig != null && orig.size() > 0) {
                        for (final CityModel g : orig) {
                            // Only the city name is lowercased; the constraint is used as typed.
                            // For example, "rab" matches "Rabat", but "Rab" does not. An empty
                            // constraint matches every city.
                            if (g.getCityName_ar().toLowerCase()
                                    .contains(constraint.toString()))
                                FilteredArrList.add(g);
                        }
                    }
                    results.values = FilteredArrList;

                }
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {

                // Swaps the backing list for the filtered copy and redraws; orig still holds the
                // full list.
                cityList = (ArrayList<CityModel>) results.values;
                notifyDataSetChanged();

            }

        };

        return filter;

    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

    }

    /**
     * commit blocks until the preference is written, unlike apply.
     */
    public void setValue_firsttimeOpenApps(boolean value) {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("firsttime_open", value);
        editor.commit();
    }
    /**
     * Stores the int flag "firsttime_maroc"; the click handler always passes 1.
     */
    public void setValue_firsttimetlapps(int value) {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("firsttime_maroc", value);
        editor.commit();
    }

}
