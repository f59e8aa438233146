/*
 * Handles broadcasts from alarms and from notification and widget buttons, and picks its work by
 * the intent action string. A recognised action either cancels a notification by a fixed id and
 * opens a screen, or stops or drives a service that is already bound, or toggles the mute of the
 * music stream. Adhan and media-player actions reach their services through peekService and each
 * service's LocalBinder, so they have no effect when nothing is bound. The play and mute actions
 * also send a numeric ACTION code in a Bundle to the scheduling service through
 * sendActionToMediaService. That step depends on the context and Bundle fields that onReceive sets
 * first. The mute state is kept in AppSetting2, so each toggle flips from the last stored value,
 * not from the live stream volume.
 */
package jalb.riz9came.destinee.ListenQuranMP3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import jalb.riz9came.destinee.Adkar.AdkarIstiykad;
import jalb.riz9came.destinee.Adkar.AdkarMassaa;
import jalb.riz9came.destinee.Adkar.AdkarNawm;
import jalb.riz9came.destinee.Adkar.AdkarSabah;
import jalb.riz9came.destinee.Ahzab.H1;
import jalb.riz9came.destinee.Ahzab.H10;
import jalb.riz9came.destinee.Ahzab.H11;
import jalb.riz9came.destinee.Ahzab.H12;
import jalb.riz9came.destinee.Ahzab.H13;
import jalb.riz9came.destinee.Ahzab.H14;
import jalb.riz9came.destinee.Ahzab.H15;
import jalb.riz9came.destinee.Ahzab.H16;
import jalb.riz9came.destinee.Ahzab.H17;
import jalb.riz9came.destinee.Ahzab.H18;
import jalb.riz9came.destinee.Ahzab.H19;
import jalb.riz9came.destinee.Ahzab.H2;
import jalb.riz9came.destinee.Ahzab.H20;
import jalb.riz9came.destinee.Ahzab.H21;
import jalb.riz9came.destinee.Ahzab.H22;
import jalb.riz9came.destinee.Ahzab.H23;
import jalb.riz9came.destinee.Ahzab.H24;
import jalb.riz9came.destinee.Ahzab.H25;
import jalb.riz9came.destinee.Ahzab.H26;
import jalb.riz9came.destinee.Ahzab.H27;
import jalb.riz9came.destinee.Ahzab.H28;
import jalb.riz9came.destinee.Ahzab.H29;
import jalb.riz9came.destinee.Ahzab.H3;
import jalb.riz9came.destinee.Ahzab.H30;
import jalb.riz9came.destinee.Ahzab.H31;
import jalb.riz9came.destinee.Ahzab.H32;
import jalb.riz9came.destinee.Ahzab.H33;
import jalb.riz9came.destinee.Ahzab.H34;
import jalb.riz9came.destinee.Ahzab.H35;
import jalb.riz9came.destinee.Ahzab.H36;
import jalb.riz9came.destinee.Ahzab.H37;
import jalb.riz9came.destinee.Ahzab.H38;
import jalb.riz9came.destinee.Ahzab.H39;
import jalb.riz9came.destinee.Ahzab.H4;
import jalb.riz9came.destinee.Ahzab.H40;
import jalb.riz9came.destinee.Ahzab.H41;
import jalb.riz9came.destinee.Ahzab.H42;
import jalb.riz9came.destinee.Ahzab.H43;
import jalb.riz9came.destinee.Ahzab.H44;
import jalb.riz9came.destinee.Ahzab.H45;
import jalb.riz9came.destinee.Ahzab.H46;
import jalb.riz9came.destinee.Ahzab.H47;
import jalb.riz9came.destinee.Ahzab.H48;
import jalb.riz9came.destinee.Ahzab.H49;
import jalb.riz9came.destinee.Ahzab.H5;
import jalb.riz9came.destinee.Ahzab.H50;
import jalb.riz9came.destinee.Ahzab.H51;
import jalb.riz9came.destinee.Ahzab.H52;
import jalb.riz9came.destinee.Ahzab.H53;
import jalb.riz9came.destinee.Ahzab.H54;
import jalb.riz9came.destinee.Ahzab.H55;
import jalb.riz9came.destinee.Ahzab.H56;
import jalb.riz9came.destinee.Ahzab.H57;
import jalb.riz9came.destinee.Ahzab.H58;
import jalb.riz9came.destinee.Ahzab.H59;
import jalb.riz9came.destinee.Ahzab.H6;
import jalb.riz9came.destinee.Ahzab.H60;
import jalb.riz9came.destinee.Ahzab.H7;
import jalb.riz9came.destinee.Ahzab.H8;
import jalb.riz9came.destinee.Ahzab.H9;
import jalb.riz9came.destinee.Ahzab.QuranReadTabsActivity;
import jalb.riz9came.destinee.HeureAdanAlarme.AdanSalaatSchedulingService;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.HeureAdanAlarme.AzanAlarmActivity;
import jalb.riz9came.destinee.HeureAdanAlarme.Constants;
import jalb.riz9came.destinee.HeurePriereVilles.DashboardActivity;
import jalb.riz9came.destinee.Misbaha.TasbihFragment;

