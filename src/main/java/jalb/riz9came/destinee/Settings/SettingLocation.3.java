package jalb.riz9came.destinee.Settings;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import jalb.riz9came.destinee.HeurePriereVilles.CityPrefs;
import jalb.riz9came.destinee.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Screen for the stored city and calculation time zone. cityPrefs, timezoneName and citySetting
 * must be assigned before any task, receiver or adapter row uses them.
 */
public class SettingLocation extends AppCompatActivity {


    CityPrefs cityPrefs;
    TextView timezoneName, citySetting;


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public class TimeZoneAdapter extends BaseAdapter {

        private boolean isListView;

        private Context context;
        private LayoutInflater inflater;
        private ArrayList<String> arrayListID, arrayListLocation;
        /**
         * -1 means no row has been clicked. The saved time zone is checked regardless of this
         * value.
         */
        private int selectedPosition = -1;

        public TimeZoneAdapter(Context context, ArrayList<String> arrayListID, ArrayList<String> arrayListLocation) {

            this.context = context;
            this.arrayListID = arrayListID;
            this.arrayListLocation = arrayListLocation;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return arrayListID.size();

        }

        @Override
        public Object getItem(int i) {
            return arrayListID.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // This local CityPrefs shadows the activity field, and the click listener below writes
            // through it.
            final CityPrefs   cityPrefs = new CityPrefs(context);

            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();

                view = inflater.inflate(R.layout.timezone_listview_item, viewGroup, false);
                holder.timezoneID =  view.findViewById(R.id.timezone_location);
                holder.radioButton =  view.findViewById(R.id.radiobutton);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Set text to TextView and RadioButton
            holder.timezoneID.setText(arrayListLocation.get(i));
            holder.radioButton.setText(arrayListID.get(i));

            // The saved time zone is always checked; otherwise the last clicked row is
            if(arrayListID.get(i).equalsIgnoreCase(cityPrefs.getTimezoneCalcul())){

                holder.radioButton.setChecked(true);
            }else {
                // A recycled row keeps its previous checked state, so both branches must set it
                // explicitly.
                holder.radioButton.setChecked(i == selectedPosition);
            }
            // The row position travels in the tag. itemCheckChanged and itemClickChanged cast it
            // back to Integer, so any view passed to them must carry this tag.
            holder.radioButton.setTag(i);
            holder.timezoneID.setTag(i);


            // Rebound on every call so the captured position i matches the row this recycled view
            // now shows.
            holder.radioButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    itemCheckChanged(v);
                    // Persists the choice first, so the header text below is read back from the
                    // stored value.
                    cityPrefs.setTimezoneCalcul(arrayListID.get(i));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            timezoneName.setText(cityPrefs.getTimezoneCalcul());
                        }
                    });
                }
            });

            return view;
        }

        private void itemCheckChanged(View v) {
            selectedPosition = (Integer) v.getTag();
            notifyDataSetChanged();
        }

        public void itemClickChanged(View v) {
            selectedPosition = (Integer) v.getTag();
            notifyDataSetChanged();
        }

        /**
         * Returns an empty string when nothing is selected, and otherwise also shows a toast.
         */
        public String getSelectedItem() {
            if (selectedPosition != -1) {
                Toast.makeText(context, "Selected Item : " + arrayListID.get(selectedPosition), Toast.LENGTH_SHORT).show();

                return arrayListID.get(selectedPosition);

            } else {
                return "";
            }

        }

        public void deleteSelectedPosition() {

            // Does nothing when no row is selected. Afterwards no row counts as selected.
            if (selectedPosition != -1) {
                arrayListID.remove(selectedPosition);
                selectedPosition = -1;
                notifyDataSetChanged();
            }
        }

        private class ViewHolder {
            private TextView timezoneID;

            private RadioButton radioButton;
        }


    }


    /**
     * Resolves a Location to an address in the country's own language, falling back to the device
     * locale.
     */
    private class ReverseGeocodingTask2 extends AsyncTask<Location, Void, Void> {

        Context mContext;
        List<Address> addresses = null;

        public ReverseGeocodingTask2(Context context) {
            super();


            // Set followings as the class members
            mContext = context;
        }

        @Override
        protected Void doInBackground(Location... params) {

            // getFromLocation blocks on a lookup, so it must stay in doInBackground. At most one
            // result is requested.
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
            Log.e("call Fetchaddress", "second method ");
            // The task must be executed with at least one Location, and only the first is used.
            Location loc = params[0];

            try {
                // Call the synchronous getFromLocation() method.
                addresses = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                // Check that the list is not empty.
                if (addresses.size() > 0) {
                    String countryCode = addresses.get(0).getCountryCode();
                    // The first lookup only supplies the country code. Clearing the list means a
                    // failed second lookup leaves null and onPostExecute does nothing.
                    addresses = null;
                    // Look up a language spoken in the found country
                    String language = null;
                    // Takes the first available locale whose country matches. For example, country
                    // "FR" with a locale fr_FR gives new Locale("fr", "FR").
                    for (Locale locale : Locale.getAvailableLocales()) {
                        // A null country code leaves language null and sends the lookup to the
                        // default-locale branch.
                        if (countryCode != null && locale.getCountry() != null) {
                            if (countryCode.equalsIgnoreCase(locale.getCountry())) {
                                language = locale.getLanguage();
                                break;
                            }
                        }
                    }


                    if (language != null) {
                        Locale locale1 = new Locale(language, countryCode);
                        Geocoder geocoder1 = new Geocoder(mContext, locale1);
                        try {
                            addresses = geocoder1.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                        } catch (IOException | IndexOutOfBoundsException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // language is null.

                        Geocoder geocoder1 = new Geocoder(mContext, Locale.getDefault());
                        try {
                            addresses = geocoder1.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                        } catch (IOException | IndexOutOfBoundsException | NullPointerException e) {
                            e.printStackTrace();
                        }

                    }


                }

            } catch (IOException ioException) {

                // Catch network or other I/O problems.
                ioException.printStackTrace();

            }
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {

            // Runs on the UI thread and does nothing when the lookups failed or found no address.
            if (addresses != null && addresses.size() > 0) {
                final Address address = addresses.get(0);
                String addressText = String.format(
                        "%s, %s, %s",
                        // If there's a street address, add it
                        address.getMaxAddressLineIndex() > 0 ?
                                address.getAddressLine(0) : "",
                        // Locality is usually a city
                        address.getLocality(),
                        // The country of the address
                        address.getCountryName());
                Log.e("nom ville adress", " " + address.getLocality());

                // The code must be stored before getMethodCalcul, which is given the stored value.
                cityPrefs.setCountryIsoCode(address.getCountryCode());
                Log.e("countrycode 2", " " + cityPrefs.getCountryIsoCode());

                getMethodCalcul(cityPrefs.getCountryIsoCode());


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        cityPrefs.setCityName(address.getLocality());
                        citySetting.setText(cityPrefs.getCityName());
                        // The time zone label is refreshed only when the time zone is automatic.
                        if (cityPrefs.isTimeZooneAuto()) {

                            timezoneName.setText(cityPrefs.getTimezoneCalcul());
                        }
                    }
                });


            }

        }
    }


    /**
     * Same lookup as ReverseGeocodingTask2 but without the default-locale retry. Without a
     * matching locale, addresses stays null and nothing is saved.
     */
    private class ReverseGeocodingTask extends AsyncTask<Location, Void, Void> {

        Context mContext;
        List<Address> addresses = null;

        public ReverseGeocodingTask(Context context) {
            super();


            // Set followings as the class members
            mContext = context;
        }

        @Override
        protected Void doInBackground(Location... params) {

            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
            Log.e("call Fetchaddress", "second method ");
            Location loc = params[0];

            try {
                // Call the synchronous getFromLocation() method.
                addresses = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                // Check that the list is not empty.
                if (addresses.size() > 0) {
                    String countryCode = addresses.get(0).getCountryCode();
                    addresses = null;
                    // Look up a language spoken in the found country
                    String language = null;
                    for (Locale locale : Locale.getAvailableLocales()) {
                        if (countryCode != null && locale.getCountry() != null) {
                            if (countryCode.equalsIgnoreCase(locale.getCountry())) {
                                language = locale.getLanguage();
                                break;
                            }
                        }
                    }


                    if (language != null) {
                        Locale locale1 = new Locale(language, countryCode);
                        Geocoder geocoder1 = new Geocoder(mContext, locale1);
                        try {
                            addresses = geocoder1.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                        } catch (IOException | IndexOutOfBoundsException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                }

            } catch (IOException ioException) {

                // Catch network or other I/O problems.
                ioException.printStackTrace();

            }
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {

            if (addresses != null && addresses.size() > 0) {
                final Address address = addresses.get(0);

                Log.e("adresses", " " + addresses);
                String addressText = String.format(
                        "%s, %s, %s",
                        // If there's a street address, add it
                        address.getMaxAddressLineIndex() > 0 ?
                                address.getAddressLine(0) : "",
                        // Locality is usually a city
                        address.getLocality(),
                        // The country of the address
                        address.getCountryName());
                Log.e("nom de la ville", " " + address.getLocality());

                cityPrefs.setCountryIsoCode(address.getCountryCode());
                Log.e("countrycode 2", " " + cityPrefs.getCountryIsoCode());

                getMethodCalcul(cityPrefs.getCountryIsoCode());


                cityPrefs.setCountryIsoCode(address.getCountryCode());

                // Only this task stores the admin area as the region.
                cityPrefs.setCountryRegion(address.getAdminArea());


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        cityPrefs.setCityName(address.getLocality());
                        citySetting.setText(cityPrefs.getCityName());
                        if (cityPrefs.isTimeZooneAuto()) {

                            timezoneName.setText(cityPrefs.getTimezoneCalcul());
                        }

                    }
                });


            }

        }
    }


    private class AddressResultReceiver extends ResultReceiver {

        /**
         * The handler decides which thread onReceiveResult runs on.
         */
        public AddressResultReceiver(Handler handler) {

            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, final Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            // Only result code 1 is handled. Any other code leaves the stored city untouched.
            if (resultCode == 1) {
                // The key must match, spelling included, the one the sender puts in the bundle.
                // resultData must be non-null for code 1.
                Log.e("nom de la ville", " " + resultData.getString(".LOCAITY"));

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        cityPrefs.setCityName(resultData.getString(".LOCAITY"));
                        citySetting.setText(cityPrefs.getCityName());
                    }
                });


            }

        }

    }


}
