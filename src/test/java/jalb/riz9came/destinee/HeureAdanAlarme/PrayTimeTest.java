/*
 * Checks the times that PrayTime.getPrayerTimes computes from what CityPrefs and CalculationMethod
 * store. timesFor writes the coordinates, lets getMethodCalcul pick the method and zone for a
 * country code, then reads the day's six times as H:MM strings. One test checks key order, format,
 * rising order and the place of Dhuhr against solar noon. The other checks that per-prayer offsets
 * and the summer hour shift the times.
 */
package jalb.riz9came.destinee.HeureAdanAlarme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

import jalb.riz9came.destinee.HeurePriereVilles.CalculationMethod;
import jalb.riz9came.destinee.HeurePriereVilles.CityPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrayTimeTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private LinkedHashMap<String, String> timesFor(double lat, double lng, String iso) {
        CityPrefs prefs = new CityPrefs(context);
        prefs.setCityLat(lat);
        prefs.setCityLng(lng);
        CalculationMethod.getMethodCalcul(iso, context);
        return PrayTime.getPrayerTimes(context, 0, 0);
    }

    /**
     * Turns H:MM into minutes since midnight, e.g. 5:07 gives 307.
     */
    private static int minutes(String hm) {
        String[] t = hm.split(":");
        return Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
    }

    @Test
    public void todaysTimesOfTwoCitiesWithTheirCountryMethods() {
        LinkedHashMap<String, String> casablanca = timesFor(33.5731, -7.5898, "MA");
        assertEquals("وزارة الأوقاف المغربية", new CityPrefs(context).getMethodCalcul());
        assertEquals(Arrays.asList("Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha"),
                new ArrayList<>(casablanca.keySet()));
        List<Integer> day = new ArrayList<>();
        for (String time : casablanca.values()) {
            // The hour has no leading zero: 5:07 matches but 05:07 fails, since after a leading 0
            // the next character must be the colon.
            assertTrue(time, time.matches("([0-9]|1[0-9]|2[0-3]):[0-5][0-9]"));
            day.add(minutes(time));
        }
        // Each time must be strictly later than the one before it within the same day.
        for (int i = 1; i < day.size(); i++) {
            assertTrue(casablanca.toString(), day.get(i) > day.get(i - 1));
        }
        // Dhuhr near the solar noon of Casablanca (about 12:30 UTC; Africa/Casablanca is UTC+1,
        // UTC+0 in Ramadan).
        int dhuhr = minutes(casablanca.get("Dhuhr")) - TimeZone.getTimeZone("Africa/Casablanca")
                .getOffset(System.currentTimeMillis()) / 60000;
        // The local Dhuhr minus the zone offset in minutes gives UTC; a 13:30 Dhuhr at UTC+1
        // becomes 12:30, inside the 11:50 to 13:10 window.
        assertTrue(casablanca.toString(), dhuhr > 11 * 60 + 50 && dhuhr < 13 * 60 + 10);

        LinkedHashMap<String, String> paris = timesFor(48.8566, 2.3522, "FR");
        assertEquals("Europe/Paris", new CityPrefs(context).getTimezoneCalcul());
        assertEquals(6, paris.size());
        assertNotEquals(casablanca, paris);
    }

    @Test
    public void perPrayerOffsetsAndTheSummerHourMoveTheTimes() {
        LinkedHashMap<String, String> before = timesFor(30.0444, 31.2357, "EG");
        CityPrefs prefs = new CityPrefs(context);
        prefs.setFajrMin(-75);
        prefs.setIshaMin(5);
        new jalb.riz9came.destinee.GeneralPrefs(context).setSummerHourTime(1);
        LinkedHashMap<String, String> after = PrayTime.getPrayerTimes(context, 0, 0);
        // The summer hour adds 60 to every time and each offset adds its own minutes: Fajr moves
        // 60 - 75 = -15, Isha 60 + 5 = 65 and Dhuhr only 60; these sums assume no time crosses
        // midnight.
        assertEquals(minutes(before.get("Fajr")) + 60 - 75, minutes(after.get("Fajr")));
        assertEquals(minutes(before.get("Dhuhr")) + 60, minutes(after.get("Dhuhr")));
        assertEquals(minutes(before.get("Isha")) + 65, minutes(after.get("Isha")));
    }
}