// receive your alarm from AlarmManager with this BroadcastReceiver
public class AlarmReceiverActivity extends BroadcastReceiver implements Constants{

    /**
     * Bundle for the current broadcast that carries the ACTION code. onReceive replaces it on each
     * call, and resumePlayer, stopPlayer and isPlaying write into it, so a later put overwrites an
     * earlier code under the same key.
     */
    private Bundle data;
    /**
     * Context of the current broadcast, kept so the helper methods can start services. The helpers
     * read it, so onReceive must have run on this instance before any of them is called.
     */
    private Context appContext;

    /**
     * Every block below is a separate if on the same action, and the action strings all differ,
     * even ignoring case, so one broadcast runs at most one block. The setup before the blocks
     * (settings object, fresh Bundle, stored context) runs for every broadcast, and an unknown
     * action gets only that setup.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Stored before any branch runs because resumePlayer and stopPlayer, called from the play
        // and mute branches, start services through this field.
        this.appContext = context;
        String categoryx = intent.getAction();
        // A new Bundle per broadcast, so an ACTION code written during an earlier broadcast on
        // this instance is not carried over.
        data=new Bundle();

        Log.d("TAG", "onReceive called");
        // AppSetting2 holds the stored mute flag that the MuteAdan, play and mute branches read
        // and write.
        AppSetting2 setting = new AppSetting2( context);

        if ("MuteAdan".equals(action)) {
            // toggle the adhan mute state on the music stream
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The stored flag sets the direction. If it is false, it becomes true and the stream
            // is muted; on the next broadcast it reads true, becomes false and the stream is
            // unmuted.
            if (!setting.isAdanMute()) {
                setting.setAdanMute(true);
                // ADJUST_MUTE and ADJUST_UNMUTE exist from API 23 (M), and older releases use
                // setStreamMute instead. Passing 0 as flags means no volume panel is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_MUTE, 0);
                } else {
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                }
            } else {
                setting.setAdanMute(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_UNMUTE, 0);
                } else {
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                }

            }
            Log.e("setAdan Silent:", " "  + setting.isAdanMute());

        }


        // Close only removes the notification with id 79 and touches no service or screen.
        if ("Close".equals(action)) {

            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            // Each id passed to cancel must equal the id the notification was posted with;
            // cancelling an id that is not showing does nothing.
            notificationManagerCompat.cancel(79);

            Log.e( "Close:", " close not for Five minutes");

        }

        //_______________________ ALL Adhane part ___________________//
        if ("StopAdan".equals(action)) {


            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            // Id 5 is shared with the ShowAdan branch, so both buttons clear the same
            // notification.
            notificationManagerCompat.cancel(5);

            // stop adhane
            Log.e( "stop:", "adhan and notification");
            // peekService returns a binder only when the service is already running and bound; it
            // never starts the service. When nothing is bound, the stop call is skipped and only
            // the notification and the screen are closed.
            IBinder service2 = peekService(context, new Intent(context.getApplicationContext(), AdanSalaatSchedulingService.class));

            if (service2 != null) {
                // The cast expects the binder to be AdanSalaatSchedulingService's own LocalBinder,
                // which hands out the service object inside this process.
                AdanSalaatSchedulingService.LocalBinder binder = (AdanSalaatSchedulingService.LocalBinder) service2;
                AdanSalaatSchedulingService service3 = binder.getService();
                // stopService here is a method of the service class, called directly on the
                // instance rather than through Context.stopService.
                service3.stopService();

            }
            // close the adhan screen as well
            AzanAlarmActivity.getInstance().finish();



        }



        if ("ShowAdan".equals(action)) {

            Log.e( "Show:", "adhan and notification");
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            // The notification is removed before the screen opens, so tapping Show leaves no copy
            // of it behind.
            notificationManagerCompat.cancel(5);

            // show activity
            Intent intent3 = new Intent(context, AzanAlarmActivity.class);
            // A receiver context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK. Every Show branch below adds it for the same reason.
            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent3);


        }

        //________________________ All adkar part________________________//

        if ("StopSabah".equals(action)) {

            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            // Id 20 is shared by StopSabah and ShowSabah. The stop branch only cancels it and
            // starts no screen.
            notificationManagerCompat.cancel(20);

            Log.e( "stop Adkar:", "Sabah and notification");
            AdkarSabah adkarsabah = new AdkarSabah();




        }
        if ("ShowSabah".equals(action)) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.cancel(20);

            Log.e( "Show Adkar:", "Sabah and notification");
            AdkarSabah adkarsabah = new AdkarSabah();
            // Opens AdkarSabah as a new activity after the notification with id 20 has been
            // cleared.
            Intent intent4 = new Intent(context, AdkarSabah.class);
            intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent4);


        }
        if ("StopMassaa".equals(action)) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            // Id 2 is shared by StopMassaa and ShowMassaa. The stop branch only cancels it.
            notificationManagerCompat.cancel(2);

            Log.e( "stop Adkar:", "Massaa and notification");


        }

        if ("ShowMassaa".equals(action)) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.cancel(2);

            Log.e( "Show Adkar:", "Massaa and notification");
            AdkarMassaa adkarmassaa = new AdkarMassaa();
            // Each adkar Show branch follows one pattern: cancel the id it shares with its Stop
            // branch, then start the matching activity in a new task.
            Intent intent3 = new Intent(context, AdkarMassaa.class);
            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent3);


        }
        if ("StopIstiykad".equals(action)) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            // Id 35 pairs StopIstiykad with ShowIstiykad.
            notificationManagerCompat.cancel(35);

            Log.e( "stop Adkar:", "Istiykad and notification");

        }
        if ("ShowIstiykad".equals(action)) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.cancel(35);

            Log.e( "Show Adkar:", "Istiykad and notification");
            Intent intent4 = new Intent(context, AdkarIstiykad.class);
            intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent4);


        }



        if ("StopNawm".equals(action)) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            // Id 25 pairs StopNawm with ShowNawm. Unlike the other adkar stop branches, this one
            // also calls finishNoti on an AdkarNawm object.
            notificationManagerCompat.cancel(25);

            Log.e( "stop Adkar:", "Nawm and notification");
            AdkarNawm adkarnawm = new AdkarNawm();
            adkarnawm.finishNoti();

        }
        if ("ShowNawm".equals(action)) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.cancel(25);

            Log.e( "Show Adkar:", "Nawm and notification");
            AdkarNawm adkarnawm = new AdkarNawm();
            Intent intent3 = new Intent(context, AdkarNawm.class);
            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent3);


        }
        //_______________________ adkar part end ___________________//
        if ("StopMisbaha".equals(action)) {
            Log.e( "stop Misbaha:", " and notification");

            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            // Id 10 pairs StopMisbaha with ShowMisbaha.
            notificationManagerCompat.cancel(10);

            TasbihFragment tasbihFragment = new TasbihFragment();
            boolean tasbihFragment2 = false;
            // The static loaded flag of TasbihFragment is read only to be logged and does not
            // change what this branch does.
            tasbihFragment2 = TasbihFragment.loaded;

            Log.e( "TasbihFragment?:", tasbihFragment2 +"");

        }

        if ("ShowMisbaha".equals(action)) {


            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.cancel(10);

            Log.e( "Show misbaha:", " and notification");
            TasbihFragment tasbihFragment = new TasbihFragment();// create an instance of the class
            // The tasbih is a fragment: the main screen shows it for the extra TASBIH.
            Intent intent3 = new Intent(context, DashboardActivity.class);
            // The key TASBIH and the value tasb must match what DashboardActivity checks for, or
            // the main screen opens without the tasbih.
            intent3.putExtra("TASBIH", "tasb");
            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent3);


        }


        if ("StopQuran".equals(action)) {
            Log.e( "stop Quran:", " and notification");
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            // Id 50 pairs StopQuran with ShowQuran. The stop branch only cancels it.
            notificationManagerCompat.cancel(50);


        }

        if ("ShowQuran".equals(action)) {
            Log.e( "Show quran:", " and notification");
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.cancel(50);

            String className = intent.getStringExtra("class");
            // The stored label picks the screen. It comes from the surah_namex preference, and
            // getValue_surahname returns "0" when that key was never written.
            String surahname= getValue_surahname(context);
            Log.e( "hizb ar:", surahname+"");
            // When this test holds, the tabbed reader opens. Otherwise the label is matched
            // against sixty fixed strings.
            if (surahname=="0") {

                Intent intent3 = new Intent(context, QuranReadTabsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent3);
            }else {

                // Each test compares the whole stored label, including the two spaces before the
                // number, so a label ending in 7 opens H7 and one ending in 60 opens H60. The
                // tests are separate ifs, not else-if, but the sixty labels all differ, so at most
                // one activity starts. A label that matches none of them opens nothing.
                if (surahname.equals("الحزب  1")) {

                    Intent intent2 = new Intent(context, H1.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  2")) {
                    Intent intent2 = new Intent(context, H2.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  3")) {
                    Intent intent2 = new Intent(context, H3.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  4")) {
                    Intent intent2 = new Intent(context, H4.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  5")) {
                    Intent intent2 = new Intent(context, H5.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  6")) {
                    Intent intent2 = new Intent(context, H6.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  7")) {
                    Intent intent2 = new Intent(context, H7.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  8")) {
                    Intent intent2 = new Intent(context, H8.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  9")) {
                    Intent intent2 = new Intent(context, H9.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  10")) {
                    Intent intent2 = new Intent(context, H10.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  11")) {
                    Intent intent2 = new Intent(context, H11.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  12")) {
                    Intent intent2 = new Intent(context, H12.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  13")) {
                    Intent intent2 = new Intent(context, H13.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  14")) {
                    Intent intent2 = new Intent(context, H14.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  15")) {
                    Intent intent2 = new Intent(context, H15.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  16")) {
                    Intent intent2 = new Intent(context, H16.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  17")) {
                    Intent intent2 = new Intent(context, H17.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  18")) {
                    Intent intent2 = new Intent(context, H18.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  19")) {
                    Intent intent2 = new Intent(context, H19.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  20")) {
                    Intent intent2 = new Intent(context, H20.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  21")) {
                    Intent intent2 = new Intent(context, H21.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  22")) {
                    Intent intent2 = new Intent(context, H22.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  23")) {
                    Intent intent2 = new Intent(context, H23.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  24")) {
                    Intent intent2 = new Intent(context, H24.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  25")) {
                    Intent intent2 = new Intent(context, H25.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  26")) {
                    Intent intent2 = new Intent(context, H26.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  27")) {
                    Intent intent2 = new Intent(context, H27.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  28")) {
                    Intent intent2 = new Intent(context, H28.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  29")) {
                    Intent intent2 = new Intent(context, H29.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  30")) {
                    Intent intent2 = new Intent(context, H30.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  31")) {
                    Intent intent2 = new Intent(context, H31.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  32")) {
                    Intent intent2 = new Intent(context, H32.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  33")) {
                    Intent intent2 = new Intent(context, H33.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  34")) {
                    Intent intent2 = new Intent(context, H34.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  35")) {
                    Intent intent2 = new Intent(context, H35.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  36")) {
                    Intent intent2 = new Intent(context, H36.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  37")) {
                    Intent intent2 = new Intent(context, H37.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  38")) {
                    Intent intent2 = new Intent(context, H38.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  39")) {
                    Intent intent2 = new Intent(context, H39.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  40")) {
                    Intent intent2 = new Intent(context, H40.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  41")) {
                    Intent intent2 = new Intent(context, H41.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  42")) {
                    Intent intent2 = new Intent(context, H42.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  43")) {
                    Intent intent2 = new Intent(context, H43.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  44")) {
                    Intent intent2 = new Intent(context, H44.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  45")) {
                    Intent intent2 = new Intent(context, H45.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  46")) {
                    Intent intent2 = new Intent(context, H46.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  47")) {
                    Intent intent2 = new Intent(context, H47.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  48")) {
                    Intent intent2 = new Intent(context, H48.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  49")) {
                    Intent intent2 = new Intent(context, H49.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  50")) {
                    Intent intent2 = new Intent(context, H50.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  51")) {
                    Intent intent2 = new Intent(context, H51.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  52")) {
                    Intent intent2 = new Intent(context, H52.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  53")) {
                    Intent intent2 = new Intent(context, H53.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  54")) {
                    Intent intent2 = new Intent(context, H54.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  55")) {
                    Intent intent2 = new Intent(context, H55.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  56")) {
                    Intent intent2 = new Intent(context, H56.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  57")) {
                    Intent intent2 = new Intent(context, H57.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  58")) {
                    Intent intent2 = new Intent(context, H58.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  59")) {
                    Intent intent2 = new Intent(context, H59.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }if (surahname.equals("الحزب  60")) {
                    Intent intent2 = new Intent(context, H60.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }




            }


        }


        ///////////////////////////// mp3 action
        if ("jalb.riz9came.destinee.ListenQuranMP3.intent.action.WIDGET_EXIT".equals(intent.getAction())) {

            // isMainAppRunning is a static flag read from MyMediaPlayerService. When it is false,
            // the exit button stops the bound player service. When it is true, only
            // HideNotification is called on it.
            if (!MyMediaPlayerService.isMainAppRunning) {
                IBinder service = peekService(context, new Intent(context.getApplicationContext(), MyMediaPlayerService.class));
                if (service != null) {
                    ((MyMediaPlayerService.LocalBinder) service).getService().stopService();

                }

                // The value logged is the negation of the flag, so true here means the app was not
                // running.
                Log.e( "is App Running:", !MyMediaPlayerService.isMainAppRunning +"");


            }else {
                IBinder service = peekService(context, new Intent(context.getApplicationContext(), MyMediaPlayerService.class));
                if (service != null) {
                    ((MyMediaPlayerService.LocalBinder) service).getService().HideNotification();

                }

            }


        }
        // The widget play button toggles playback on the bound player service. With no bound
        // service the press is ignored.
        if ("jalb.riz9came.destinee.ListenQuranMP3.intent.action.WIDGET_PLAY".equals(intent.getAction())) {
            IBinder service = peekService(context, new Intent(context.getApplicationContext(), MyMediaPlayerService.class));
            if (service != null) {
                ((MyMediaPlayerService.LocalBinder) service).getService().TogglePlay();

            }

        }

        // The widget next button advances the bound player service to the next track. With no
        // bound service the press is ignored.
        if ("jalb.riz9came.destinee.ListenQuranMP3.intent.action.WIDGET_ACTION_NEXT".equals(intent.getAction())) {
            IBinder service = peekService(context, new Intent(context.getApplicationContext(), MyMediaPlayerService.class));
            if (service != null) {
                ((MyMediaPlayerService.LocalBinder) service).getService().NextMp3();

            }

        }

        // Fetched for the play and mute branches below.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // play and mute are compared ignoring case. Both flip the stored mute flag exactly as
        // MuteAdan does. They differ only in the code sent afterwards: 8 for play, 2 for mute.
        if (intent.getAction().equalsIgnoreCase("play")) {
            if (!setting.isAdanMute()) {
                setting.setAdanMute(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_MUTE, 0);
                } else {
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                }
            } else {
                setting.setAdanMute(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_UNMUTE, 0);
                } else {
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                }
            }
            Log.e("setAdan Silent: play", " "  + setting.isAdanMute());
            // resumePlayer sends ACTION 8 through the Bundle created at the top of onReceive.
            resumePlayer();
        }

        if (intent.getAction().equalsIgnoreCase("mute")) {
            if (!setting.isAdanMute()) {
                setting.setAdanMute(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_MUTE, 0);
                } else {
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                }
            } else {
                setting.setAdanMute(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_UNMUTE, 0);
                } else {
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                }
            }

            Log.e( "setAdan Silent: mute", " " + setting.isAdanMute());
            // stopPlayer sends ACTION 2 through the same Bundle.
            stopPlayer();
        }



    }// onReceive end




    /**
     * Puts code 8 under ACTION and forwards it. It needs onReceive to have created data and stored
     * appContext on this instance.
     */
    public void resumePlayer(){
        data.putInt("ACTION", 8);
        sendActionToMediaService(data);
    }




