/*
 * Drives the location settings screen under Robolectric through four scenarios. The first is an
 * automatic fix resolved to a city by a shadowed geocoder. The second sweeps every country code
 * through both zone tables. The third sets a manual city, then a chosen zone, then the automatic
 * zone. The fourth picks a method from the dashboard round trip. Each test seeds CityPrefs before
 * building the activity, then checks both the stored preferences and the shown text. The geocoder
 * shadow's static place is shared by every lookup and must be put back to null after use.
 */
package jalb.riz9came.destinee.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Consumer;

import jalb.riz9came.destinee.HeureAdanAlarme.PrayTime;
import jalb.riz9came.destinee.HeurePriereVilles.CalculationMethod;
import jalb.riz9came.destinee.HeurePriereVilles.CityPrefs;
import jalb.riz9came.destinee.HeurePriereVilles.DashboardActivity;
import jalb.riz9came.destinee.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingLocationTest {

    private final Application context = RuntimeEnvironment.getApplication();

    /** The geocoder of the host: Marseille, France, wherever asked, unless a test names another place. */
    @Implements(Geocoder.class)
    public static class MarseilleGeocoder {
        /**
         * Overrides the default address for every lookup while set, so a test that sets it has to
         * clear it before any later lookup that expects Marseille.
         */
        static Address place;

        /**
         * Geocoder.isPresent() answers true here, so code that checks it before geocoding goes on
         * to call getFromLocation.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores the coordinates and maxResults: each lookup answers with one address, either the
         * test-set place or a Marseille, FR address built fresh on each call.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            if (place != null) {
                return Collections.singletonList(place);
            }
            Address address = new Address(Locale.FRANCE);
            address.setLocality("Marseille");
            address.setCountryCode("FR");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = MarseilleGeocoder.class)
    public void locationFixAndGeocoderGiveTheCityAndItsCountryDefaults() throws Exception {
        // Approximate location alone is enough: nothing is asked for again.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Turns the GPS provider on in the shadow LocationManager, so a provider check during
        // setup finds one enabled.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Stored before the activity is built, so setup already sees automatic mode.
        new CityPrefs(context).setCityMode("auto");
        SettingLocation activity = Robolectric.buildActivity(SettingLocation.class).setup().get();
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // Google Play services is not on the host: its location callback hands the fix over.
        CityPrefs prefs = new CityPrefs(context);
        // The screen's own handling of the fix stores the name, coordinates, country code, method
        // and zone; the lines below read them back through prefs.
        locate(activity, 43.2965, 5.3698, "Marseille");

        assertEquals("Marseille", ((TextView) activity.findViewById(R.id.city_setting)).getText().toString());
        assertEquals(43.2965, prefs.getCityLat(), 1e-4);
        assertEquals("FR", prefs.getCountryIsoCode());
        // Country code FR selects the France calculation method, stored under its Arabic label.
        assertEquals("اتحاد المنظمات الإسلامية بفرنسا (UOIF)", prefs.getMethodCalcul());
        assertEquals("Europe/Paris", ((TextView) activity.findViewById(R.id.timezone_name)).getText().toString());
        // The default passed here is true, so a missing key would fail; the handled fix must have
        // written false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("firsttime_open", true));
        // The prayer times map for the stored city must hold six entries.
        assertEquals(6, PrayTime.getPrayerTimes(context, 0, 0).size());

        // The first fix in a state takes that state's zone.
        MarseilleGeocoder.place = new Address(Locale.US);
        MarseilleGeocoder.place.setLocality("Denver");
        MarseilleGeocoder.place.setAdminArea("Colorado");
        MarseilleGeocoder.place.setCountryCode("US");
        locate(activity, 39.7392, -104.9903, "Denver");
        // Cleared at once, so later lookups in this or another test get Marseille again.
        MarseilleGeocoder.place = null;
        // Colorado as admin area with country US yields America/Denver rather than another US
        // zone.
        assertEquals("America/Denver", ((TextView) activity.findViewById(R.id.timezone_name)).getText().toString());

        // Back leaves through the dashboard: the started intent names DashboardActivity and
        // carries setting=sett.
        activity.onBackPressed();
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("sett", back.getStringExtra("setting"));
    }

    /** Google Play services is not on the host: its location callback hands the fix over. */
    private void locate(SettingLocation activity, double latitude, double longitude, String city) throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The activity keeps its LocationCallback in a private field that is read by reflection;
        // renaming mLocationCallback makes this helper throw NoSuchFieldException.
        Field callback = SettingLocation.class.getDeclaredField("mLocationCallback");
        callback.setAccessible(true);
        ((LocationCallback) callback.get(activity)).onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        // Polls up to 50 times, 50 ms apart (about 2.5 s), until the stored city name matches,
        // reading a fresh CityPrefs each round. Each round idles the main looper so work posted
        // from another thread gets run. If the name never matches, the loop simply ends and the
        // caller's asserts fail.
        for (int i = 0; i < 50 && !city.equals(new CityPrefs(context).getCityName()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // One more idle runs anything posted after the name was stored, such as updates to the
        // shown views.
        ShadowLooper.idleMainLooper();
    }

    /** Each country's zone exists and keeps the offsets of one of that country's zones in winter and summer. */
    @Test
    public void everyCountryAndRegionGetsAZoneOfItsOwn() {
        CityPrefs prefs = new CityPrefs(context);
        prefs.setCityMode("auto");
        SettingLocation activity = Robolectric.buildActivity(SettingLocation.class).setup().get();
        // Zone IDs known to java.util.TimeZone, used to check that each chosen zone exists on this
        // JVM.
        List<String> known = Arrays.asList(TimeZone.getAvailableIDs());
        // Each row holds country code, admin area, city name and expected zone. The two Ontario
        // rows differ only by city: Kenora gives America/Winnipeg and Toronto gives
        // America/Toronto.
        String[][] regions = {{"US", "Colorado", "", "America/Denver"}, {"US", "Arizona", "", "America/Phoenix"},
                {"US", "Guam", "", "Pacific/Guam"}, {"AU", "Western Australia", "", "Australia/Perth"},
                {"AU", "South Australia", "", "Australia/Adelaide"}, {"AU", "Queensland", "", "Australia/Brisbane"},
                {"CA", "Ontario", "Kenora", "America/Winnipeg"}, {"CA", "Ontario", "Toronto", "America/Toronto"},
                {"SZ", "", "", "Africa/Johannesburg"}};
        // Runs the same checks on both tables, the static one in CalculationMethod and the
        // activity's own; each accept call is expected to store a zone in prefs as a side effect.
        for (Consumer<String> table : Arrays.<Consumer<String>>asList(code -> CalculationMethod.getMethodCalcul(code, context), activity::getMethodCalcul)) {
            // Resets the region before each sweep, because the regions loop leaves the last row's
            // region and city name in prefs.
            prefs.setCountryRegion("New York");
            for (String code : Locale.getISOCountries()) {
                table.accept(code);
                String zone = prefs.getTimezoneCalcul();
                // London is also the fallback of a country with no branch; the US outlying islands keep New York's.
                if (zone.equals("Europe/London") || code.equals("UM")) {
                    continue;
                }
                Set<String> countryOffsets = new HashSet<>();
                // The ICU zones of this country give the set of offset pairs the chosen zone must
                // match. Any zone with the same clock times passes, even if it is not the
                // country's main zone.
                for (String id : android.icu.util.TimeZone.getAvailableIDs(code)) {
                    countryOffsets.add(offsets(id));
                }
                assertTrue(code + " " + zone, known.contains(zone) && countryOffsets.contains(offsets(zone)));
            }
            for (String[] region : regions) {
                // Region and city name go in before the lookup, because the US, AU and CA rows are
                // told apart only by them.
                prefs.setCountryRegion(region[1]);
                prefs.setCityName(region[2]);
                table.accept(region[0]);
                assertEquals(region[3], prefs.getTimezoneCalcul());
            }
        }
    }

    /**
     * Encodes a zone's UTC offsets, in milliseconds, at two fixed instants as "first/second". For
     * example, a zone one hour ahead of UTC at both instants gives "3600000/3600000". Zones with
     * the same standard offset but different daylight rules therefore compare unequal.
     */
    private static String offsets(String zone) {
        TimeZone timeZone = TimeZone.getTimeZone(zone);
        return timeZone.getOffset(1768478400000L) + "/" + timeZone.getOffset(1784116800000L);
    }

    @Test
    public void manualCityAndChosenOrAutomaticTimeZone() {
        CityPrefs prefs = new CityPrefs(context);
        prefs.setCityMode("manuel");
        prefs.setCityName("دبي");
        prefs.setCityLat(25.2048);
        prefs.setCityLng(55.2708);
        prefs.setCountryIsoCode("AE");
        prefs.setTimeZooneAuto(false);
        SettingLocation activity = Robolectric.buildActivity(SettingLocation.class).setup().get();
        // Setup fills the method from the stored country code AE; no fix is involved in manual
        // mode.
        assertEquals("منطقة الخليج", prefs.getMethodCalcul());
        assertEquals(6, PrayTime.getPrayerTimes(context, 0, 0).size());
        assertFalse(prefs.getStatusTimezoneCalcul());

        // A chosen zone is stored and shown.
        activity.findViewById(R.id.choose_timezone).performClick();
        ListView zones = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Uses the zone's index in CalculationMethod.timezoneID as the row position in the
        // dialog's list. getView renders that row on its own so its radio button can be clicked.
        int riyadh = java.util.Arrays.asList(jalb.riz9came.destinee.HeurePriereVilles.CalculationMethod.timezoneID).indexOf("Asia/Riyadh");
        View row = zones.getAdapter().getView(riyadh, null, zones);
        row.findViewById(R.id.radiobutton).performClick();
        assertEquals("Asia/Riyadh", prefs.getTimezoneCalcul());
        assertEquals("Asia/Riyadh", ((TextView) activity.findViewById(R.id.timezone_name)).getText().toString());

        // Back to the automatic zone: the country's zone again.
        activity.findViewById(R.id.auto_timezone).performClick();
        // The automatic button sets the flag back and recomputes the zone from country AE.
        assertTrue(prefs.isTimeZooneAuto());
        assertEquals("Asia/Dubai", prefs.getTimezoneCalcul());

        // Manual location leaves this screen: GetCitySetting is started and this activity
        // finishes.
        activity.findViewById(R.id.location_manuel).performClick();
        assertEquals(GetCitySetting.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void methodChosenFromTheMainScreenChangesTheShownFajrAndIsha() {
        // commit() writes synchronously, so the dashboard built next already reads the flag as
        // false.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("firsttime_open", false).commit();
        CityPrefs prefs = new CityPrefs(context);
        prefs.setCityMode("manuel");
        prefs.setCityName("الدار البيضاء");
        prefs.setCityLat(33.5731);
        prefs.setCityLng(-7.5898);
        prefs.setCountryIsoCode("MA");
        // The dashboard gets isocode MA as an intent extra as well as the stored country code.
        DashboardActivity main = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(context, DashboardActivity.class).putExtra("isocode", "MA")).setup().get();
        // The shown prayer times, one per line; the asserts below take Fajr at index 0 and compare
        // index 5 too.
        String[] before = ((TextView) main.findViewById(R.id.prayer_times)).getText().toString().split("\n");

        main.findViewById(R.id.setting_location).performClick();
        // The intent the dashboard started is handed to Robolectric, so the settings screen gets
        // the same extras it would on a device.
        SettingLocation activity = Robolectric.buildActivity(SettingLocation.class, shadowOf(main).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.method_name).performClick();
        ListView methods = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Uses the method's index in CalculationMethod.methodCalcul as the position in the
        // dialog's list.
        int league = java.util.Arrays.asList(CalculationMethod.methodCalcul).indexOf(CalculationMethod.MUSLIM_LEAGUE);
        methods.performItemClick(methods.getAdapter().getView(league, null, methods), league, league);
        assertEquals(activity.getString(R.string.choose_method, CalculationMethod.MUSLIM_LEAGUE),
                ((TextView) activity.findViewById(R.id.method_name)).getText().toString());

        activity.onBackPressed();
        // The intent started on back builds a fresh dashboard, which recomputes the times with the
        // new method.
        main = Robolectric.buildActivity(DashboardActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        String[] after = ((TextView) main.findViewById(R.id.prayer_times)).getText().toString().split("\n");
        assertNotEquals(before[0], after[0]);
        assertNotEquals(before[5], after[5]);
        // Each line ends with its time after a double space. The greedy pattern removes everything
        // up to the last such gap, so "Fajr  05:12" becomes "05:12".
        assertEquals(PrayTime.getPrayerTimes(context, 0, 0).get("Fajr"), after[0].replaceAll(".*  ", ""));
    }
}
