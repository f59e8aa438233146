/*
 * Handles the scheduled prayer-alarm broadcast and chains the next one. onReceive reads the
 * "prayer_name" and "prayer_time" extras and the AppSetting2 switches. It then starts the adan
 * either through AdanSalaatSchedulingService or through a direct notification plus
 * AzanAlarmActivityJobIntent. It skips playback when the broadcast arrives more than a minute away
 * from its scheduled time, and then calls setAlarm. setAlarm parses today's times from PrayTime,
 * picks the next enabled prayer (rolling over to tomorrow when none is left today), registers one
 * RTC_WAKEUP alarm back to this receiver carrying those same two extras, and enables
 * AdanSalaatBootReceiver. cancelAlarm removes that alarm and disables the boot receiver.
 */
package jalb.riz9came.destinee.HeureAdanAlarme;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.text.format.DateUtils;
import android.util.Log;

import jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer;
import jalb.riz9came.destinee.AlarmNotiJob.AdhanPrayerNotification;
import jalb.riz9came.destinee.AlarmNotiJob.PendingIntentCreator;
import jalb.riz9came.destinee.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.TimeZone;

import javax.inject.Inject;

public class AdanSalaatAlarmReceiver extends BroadcastReceiver implements Constants {

    /**
     * These fields carry over only between calls made on the same receiver instance. setAlarm
     * fills both, and cancelAlarm rebuilds each one when it is null.
     */
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent = null;

    AdhanPlayer adhanPlayer;
    @Inject AdhanPrayerNotification adhanPrayerNotification;

