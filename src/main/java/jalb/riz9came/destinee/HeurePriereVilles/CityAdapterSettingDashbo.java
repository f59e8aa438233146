/*
 * Shows a list of cities with their Arabic names and regions. Tapping a row saves that city into
 * CityPrefs and into the default shared preferences, opens DashboardActivity and finishes the
 * hosting activity. getFilter narrows the shown list by searching a saved copy of the full list,
 * then swaps cityList and refreshes. The Context given to the constructor must be an Activity,
 * because the click handler casts it to one in order to finish it.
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

public class CityAdapterSettingDashbo extends BaseAdapter {
	Context      		 context;
	CityPrefs 	 		 cityPrefs;
	List<CityModel>      cityList;
	/**
	 * Full, unfiltered list. It is taken from cityList the first time a filter runs and searched
	 * by every later filter, so widening a search can bring back cities an earlier search dropped.
	 */
	public List<CityModel> orig ;
	
	/**
	 * Static, so every instance shares it, and each constructor replaces it with the inflater of
	 * the newest adapter's context.
	 */
	private static LayoutInflater inflate = null;
	
	public static final String Name_Key = "Name_Key_Foot_Print";

	public CityAdapterSettingDashbo(Context chooseCity, List<CityModel> cityList) {
	   this.cityList  =  cityList;
	   this.context   = chooseCity;
		inflate 	  = (LayoutInflater) chooseCity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		cityPrefs	  = new CityPrefs(context);

	}
	
	@Override
	public int getCount() {
		return cityList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the CityModel, so callers that need the city
		// must index cityList with it.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		DataHandler dataHandler  = new DataHandler();
		// A new row is inflated on every call and the passed-in view is not reused, so the
		// DataHandler only holds the two TextViews for this call.
		View        row 		  =	inflate.inflate(R.layout.list_item, null);

		dataHandler.name   = (TextView) row.findViewById(R.id.label);
		dataHandler.region = (TextView) row.findViewById(R.id.region);

		dataHandler.name.setText(cityList.get(position).city_name_ar);
		dataHandler.region.setText(cityList.get(position).region_name_ar);

		row.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View clickedView) {

				// All of the chosen city's fields are committed before DashboardActivity starts,
				// so it can read them from CityPrefs. The ISO code goes under both
				// COUNTRY_ISO_CODE and PREFS_COUNTRY_CODE, and the Arabic region goes under the
				// admin-area key.
				setValue_firsttimetlapps(1) ;
				cityPrefs.setCityName(cityList.get(position).city_name_ar);
				cityPrefs.setCityLat (cityList.get(position).lat);
				cityPrefs.setCityLng (cityList.get(position).lng);
				cityPrefs.setCityCountryIsoCode(cityList.get(position).iso2);
				cityPrefs.setCountryIsoCode(cityList.get(position).iso2);
				cityPrefs.setCountryRegion(cityList.get(position).region_name_ar);
				Log.i("data",
						" Item " + position +"\n" +
						"City: " + cityList.get(position).city_name_ar  + "; "+
						"Region: " + cityList.get(position).region_name_ar  +  "; "+
						"lat: " + cityList.get(position).lat +"; "+
						"Long: " + cityList.get(position).lng + "\n" +
						cityList.get(position).iso2 + "\n" );
				
				Intent intent = new Intent(context, DashboardActivity.class);
				intent.putExtra("isocode", cityList.get(position).iso2);
				context.startActivity(intent);			

				cityPrefs.setCityMode("manuel");
				// Records the manual choice and clears the first-open flag. The cast that follows
				// then finishes the hosting activity, so back navigation does not return to this
				// list.
				setValue_firsttimeOpenApps (false);
				((Activity) context).finish();

			}
		});
		
		return row;
	}
	
	static class DataHandler	{
		TextView name;
		TextView region;
	}



	public Filter getFilter()
	{
		return new Filter() {

			@Override
			protected FilterResults performFiltering(
					CharSequence constraint)
			{
				FilterResults results = new FilterResults();
				ArrayList<CityModel> filterArrayList = new ArrayList<>();

				if (orig == null) {
					orig    = cityList ;
				}

				if (constraint != null) {
					if (orig != null && orig.size() > 0) {
						for (final CityModel model : orig) {
							
							// Keeps a city when its lowercased Arabic name contains the constraint
							// exactly as typed, so an empty constraint keeps every city.
							if (model.getCityName_ar().toLowerCase()
									.contains(constraint.toString()))
								filterArrayList.add(model);
						}
					}
					results.values = filterArrayList;
				}
				return results;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				// Runs on the UI thread after performFiltering. Replacing cityList changes what
				// getCount and getView return, and notifyDataSetChanged makes the list redraw.
				cityList = (ArrayList<CityModel>) results.values;
				notifyDataSetChanged();
			}
		};
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
	/**
	 * Writes to the app's default shared preferences, a different file from the "city" file that
	 * CityPrefs uses. commit writes synchronously.
	 */
	public void setValue_firsttimeOpenApps (boolean valeur){
		SharedPreferences.Editor ed ;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		ed =  prefs.edit();
		ed.putBoolean("firsttime_open", valeur); 
		ed.commit();			
      }
	public void setValue_firsttimetlapps(int valeur) {
		SharedPreferences.Editor ed ;
		SharedPreferences prefs =
				PreferenceManager.getDefaultSharedPreferences(context);
		ed = prefs.edit();
		ed.putInt("firsttime_maroc", valeur);
		ed.commit();
	}
}
