/*
 * Drives the three fasting reminders end to end. A tagged alarm broadcast reaches its receiver,
 * which may enqueue a JobIntentService job. The test then runs the service's work by hand and
 * inspects the posted notification, the started screen, the media player, the next alarm and the
 * boot receiver state. today() must come before any broadcast or service run, since it moves the
 * JVM default time zone and the stored Hijri offset that the code reads; tearDown puts the zone
 * and locale back.
 */
package jalb.riz9came.destinee.SyamAlarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.core.app.JobIntentService;
import org.robolectric.RuntimeEnvironment;

import comp.sahaab.hijri.caldroid.PrefsCalendar;

import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The three fasting reminders, each from its own alarm broadcast. "Today" is chosen by the test: the
 * time zone sets the hour of the day, the Hijri offset of the calendar settings sets the Hijri date.
 */
@RunWith(RobolectricTestRunner.class)
public class FastingRemindersTest {

    /**
     * Hijri month numbers as HijrahDate.of takes them, with Muharram as month 1.
     */
    private static final int RAJAB = 7, RAMADAN = 9, MUHARRAM = 1;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is built, before any test changes them, so tearDown can
     * restore them.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();
    /**
     * Filled by the create listener in creation order, so index 0 is the first player created in
     * the test.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // Each data source reports a 1000 ms duration with no preparation delay; without a media
        // info entry the shadow player fails in setDataSource.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    /** Makes the local time of day about hour:00 now, and today the given Hijri day. */
    private void today(int hijriMonth, int hijriDay, int hour) {
        // Milliseconds elapsed since UTC midnight.
        long utcOfDay = System.currentTimeMillis() % 86400000L;
        // Picks an offset in [-12 h, +12 h) that turns the current UTC time of day into hour:00.
        // At 09:30 UTC with hour 17: 17 h - 9.5 h + 12 h = 19.5 h, mod 24 h stays 19.5 h, minus 12
        // h gives +7:30, and 09:30 + 7:30 is 17:00.
        long offset = Math.floorMod(hour * 3600000L - utcOfDay + 43200000L, 86400000L) - 43200000L;
        // The offset is cut to whole minutes, so the local time lands within a minute of hour:00;
        // a fixed-offset zone also keeps daylight saving from shifting it.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((int) (offset / 60000) * 60)));
        // Read after the zone change, so the Gregorian date is today's date in the new zone.
        Calendar c = Calendar.getInstance();
        LocalDate now = LocalDate.of(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        // HijrahDate.now() uses the default zone, so the year agrees with the date above; the
        // target is the given month and day in the current Hijri year.
        int year = HijrahDate.now().get(java.time.temporal.ChronoField.YEAR);
        LocalDate target = LocalDate.from(HijrahDate.of(year, hijriMonth, hijriDay));
        // Stores the day gap from today to the target, negative when the target has passed. For
        // example, if today is 3 Rajab and the target is 11 Rajab, 8 is stored.
        new PrefsCalendar(app).setHijriDateM((int) ChronoUnit.DAYS.between(now, target));
    }

    /**
     * Today's wall time at hour:minute in the default zone, for comparison with alarm trigger
     * times.
     */
    private static long todayAt(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private void broadcast(Class<?> receiver, String tag, long time) {
        // prayer_time carries when the alarm was meant to fire; the tests pass the current time,
        // or ten minutes earlier to reach the late branch.
        app.sendBroadcast(new Intent(app, receiver).putExtra("prayer_name", tag).putExtra("prayer_time", time));
        // Runs the receiver's onReceive, queued on the main looper, before the test checks its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean enqueued(int jobId) {
        JobScheduler js = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // A pending job under this id shows that the receiver enqueued its service work.
        return js.getPendingJob(jobId) != null;
    }

    private <S extends JobIntentService> void runService(Class<S> service, String tag) {
        // The service is only created, never started; its work runs through a direct onHandleWork
        // call, so nothing depends on the job scheduler executing JobIntentService work.
        ServiceController<S> c = Robolectric.buildService(service).create();
        S s = c.get();
        Intent work = new Intent(app, service).putExtra("prayer_name", tag);
        // Only the check for the class passed in matches.
        if (s instanceof SyamWhiteDaysSchedulingService) ((SyamWhiteDaysSchedulingService) s).onHandleWork(work);
        if (s instanceof SyamLunSchedulingService) ((SyamLunSchedulingService) s).onHandleWork(work);
        if (s instanceof SyamAchoraDaySchedulingService) ((SyamAchoraDaySchedulingService) s).onHandleWork(work);
        c.destroy();
    }

    private Notification notification(int id) {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Null when no notification with this id was posted, which is what the Ramadan branches
        // rely on.
        return shadowOf(nm).getNotification(id);
    }

    private static String text(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** The reminder opens its screen, both from the notification and at once. */
    private void assertOpens(Notification n, Class<?> screen, int titleRes) {
        // The notification's tap intent must target the screen, and the same screen must also have
        // been started directly.
        assertEquals(screen.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Sound must have begun: the first recorded media player is in the STARTED state.
        assertFalse(players.isEmpty());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // Building the started screen lets its title be checked against the given string resource.
        android.app.Activity a = Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), started).setup().get();
        assertEquals(app.getString(titleRes), String.valueOf(a.getTitle()));
    }

    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    /** The alarms going to one receiver: the boot broadcast also wakes the other features' boot receivers. */
    private List<ShadowAlarmManager.ScheduledAlarm> alarms(Class<?> receiver) {
        List<ShadowAlarmManager.ScheduledAlarm> l = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm a : alarms()) {
            // Matches by the component of the intent saved in each alarm's PendingIntent.
            if (receiver.getName().equals(shadowOf(a.operation).getSavedIntent().getComponent().getClassName())) l.add(a);
        }
        return l;
    }

    private boolean bootEnabled(Class<?> boot) {
        // True only for the explicit enabled state; the default state does not count.
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, boot))
                == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    }

    @Test
    public void whiteDaysReminderOnThe11thPostsNotificationThatOpensItsScreen() {
        today(RAJAB, 11, 17);
        broadcast(WhiteDaysSyaAlarmReceiver.class, "twoDays", System.currentTimeMillis());
        // A pending job under 10033 shows the on-time broadcast enqueued the white days work.
        assertTrue(enqueued(10033));
        runService(SyamWhiteDaysSchedulingService.class, "twoDays");

        Notification n = notification(255);
        assertEquals("صيام الأيام البيض", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("تذكير بصيام الأيام البيض بعد يومين من شهر رَجَب", text(n));
        assertOpens(n, FastingWhiteDayActivity.class, jalb.riz9came.destinee.R.string.syam_13_14_15_noti);
        // the next alarm: today 17:50, two days before the 13th
        assertEquals(todayAt(17, 50), alarms().get(0).triggerAtTime);
        // Arming the next alarm also left the boot receiver enabled, so it can re-arm after a
        // restart.
        assertTrue(bootEnabled(SyamWhiteDaysBootReceiver.class));
    }

    @Test
    public void whiteDaysBranches() {
        // delivered ten minutes late (e.g. after the phone was off): no reminder, the next alarm is set
        today(RAJAB, 11, 10);
        // Late delivery: prayer_time is ten minutes before now.
        broadcast(WhiteDaysSyaAlarmReceiver.class, "twoDays", System.currentTimeMillis() - 600000L);
        assertFalse(enqueued(10033));
        assertEquals(todayAt(17, 50), alarms().get(0).triggerAtTime);
        // after a reboot the boot receiver sets it again
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Cancelled first, so the alarm found afterwards can only have come from the boot
        // receiver.
        am.cancel(alarms().get(0).operation);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, SyamWhiteDaysBootReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        // Filtered to this receiver's alarms, which leaves out any set by other features.
        assertEquals(todayAt(17, 50), alarms(WhiteDaysSyaAlarmReceiver.class).get(0).triggerAtTime);

        // the 12th: one day before
        today(RAJAB, 12, 10);
        // The 12th with tag oneDay gives the "tomorrow" text.
        runService(SyamWhiteDaysSchedulingService.class, "oneDay");
        assertEquals("تذكير بصيام الأيام البيض غدا من شهر رَجَب", text(notification(255)));

        // in Ramadan nothing is shown
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        today(RAMADAN, 11, 10);
        runService(SyamWhiteDaysSchedulingService.class, "twoDays");
        assertNull(notification(255));

        // past the white days (their dates gone or not in this month): nothing armed in the past
        am.cancel(alarms(WhiteDaysSyaAlarmReceiver.class).get(0).operation);
        // At 19:00 on the 13th, today's 17:50 reminder time has passed, so any alarm set must lie
        // in the future.
        today(RAJAB, 13, 19);
        new WhiteDaysSyaAlarmReceiver().setAlarm(app);
        // Also passes when no alarm is set at all; the loop only rules out triggers in the past.
        for (ShadowAlarmManager.ScheduledAlarm a : alarms(WhiteDaysSyaAlarmReceiver.class)) {
            assertTrue(a.triggerAtTime > System.currentTimeMillis());
        }
    }

    @Test
    public void mondayThursdayReminderPostsNotificationThatOpensItsScreen() {
        today(RAJAB, 20, 10);
        broadcast(SyamLunJeuDays.class, "oneDay", System.currentTimeMillis());
        // A pending job under 10053 shows the Monday/Thursday work was enqueued.
        assertTrue(enqueued(10053));
        runService(SyamLunSchedulingService.class, "oneDay");

        Notification n = notification(222);
        assertEquals("صيام الاثنين والخميس", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("تذكير بصيام يوم الاثنين غدا", text(n));
        assertOpens(n, FastingLunJeuActivity.class, jalb.riz9came.destinee.R.string.syam_lundi_jeudi_noti);
    }

    @Test
    public void mondayThursdayBranches() {
        // a chosen time later today is armed on the next day before a Monday or a Thursday
        today(RAJAB, 20, 10);
        AppSetting2 setting = new AppSetting2(app);
        // A user-chosen time of 12:00 replaces the default reminder time.
        setting.setMonSatChangeTime(true);
        setting.setMonSatHour(12);
        setting.setMonSatMinutes(0);
        // Ten minutes late, so no job is enqueued, though the next alarm is still armed.
        broadcast(SyamLunJeuDays.class, "twoDaysJeu", System.currentTimeMillis() - 600000L);
        assertFalse(enqueued(10053));
        Calendar dayBefore = Calendar.getInstance();
        dayBefore.setTimeInMillis(todayAt(12, 0));
        // The expected trigger starts at today 12:00 and moves forward a day while it falls on
        // Monday, Thursday or Friday. For example, on a Thursday it steps to Friday, then to
        // Saturday at 12:00.
        while (dayBefore.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY || dayBefore.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY
                || dayBefore.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            dayBefore.add(Calendar.DAY_OF_YEAR, 1);
        }
        // Exactly one alarm is armed.
        assertEquals(1, alarms().size());
        assertEquals(dayBefore.getTimeInMillis(), alarms().get(0).triggerAtTime);
        assertTrue(bootEnabled(SyamLunBootReceiver.class));

        // Tuesday / Wednesday texts name Thursday
        runService(SyamLunSchedulingService.class, "twoDaysJeu");
        assertEquals("تذكير بصيام يوم الخميس بعد يومين", text(notification(222)));

        // in Ramadan nothing is shown
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        today(RAMADAN, 20, 10);
        // Tag oneDayJeu in Ramadan must post nothing.
        runService(SyamLunSchedulingService.class, "oneDayJeu");
        assertNull(notification(222));
    }

    @Test
    public void ashuraReminderOn7MuharramPostsNotificationThatOpensItsScreen() {
        today(MUHARRAM, 7, 17);
        broadcast(AchoraaDaySyaAlarmReceiver.class, "twoDays", System.currentTimeMillis());
        // A pending job under 10023 shows the Ashura work was enqueued.
        assertTrue(enqueued(10023));
        runService(SyamAchoraDaySchedulingService.class, "twoDays");

        Notification n = notification(211);
        assertEquals("صيام تاسوعاء وعاشوراء", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("تذكير بصيام تاسوعاء وعاشوراء بعد يومين من شهر مُحَرَّم", text(n));
        assertOpens(n, FastingAshoraActivity.class, jalb.riz9came.destinee.R.string.syam_achora__noti);
        assertEquals(todayAt(18, 20), alarms().get(0).triggerAtTime);
        assertTrue(bootEnabled(SyamAchoraBootReceiver.class));
    }

    @Test
    public void ashuraBranches() {
        // the 8th, before the time: one day before
        today(MUHARRAM, 8, 10);
        // Arms the alarm directly, with no broadcast.
        new AchoraaDaySyaAlarmReceiver().setAlarm(app);
        assertEquals(todayAt(18, 20), alarms().get(0).triggerAtTime);
        runService(SyamAchoraDaySchedulingService.class, "oneDay");
        assertEquals("تذكير بصيام تاسوعاء وعاشوراء غدا من شهر مُحَرَّم", text(notification(211)));

        // the 8th after the time: both dates gone, nothing is armed (a past alarm would fire again and again)
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Cancelled first, so an empty list afterwards means nothing new was armed.
        am.cancel(alarms().get(0).operation);
        today(MUHARRAM, 8, 19);
        new AchoraaDaySyaAlarmReceiver().setAlarm(app);
        assertTrue(alarms().isEmpty());

        // a month without Muharram: no date, no alarm
        today(RAJAB, 1, 10);
        new AchoraaDaySyaAlarmReceiver().setAlarm(app);
        assertTrue(alarms().isEmpty());
    }
}