    @Override
    public void onReceive(Context context, Intent intent) {
        Calendar currentCal = Calendar.getInstance();
        AppSetting2 appSetting = new AppSetting2(context);

        String prayerName = intent.getStringExtra("prayer_name");

        // -1 means the extra is missing, and late then stays false. The test uses the absolute
        // difference, so early delivery counts too. Example: scheduled for 12:30:00 and delivered
        // at 12:31:30 gives 90,000 ms, which is more than 60,000, so nothing plays but the next
        // alarm is still set.
        long timeInMillis = intent.getLongExtra("prayer_time", -1);
        boolean late = false;
        if(timeInMillis != -1 && Math.abs(System.currentTimeMillis() - timeInMillis) > DateUtils.MINUTE_IN_MILLIS)
            late = true;

        // Maps the localized name (matched against the R.string values, ignoring case) to the
        // Arabic display string that the service receives as "prayer_name". The original name
        // travels on as "prayer_name2". A null or unmatched name leaves "". "friday" is matched as
        // a literal.
        String prayerArabName = "";
        if (prayerName != null) {
            if (prayerName.equalsIgnoreCase(context.getString(R.string.fajr)))
                prayerArabName = context.getResources().getString(R.string.fajr_arab);
            else if (prayerName.equalsIgnoreCase(context.getString(R.string.dhuhr)))
                prayerArabName = context.getResources().getString(R.string.dhuhr_arab);
            else if (prayerName.equalsIgnoreCase(context.getString(R.string.asr)))
                prayerArabName = context.getResources().getString(R.string.asr_arab);
            else if (prayerName.equalsIgnoreCase(context.getString(R.string.maghrib)))
                prayerArabName = context.getResources().getString(R.string.maghrib_arab);
            else if (prayerName.equalsIgnoreCase(context.getString(R.string.isha)))
                prayerArabName = context.getResources().getString(R.string.isha_arab);
            else if (prayerName.equalsIgnoreCase("friday"))
                prayerArabName = context.getResources().getString(R.string.dhuhr_friday);
        }

        adhanPlayer = AdhanPlayer.getInstance(appSetting, context);
        // The notification helper is built on every broadcast from this player and these settings.
        // The injected value of the field is replaced here.
        adhanPrayerNotification = new AdhanPrayerNotification(adhanPlayer, appSetting, context);

        // Requires the "prayer_name" extra to be present, or this throws NullPointerException. On
        // a Friday with Friday adan off, Dhuhr plays nothing and only the final else calls
        // setAlarm.
        if (currentCal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY && appSetting.isFridayAdan() && prayerName.equalsIgnoreCase("Dhuhr")) {
            Log.d("friday duhr adan", " "+prayerName);
            // When the broadcast is late, only the rescheduling after this block runs.
            if(!late) {
                Intent startServiceIntent = new Intent(context, AdanSalaatSchedulingService.class);
                startServiceIntent.putExtra("prayer_name", prayerArabName);
                startServiceIntent.putExtra("prayer_name2", prayerName);

                // Build version >= Oreo
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if(isBatteryOptimizationDisabled(context)){
                        context.startForegroundService(startServiceIntent);
                        Log.d("BatteryOptDisabled", " startForegroundService");
                    } else{
                        adhanPrayerNotification.createNotificationChannel();
                        adhanPrayerNotification.createNotification(intent);
                        // The activity receives the literal "friday" here, not the incoming prayer
                        // name.
                        startAzanActivity(context, "friday");
                        Log.d("directNotifi", " play azan");

                    }
                } else {
                    context.startService(startServiceIntent);
                }
            }
            // setting next Salaat Alarm
            setAlarm(context);

        }
        // Regular prayers, unless this is Dhuhr on a Friday
        else if (!(currentCal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY && prayerName.equalsIgnoreCase("Dhuhr"))) {
            // If all five prayer switches are off, this block is skipped, so neither playback nor
            // setAlarm runs and this broadcast schedules no further alarm.
            if (appSetting.isFajrSetFor() || appSetting.isDuhrSetFor()
                    || appSetting.isAsrSetFor() || appSetting.isMaghribSetFor() || appSetting.isAishSetFor()) {
                if(!late) {
                    Intent startServiceIntent = new Intent(context, AdanSalaatSchedulingService.class);
                    startServiceIntent.putExtra("prayer_name", prayerArabName);
                    startServiceIntent.putExtra("prayer_name2", prayerName);

                    // Build version >= Oreo
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if(isBatteryOptimizationDisabled(context)){
                            context.startForegroundService(startServiceIntent);
                            Log.d("BatteryOptDisabled", " startForegroundService");
                        } else{
                            adhanPrayerNotification.createNotificationChannel();
                            adhanPrayerNotification.createNotification(intent);
                            startAzanActivity(context, prayerName);
                            Log.d("directNotifi", " play azan");

                        }
                    } else {
                        context.startService(startServiceIntent);
                    }
                }
                // setting next Salaat Alarm
                setAlarm(context);
            }
        }
        // Dhuhr on a Friday with Friday adan off: nothing plays, but the next alarm is still set
        else {
            setAlarm(context);
        }
    }

        /**
         * Before API 23 there is no battery optimization, so it reports true. The calls shown here
         * only happen on API 26 and later, where the API 23 check always passes.
         */
        public boolean isBatteryOptimizationDisabled(Context context){
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return pm.isIgnoringBatteryOptimizations((context.getPackageName()) );
            }
            return true;
        }

        /**
         * NEW_TASK is required to start an activity from a receiver's context. CLEAR_TOP with
         * SINGLE_TOP delivers the intent to an existing instance of the activity (clearing
         * anything above it) instead of stacking a second one.
         */
        private void startAzanActivity(Context context, String praName) {
            Intent intent = new Intent(context, AzanAlarmActivityJobIntent.class);
            intent.putExtra("prayer_name", praName);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        public void setAlarm(Context context) {
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // Extras added below do not take part in Intent matching, which is why cancelAlarm can
            // rebuild a bare intent of this class.
            Intent intent = new Intent(context, AdanSalaatAlarmReceiver.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This is the single snapshot of "now" that both search passes compare against.
            Calendar currentCal = Calendar.getInstance(TimeZone.getDefault());
            currentCal.setTimeInMillis(System.currentTimeMillis());

             new SimpleDateFormat("hh:mm a");
            // nextAlarmCal and ishaCal keep today's date. getCalendarFromPrayerTime only
            // overwrites their time of day, in place.
            Calendar nextAlarmCal = Calendar.getInstance(TimeZone.getDefault());
            nextAlarmCal.setTimeInMillis(System.currentTimeMillis());

            Calendar ishaCal = Calendar.getInstance(TimeZone.getDefault());
            ishaCal.setTimeInMillis(System.currentTimeMillis());

                AppSetting2 appSetting = new AppSetting2(context);
                String[] prayerNameArray;
                // The first key that matches wins, so the choice of the next prayer follows the
                // map's iteration order. Each value is an "H:mm" time that
                // getCalendarFromPrayerTime parses.
                LinkedHashMap<String, String> prayersMapArab = PrayTime.getPrayerTimes(context, 0, 0);
                prayerNameArray = new ArrayList<>(prayersMapArab.keySet()).toArray(new String[0]);
                boolean foundNextAlarm = false;
                String foundNextAlarmPrayerName = null;
                for (String prayerName : prayerNameArray) {
                    // Sunrise, sunset and prayers switched off are skipped. A name whose first
                    // letter is not one of the five prayer initials counts as enabled.
                    if (!isAlarmEnabledForPrayer(appSetting, prayerName, 0))
                        continue;
                    //calling methods to parse time
                    nextAlarmCal = getCalendarFromPrayerTime(nextAlarmCal, prayersMapArab.get(prayerName));
                    // Isha is parsed on every iteration, whether or not Isha itself is enabled.
                    ishaCal = getCalendarFromPrayerTime(ishaCal, prayersMapArab.get("Isha"));

                    // Together with milletEndCal, this builds a window from 00:00 to 03:00 on
                    // Isha's date, used to detect an Isha time that falls after midnight. The end
                    // calendar takes its year and month from now and keeps the current
                    // milliseconds.
                    Calendar milletStartCal = Calendar.getInstance(TimeZone.getDefault());
                    milletStartCal.set(Calendar.YEAR, ishaCal.get(Calendar.YEAR));
                    milletStartCal.set(Calendar.MONTH, ishaCal.get(Calendar.MONTH));
                    milletStartCal.set(Calendar.DAY_OF_MONTH, ishaCal.get(Calendar.DAY_OF_MONTH));
                    milletStartCal.set(Calendar.HOUR_OF_DAY, 0);
                    milletStartCal.set(Calendar.MINUTE, 0);
                    milletStartCal.set(Calendar.SECOND, 0);
                    milletStartCal.set(Calendar.MILLISECOND, 0);


                    Calendar milletEndCal = Calendar.getInstance();
                    milletEndCal.set(Calendar.YEAR, currentCal.get(Calendar.YEAR));
                    milletEndCal.set(Calendar.MONTH, currentCal.get(Calendar.MONTH));
                    milletEndCal.set(Calendar.DAY_OF_MONTH, ishaCal.get(Calendar.DAY_OF_MONTH));
                    milletEndCal.set(Calendar.HOUR_OF_DAY, 3);
                    milletEndCal.set(Calendar.MINUTE, 0);
                    milletEndCal.set(Calendar.SECOND, 0);

                    // The two OR'd tests together accept an Isha time anywhere from 00:00 to 03:00
                    // inclusive, and they are evaluated only at the Fajr key, which must be
                    // enabled. Example: Isha "01:15", Fajr "03:40", now 00:30 gives Isha at 01:15,
                    // and Isha's own switch is not consulted.
                    if (prayerName.equalsIgnoreCase("Fajr") && ishaCal.after(milletStartCal) && ishaCal.before(milletEndCal) ||
                            prayerName.equalsIgnoreCase("Fajr") &&
                                    (ishaCal.getTimeInMillis() >= milletStartCal.getTimeInMillis() && ishaCal.getTimeInMillis() <= milletEndCal.getTimeInMillis())) {
                        if (ishaCal.after(currentCal)) {
                            nextAlarmCal = ishaCal;
                            foundNextAlarm = true;
                            foundNextAlarmPrayerName = "Isha";
                            Log.i("Next alarm FoundIsh= ", " Isha at " + ishaCal);
                            break;
                        } else {
                            // If that early Isha has already passed, Fajr is taken when it is
                            // still ahead. Otherwise control drops to the general check below.
                            if (getCalendarFromPrayerTime(nextAlarmCal, prayersMapArab.get(prayerName)).after(currentCal)) {
                                nextAlarmCal = getCalendarFromPrayerTime(nextAlarmCal, prayersMapArab.get(prayerName));
                                foundNextAlarm = true;
                                foundNextAlarmPrayerName = prayerName;
                                Log.d("Next Alarm Found= ", " " + foundNextAlarmPrayerName + " at " + nextAlarmCal);

                                break;
                            }
                        }
                    }

                    // General case: take the first enabled prayer later than now. Example: now
                    // 14:00, Dhuhr at 13:05 already passed, Asr at 16:30 enabled gives Asr today
                    // at 16:30.
                    if (nextAlarmCal.after(currentCal)) {
                        foundNextAlarm = true;
                        Log.d("Next Alarm Found2= ", " " + prayerName + " at " + nextAlarmCal);

                        foundNextAlarmPrayerName = prayerName;
                        break;
                    }
                }

                // Reached when no enabled time is still ahead today. The first enabled prayer in
                // map order is moved one day forward, reusing today's clock time as tomorrow's.
                // Example: now 22:30 and Fajr "05:10" gives 05:10 tomorrow.
                if (foundNextAlarm == false) {
                    for (String prayerName : prayerNameArray) {
                        if (!isAlarmEnabledForPrayer(appSetting, prayerName, 0))
                            continue;

                        nextAlarmCal = getCalendarFromPrayerTime(nextAlarmCal, prayersMapArab.get(prayerName));
                        ishaCal = getCalendarFromPrayerTime(ishaCal, prayersMapArab.get("Isha"));

                        Calendar milletStartCal = Calendar.getInstance(TimeZone.getDefault());
                        milletStartCal.set(Calendar.YEAR, ishaCal.get(Calendar.YEAR));
                        milletStartCal.set(Calendar.MONTH, ishaCal.get(Calendar.MONTH));
                        milletStartCal.set(Calendar.DAY_OF_MONTH, ishaCal.get(Calendar.DAY_OF_MONTH));
                        milletStartCal.set(Calendar.HOUR_OF_DAY, 0);
                        milletStartCal.set(Calendar.MINUTE, 0);
                        milletStartCal.set(Calendar.SECOND, 0);
                        milletStartCal.set(Calendar.MILLISECOND, 0);


                        Calendar milletEndCal = Calendar.getInstance();
                        milletEndCal.set(Calendar.YEAR, currentCal.get(Calendar.YEAR));
                        milletEndCal.set(Calendar.MONTH, currentCal.get(Calendar.MONTH));
                        milletEndCal.set(Calendar.DAY_OF_MONTH, ishaCal.get(Calendar.DAY_OF_MONTH));
                        milletEndCal.set(Calendar.HOUR_OF_DAY, 3);
                        milletEndCal.set(Calendar.MINUTE, 0);
                        milletEndCal.set(Calendar.SECOND, 0);


                        if (prayerName.equalsIgnoreCase("Fajr") && ishaCal.after(milletStartCal) && ishaCal.before(milletEndCal) ||
                                prayerName.equalsIgnoreCase("Fajr") &&
                                        (ishaCal.getTimeInMillis() >= milletStartCal.getTimeInMillis() && ishaCal.getTimeInMillis() <= milletEndCal.getTimeInMillis())) {
                            // After-midnight Isha that has already passed is scheduled at the same
                            // clock time tomorrow.
                            if (ishaCal.before(currentCal)) {
                                foundNextAlarm = true;
                                ishaCal.add(Calendar.DAY_OF_YEAR, 1);
                                nextAlarmCal = ishaCal;
                                foundNextAlarmPrayerName = "Isha";
                                Log.i("Next Day alarm= ", " Isha at " + ishaCal);

                                break;
                            } else {
                                if (getCalendarFromPrayerTime(nextAlarmCal, prayersMapArab.get(prayerName)).before(currentCal)) {
                                    nextAlarmCal = getCalendarFromPrayerTime(nextAlarmCal, prayersMapArab.get(prayerName));
                                    nextAlarmCal.add(Calendar.DAY_OF_YEAR, 1);
                                    foundNextAlarm = true;
                                    foundNextAlarmPrayerName = prayerName;
                                    Log.d("Next Day Alarm= ", " " + foundNextAlarmPrayerName + " at " + nextAlarmCal);

                                    break;
                                }
                            }
                        }



                        // Every enabled time reaching this pass lies before now unless it equals
                        // now to the millisecond, so the first enabled prayer is normally taken.
                        if (nextAlarmCal.before(currentCal)) {
                            foundNextAlarm = true;
                            nextAlarmCal.add(Calendar.DAY_OF_YEAR, 1);
                            foundNextAlarmPrayerName = prayerName;
                            Log.d("Next Day Alarm2= ", " " + foundNextAlarmPrayerName + " at " + nextAlarmCal);

                            break;
                        }
                    }
                }

                // This is reached when no prayer is enabled or the only candidate equals now. The
                // method returns without registering an alarm or changing the boot receiver.
                if (foundNextAlarm == false) {
                    Log.d("something went ", " wrong, abort!");
                    return;
                }

                // Round-trips the map key through its first letter to the localized R.string name
                // that onReceive matches. For example, "Isha" gives 'i', then 4, then
                // R.string.isha. A key with another initial puts a null extra.
                intent.putExtra("prayer_name", getPrayerNameFromIndex(context, getPrayerIndexFromName(foundNextAlarmPrayerName)));
                // The exact scheduled time feeds the one-minute lateness check in onReceive.
                intent.putExtra("prayer_time", nextAlarmCal.getTimeInMillis());

                // Code 1009 with FLAG_UPDATE_CURRENT gives a single alarm slot, so each call
                // replaces the pending alarm instead of adding another. cancelAlarm uses the same
                // receiver class and code.
                alarmIntent = PendingIntentCreator.getBroadcast(context,
                        1009,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // API 23 and later use the while-idle variants so the alarm can fire during Doze. On
            // API 31 and later, when exact alarms are not permitted, the inexact call may fire
            // more than a minute off, and onReceive then treats that delivery as late and plays
            // nothing.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    Log.e("sdk", "" + Build.VERSION.SDK_INT);
                    if (alarmMgr.canScheduleExactAlarms()) {
                        Log.e("permission", " granted");
                        alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarmCal.getTimeInMillis(), alarmIntent);

                    } else {
                        Log.e("permission", "not granted granted");
                        alarmMgr.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarmCal.getTimeInMillis(), alarmIntent);

                    }
                }else{
                alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarmCal.getTimeInMillis(), alarmIntent);
                }
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                alarmMgr.setExact(AlarmManager.RTC_WAKEUP, nextAlarmCal.getTimeInMillis(), alarmIntent);
            } else {
                alarmMgr.set(AlarmManager.RTC_WAKEUP, nextAlarmCal.getTimeInMillis(), alarmIntent);
            }

            //enable boot receiver
            ComponentName receiver = new ComponentName(context, AdanSalaatBootReceiver.class);
            PackageManager pm = context.getPackageManager();
            pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }

        public void cancelAlarm(Context context) {
            // If the alarm has been set, cancel it.

            if (alarmMgr == null){
                alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            }

            if (alarmMgr != null) {
                // With no PendingIntent kept from setAlarm on this instance, it is rebuilt from
                // the same receiver class and code 1009, without extras, to address the registered
                // alarm.
                if (alarmIntent == null){
                    Intent intent = new Intent(context, AdanSalaatAlarmReceiver.class);
                    alarmIntent = PendingIntentCreator.getBroadcast(context,
                            1009,
                            intent, PendingIntent.FLAG_CANCEL_CURRENT);
                }

                alarmMgr.cancel(alarmIntent);
            }
            //disable boot receiver
            ComponentName receiver = new ComponentName(context, AdanSalaatBootReceiver.class);
            PackageManager pm = context.getPackageManager();
            pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }


        /**
         * Only the first letter decides the index, for example "Asr" gives 'a', which gives 2. A
         * null or empty name throws an exception.
         */
        private int getPrayerIndexFromName(String prayerName) {
            switch (prayerName.toLowerCase().charAt(0)) {
                case 'f':
                    return 0;
                case 'd':
                    return 1;
                case 'a':
                    return 2;
                case 'm':
                    return 3;
                case 'i':
                    return 4;
                default:
                    return -1;
            }
        }

        /**
         * Index -1 and any other unknown index give null.
         */
        private String getPrayerNameFromIndex(Context context, int prayerIndex) {
            switch (prayerIndex) {
                case 0:
                    return context.getString(R.string.fajr);
                case 1:
                    return context.getString(R.string.dhuhr);
                case 2:
                    return context.getString(R.string.asr);
                case 3:
                    return context.getString(R.string.maghrib);
                case 4:
                    return context.getString(R.string.isha);
                default:
                    return null;
            }
        }

        /**
         * Returns false for sunrise and sunset. It returns the matching AppSetting2 switch for the
         * five prayer initials and true for any other name.
         */
        private boolean isAlarmEnabledForPrayer(AppSetting2 appSetting, String prayerName, int mode) {
            if (prayerName.equalsIgnoreCase("sunrise") || prayerName.equalsIgnoreCase("sunset")) {
                return false;
            }
            switch (getPrayerIndexFromName(prayerName)) {
                case 0:
                    return appSetting.isFajrSetFor();
                case 1:
                    return appSetting.isDuhrSetFor();
                case 2:
                    return appSetting.isAsrSetFor();
                case 3:
                    return appSetting.isMaghribSetFor();
                case 4:
                    return appSetting.isAishSetFor();
            }
            return true;
        }

        /**
         * Expects "H:mm" text with at least two numeric parts, otherwise it throws. Example:
         * "05:07" sets 05:07:00.000 on the calendar's existing date. The same calendar is mutated
         * and returned.
         */
        private Calendar getCalendarFromPrayerTime(Calendar cal, String prayerTime) {
            String[] prayTime = prayerTime.split(":");
            int hour = Integer.valueOf(prayTime[0]);
            int minute = Integer.valueOf(prayTime[1]);
            cal.set(Calendar.HOUR_OF_DAY, hour);
            cal.set(Calendar.MINUTE, minute);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            return cal;
        }
}
