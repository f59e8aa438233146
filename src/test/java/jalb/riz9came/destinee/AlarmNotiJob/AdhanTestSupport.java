package jalb.riz9came.destinee.AlarmNotiJob;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import jalb.riz9came.destinee.HeureAdanAlarme.PrayTime;
import jalb.riz9came.destinee.HeurePriereVilles.CityPrefs;

/** Shared set-up of the adhan tests: a city, its zone, and reading back the alarms. */
public class AdhanTestSupport {

    /** Stores the city and makes its zone the device's. */
    public static Application city(double lat, double lng, String zone) {
        Application app = RuntimeEnvironment.getApplication();
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        CityPrefs prefs = new CityPrefs(app);
        prefs.setCityLat(lat);
        prefs.setCityLng(lng);
        prefs.setTimezoneCalcul(zone);
        prefs.setCityName("Casablanca");
        return app;
    }

    /**
     * A city on the same latitude whose clock keeps its own mean solar time, placed where it is now
     * the given minute of the day there.
     */
    public static Application cityAt(int minuteOfDay) {
        int offset = (int) Math.floorMod(minuteOfDay - System.currentTimeMillis() / 60000 + 720, 1440L) - 720;
        return city(33.5731, offset / 4.0, String.format(Locale.ROOT, "GMT%c%02d:%02d",
                offset < 0 ? '-' : '+', Math.abs(offset) / 60, Math.abs(offset) % 60));
    }

    /** The alarm set for the receiver class, or null. */
    public static ShadowAlarmManager.ScheduledAlarm alarmFor(Class<?> receiver) {
        AlarmManager am = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
            PendingIntent pi = alarm.operation;
            Intent intent = pi == null ? null : shadowOf(pi).getSavedIntent();
            if (intent != null && intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(receiver.getName())) {
                return alarm;
            }
        }
        return null;
    }

    public static Intent intentOf(ShadowAlarmManager.ScheduledAlarm alarm) {
        return shadowOf(alarm.operation).getSavedIntent();
    }

    /** Today's time of the named prayer. */
    public static long todayAt(String name) {
        Map<String, String> times = PrayTime.getPrayerTimes(RuntimeEnvironment.getApplication(), 0, 0);
        String[] hm = times.get(name).split(":");
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        cal.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /** The first moment after now at which one of the named prayers falls (today or tomorrow). */
    public static long nextOf(String... names) {
        long now = System.currentTimeMillis();
        long best = Long.MAX_VALUE;
        for (String name : names) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(todayAt(name));
            if (cal.getTimeInMillis() <= now) cal.add(Calendar.DAY_OF_YEAR, 1);
            best = Math.min(best, cal.getTimeInMillis());
        }
        return best;
    }
}
