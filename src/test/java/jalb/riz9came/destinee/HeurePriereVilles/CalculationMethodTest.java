/*
 * Checks how CalculationMethod.getMethodCalcul fills CityPrefs from a country code: the method
 * name, the time zone and the extreme-latitude flag, plus, through PrayTime, the effect of the
 * madhab on Asr. Each test writes the coordinates and related preferences first, then calls
 * getMethodCalcul and reads the preferences back. The order of set, call and check therefore
 * matters.
 */
package jalb.riz9came.destinee.HeurePriereVilles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import jalb.riz9came.destinee.HeureAdanAlarme.PrayTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalculationMethodTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for each test, so each test gets its own CityPrefs wrapper.
     */
    private final CityPrefs prefs = new CityPrefs(context);

    private static int minutes(String hm) {
        String[] t = hm.split(":");
        return Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
    }

    @Test
    public void canadianZonesFollowTheRegionOnlyInAutomaticMode() {
        prefs.setCityLat(45.5017);
        prefs.setCityLng(-73.5673);
        prefs.setCityMode("auto");
        prefs.setCountryRegion("Quebec");
        // In automatic mode the Canadian region chooses the zone: Quebec gives America/Montreal.
        CalculationMethod.getMethodCalcul("CA", context);
        assertEquals("الجمعية الإسلامية بأمريكا الشمالية", prefs.getMethodCalcul());
        assertEquals("America/Montreal", prefs.getTimezoneCalcul());

        prefs.setCountryRegion("Ontario");
        // The three-letter code CAN is treated like CA, and Ontario gives America/Toronto.
        CalculationMethod.getMethodCalcul("CAN", context);
        assertEquals("America/Toronto", prefs.getTimezoneCalcul());

        prefs.setCityMode("manuel");
        prefs.setCountryRegion("Alberta");
        // In manual mode the region Alberta is ignored and the zone from the previous call stays.
        CalculationMethod.getMethodCalcul("CA", context);
        assertEquals("America/Toronto", prefs.getTimezoneCalcul());
    }

    @Test
    public void countryDefaultsKeepWhatTheUserChoseAndFallBack() {
        // No location yet and no country: the Muslim World League.
        prefs.setMethodCalcul("وزارة الأوقاف المغربية");
        // A null code replaces the stored method with MUSLIM_LEAGUE.
        CalculationMethod.getMethodCalcul(null, context);
        assertEquals(CalculationMethod.MUSLIM_LEAGUE, prefs.getMethodCalcul());

        prefs.setCityLat(21.3891);
        prefs.setCityLng(39.8579);
        prefs.setStatusTimezoneCalcul(false);
        prefs.setTimezoneCalcul("Asia/Dubai");
        // The lower-case code sa still matches; with the zone status false, the method is set but
        // the stored Asia/Dubai zone is kept.
        CalculationMethod.getMethodCalcul("sa", context);
        assertEquals("جامعة أم القرى بمكة المكرمة", prefs.getMethodCalcul());
        assertEquals("Asia/Dubai", prefs.getTimezoneCalcul());

        prefs.setStatusTimezoneCalcul(true);
        // An unknown code with the zone status true falls back to MUSLIM_LEAGUE and Europe/London.
        CalculationMethod.getMethodCalcul("ZZ", context);
        assertEquals(CalculationMethod.MUSLIM_LEAGUE, prefs.getMethodCalcul());
        assertEquals("Europe/London", prefs.getTimezoneCalcul());
    }

    @Test
    public void highLatitudeAndHanafiMadhabChangeTheTimes() {
        prefs.setCityLat(48.49);
        prefs.setCityLng(2.35);
        // At latitude 48.49 the extreme-latitude method stays off, while 52.52 below turns it on.
        CalculationMethod.setLatforMethod(context);
        assertFalse(prefs.isLatitudeExtremeMethodOn());
        prefs.setCityLat(52.52);
        prefs.setCityLng(13.405);
        CalculationMethod.getMethodCalcul("DE", context);
        assertTrue(prefs.isLatitudeExtremeMethodOn());
        assertEquals(6, PrayTime.getPrayerTimes(context, 0, 0).size());

        prefs.setCityLat(34.5553);
        prefs.setCityLng(69.2075);
        CalculationMethod.getMethodCalcul("AF", context);
        // The AF defaults give a Hanafi Asr; after the madhab preference is switched, Asr must
        // come more than 20 minutes earlier.
        String hanafiAsr = PrayTime.getPrayerTimes(context, 0, 0).get("Asr");
        prefs.setMadhab("مذهب الجمهور");
        String shafiiAsr = PrayTime.getPrayerTimes(context, 0, 0).get("Asr");
        assertTrue(hanafiAsr + " vs " + shafiiAsr, minutes(hanafiAsr) - minutes(shafiiAsr) > 20);
    }
}
