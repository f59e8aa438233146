/*
 * Walks the city pickers through their activities. The first-run path goes from ModeLocation
 * through the GetCity list, its search filter and a click that stores the city, then on to
 * DashboardActivity. The second test follows the back and click routes of the settings pickers.
 * Each step reads, from its shadow, the intent the previous activity started, builds the next
 * activity from it, and checks CityPrefs and the default preferences between steps.
 */
package jalb.riz9came.destinee.HeurePriereVilles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import jalb.riz9came.destinee.R;
import jalb.riz9came.destinee.Settings.GetCitySetting;
import jalb.riz9came.destinee.Settings.SettingLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a fresh row view for the position, with no view to reuse, and reads the text of its
     * R.id.label view.
     */
    private static String label(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.label)).getText().toString();
    }

    @Test
    public void firstRunManualCityReachesCityPrefsAndTheMainScreen() throws Exception {
        ModeLocation mode = Robolectric.buildActivity(ModeLocation.class).setup().get();
        // Choosing manual mode on first run leads to GetCityFirstTime.
        mode.findViewById(R.id.mode_manual).performClick();
        Intent next = shadowOf(mode).getNextStartedActivity();
        assertEquals(GetCityFirstTime.class.getName(), next.getComponent().getClassName());

        GetCity picker = Robolectric.buildActivity(GetCity.class).setup().get();
        ListView list = picker.findViewById(R.id.listview);
        // The unfiltered list holds 10 cities; the first label is checked below.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("الجزائر", label(list, 0));

        // Typing in the search box filters the list.
        Toolbar toolbar = picker.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.search_bar).getActionView()).setQuery("باريس", false);
        // Filter results reach the list through the main looper after work done on another thread,
        // so this polls up to 40 times, 50 ms apart, idling the looper each time, and stops once
        // one row is left.
        for (int i = 0; i < 40 && list.getAdapter().getCount() != 1; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, list.getAdapter().getCount());
        // Clicking the remaining row stores the city, marks first run as done and finishes the
        // picker.
        list.getAdapter().getView(0, null, list).performClick();

        CityPrefs prefs = new CityPrefs(context);
        assertEquals("باريس", prefs.getCityName());
        assertEquals(48.8566, prefs.getCityLat(), 1e-4);
        assertEquals("FR", prefs.getCountryIsoCode());
        assertEquals("manuel", prefs.getCityMode());
        // The first-run flag must now read false; the default true is returned only when the key
        // is absent.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("firsttime_open", true));
        assertTrue(picker.isFinishing());

        Intent dashboard = shadowOf(picker).getNextStartedActivity();
        // The dashboard is built from the intent the picker started; on launch it sets the method
        // and zone for FR, which are checked after it.
        DashboardActivity main = Robolectric.buildActivity(DashboardActivity.class, dashboard).setup().get();
        assertEquals("باريس", ((TextView) main.findViewById(R.id.city_name)).getText().toString());
        assertEquals("اتحاد المنظمات الإسلامية بفرنسا (UOIF)", prefs.getMethodCalcul());
        assertEquals("Europe/Paris", prefs.getTimezoneCalcul());
        assertTrue(((TextView) main.findViewById(R.id.prayer_times)).getText().toString().contains("الفجر"));
    }

    @Test
    public void settingPickersReturnToTheLocationSettings() {
        GetCitySetting setting = Robolectric.buildActivity(GetCitySetting.class).setup().get();
        ListView list = setting.findViewById(R.id.listview);
        // Picking the first row from settings starts SettingLocation with the stored country code
        // in the isocode extra.
        list.getAdapter().getView(0, null, list).performClick();
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(SettingLocation.class.getName(), next.getComponent().getClassName());
        assertEquals(new CityPrefs(context).getCountryIsoCode(), next.getStringExtra("isocode"));

        GetCitySettingDashbo dashbo = Robolectric.buildActivity(GetCitySettingDashbo.class).setup().get();
        // Back from each picker goes to a fixed screen: SettingLocation here, and ModeLocation for
        // the first-run picker.
        dashbo.onBackPressed();
        assertEquals(SettingLocation.class.getName(), shadowOf(dashbo).getNextStartedActivity().getComponent().getClassName());

        GetCityFirstTime first = Robolectric.buildActivity(GetCityFirstTime.class).setup().get();
        first.onBackPressed();
        assertEquals(ModeLocation.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        ModeLocation mode = Robolectric.buildActivity(ModeLocation.class).setup().get();
        // Automatic mode stores auto and goes straight to SettingLocation.
        mode.findViewById(R.id.mode_auto).performClick();
        assertEquals(SettingLocation.class.getName(), shadowOf(mode).getNextStartedActivity().getComponent().getClassName());
        assertEquals("auto", new CityPrefs(context).getCityMode());
    }
}