    /**
     * Sends code 5, then reads ISPLAYING from the default preferences at once, returning false
     * when the key is absent. Starting a service is asynchronous, so the read does not wait for
     * the service to handle code 5.
     */
    public boolean isPlaying(){
        data.putInt("ACTION", 5);
        sendActionToMediaService(data);
        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(appContext);
        return preferences.getBoolean("ISPLAYING",false);
    }

    /**
     * Puts code 2 under ACTION and forwards it. Like resumePlayer, it reuses the data Bundle and
     * overwrites any earlier code.
     */
    public void  stopPlayer(){
        data.putInt("ACTION", 2);
        sendActionToMediaService(data);
    }
    /**
     * -100 marks a missing ACTION, so a Bundle without the key starts nothing. From API 26 a start
     * from the background must use startForegroundService, and the platform then expects the
     * started service to call startForeground promptly; older releases use plain startService.
     * Both paths target AdanSalaatSchedulingService, not the media player service, and pass the
     * whole Bundle as extras.
     */
    public void sendActionToMediaService(Bundle data) {
        if (data.getInt("ACTION", -100) != -100) {
            Log.d("TAG", "sendActionToMediaService called with action" + data.getInt("action", -100));

            if (Build.VERSION.SDK_INT >= 26) {
                appContext.startForegroundService(new Intent(appContext,
                        AdanSalaatSchedulingService.class).putExtras(data));
            } else {
                appContext.startService(new Intent(appContext,
                        AdanSalaatSchedulingService.class)
                        .putExtras(data));
            }
        }
        }



    /**
     * Reads surah_namex from the default shared preferences through the androidx PreferenceManager
     * and returns "0" when the key is absent. In this class the ShowQuran branch is its only
     * caller.
     */
    public String getValue_surahname(Context context) {
        SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
        String surah_namex = prefs.getString("surah_namex", "0");
        return surah_namex;
    }

}
