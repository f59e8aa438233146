/*
 * Plays the sound and/or vibration for four kinds of reminder: Adkar, Syam, Quran, and Duha, with
 * the last using the "Other" settings. The four public methods follow the same steps. They return
 * at once when AppSetting2 reports silent mode for prayers. Otherwise they read the kind's flags
 * from GeneralPrefs, play either the chosen ringtone or the default notification sound through a
 * one-shot MediaPlayer, and then vibrate a fixed pattern. Nothing is kept between calls except the
 * Context. Each call builds its own settings objects and player, so calls do not depend on one
 * another's order.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import jalb.riz9came.destinee.GeneralPrefs;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReminderPlayer {

    /**
     * The only state this class keeps. It is used to read settings, to create the MediaPlayer and
     * to look up the vibrator service.
     */
    private final Context context;


    @Inject
    public ReminderPlayer(Context context) {
        this.context = context;
    }

    /**
     * Handles Adkar reminders. The vibrator-plus-sound flag turns on both blocks below. For
     * example, with only isVibratorSoundAdkar true, the sound starts and then vibration begins
     * right away, so the two overlap. With only isJustVibratorAdkar true, the sound block is
     * skipped.
     */
    public void playAdhanAdkar() {

        // New settings objects are built on every call rather than held in fields.
        GeneralPrefs prefs = new GeneralPrefs(context);
        AppSetting2 appSetting2 = new AppSetting2(context);

        // The silent-mode check wraps both sound and vibration, so when it is set neither one
        // happens, whatever the per-kind flags say.
        if (!appSetting2.isSilentModePrayer()) {
            if (prefs.isJustSoundAdkar() || prefs.isVibratorSoundAdkar()) {
                Uri uri;
                // An empty stored URI means no ringtone was picked, so the default notification
                // sound is used instead.
                if (!appSetting2.getAdkarRingtoneSelectUri().equalsIgnoreCase("")) {
                    uri = Uri.parse(appSetting2.getAdkarRingtoneSelectUri());
                } else {
                    uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                }
                MediaPlayer mMediaPlayer;
                try {
                    // MediaPlayer.create returns null when the URI cannot be opened. The call on
                    // the null player then throws, the catch below prints the trace, and the
                    // method goes on to the vibration step with no sound.
                    mMediaPlayer = MediaPlayer.create(context, uri);

                    // The player is held only in a local variable, so this listener is the one
                    // place it gets released once playback ends. Stop, reset and release run in
                    // that order to free the native player.
                    mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.stop();
                            mp.reset();
                            mp.release();
                        }
                    });

                    // start() returns without waiting for playback to finish, which is why
                    // vibration can begin at the same moment.
                    mMediaPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Vibrates when either the vibrate-only flag or the vibrate-and-sound flag is set. The
            // pattern waits 0 ms, then vibrates 700, pauses 200, vibrates 700, pauses 200,
            // vibrates 200, and pauses 200, for 2200 ms in all.
            if (prefs.isJustVibratorAdkar() || prefs.isVibratorSoundAdkar()) {
                // Get instance of Vibrator from current Context
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

                // Start without a delay
                // Each element then alternates between vibrate, sleep, vibrate, sleep...
                long[] pattern = {0, 700, 200, 700, 200, 200, 200};

                // VibrationEffect exists only from API 26, so older devices take the array
                // overload. In both branches, -1 means the pattern plays once with no repeat.
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
                } else {
                    vibrator.vibrate(pattern, -1);
                }

            }

        }

    }

    /**
     * Same steps as playAdhanAdkar, but driven by the Syam flags and the Syam ringtone URI.
     */
    public void playAdhanSyam() {

        GeneralPrefs prefs = new GeneralPrefs(context);
        AppSetting2 appSetting2 = new AppSetting2(context);

        if (!appSetting2.isSilentModePrayer()) {
            if (prefs.isJustSoundSyam() || prefs.isVibratorSoundSyam()) {
                Uri uri;
                if (!appSetting2.getSyamRingtoneSelectUri().equalsIgnoreCase("")) {
                    uri = Uri.parse(appSetting2.getSyamRingtoneSelectUri());
                } else {
                    uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                }
                MediaPlayer mMediaPlayer;
                try {
                    mMediaPlayer = MediaPlayer.create(context, uri);

                    mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.stop();
                            mp.reset();
                            mp.release();
                        }
                    });

                    mMediaPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The vibration block is independent of the sound block above, so a failed sound still
            // lets the vibration run.
            if (prefs.isJustVibratorSyam() || prefs.isVibratorSoundSyam()) {
                // Get instance of Vibrator from current Context
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

                // Start without a delay
                // Each element then alternates between vibrate, sleep, vibrate, sleep...
                long[] pattern = {0, 700, 200, 700, 200, 200, 200};

                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
                } else {
                    vibrator.vibrate(pattern, -1);
                }

            }

        }

    }

    /**
     * Same steps as playAdhanAdkar, using the Quran flags and the Quran ringtone URI.
     */
    public void playAdhanQuran() {

        GeneralPrefs prefs = new GeneralPrefs(context);
        AppSetting2 appSetting2 = new AppSetting2(context);

        if (!appSetting2.isSilentModePrayer()) {
            if (prefs.isJustSoundQuran() || prefs.isVibratorSoundQuran()) {
                Uri uri;
                if (!appSetting2.getQuranRingtoneSelectUri().equalsIgnoreCase("")) {
                    uri = Uri.parse(appSetting2.getQuranRingtoneSelectUri());
                } else {
                    uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                }
                MediaPlayer mMediaPlayer;
                try {
                    mMediaPlayer = MediaPlayer.create(context, uri);

                    mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.stop();
                            mp.reset();
                            mp.release();
                        }
                    });

                    mMediaPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (prefs.isJustVibratorQuran() || prefs.isVibratorSoundQuran()) {
                // Get instance of Vibrator from current Context
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

                // Start without a delay
                // Each element then alternates between vibrate, sleep, vibrate, sleep...
                long[] pattern = {0, 700, 200, 700, 200, 200, 200};

                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
                } else {
                    vibrator.vibrate(pattern, -1);
                }

            }

        }

    }

    /**
     * Same steps again, but this one reads the "Other" flags and ringtone rather than any
     * Duha-specific setting.
     */
    public void playAdkarDuha() {

        GeneralPrefs prefs = new GeneralPrefs(context);
        AppSetting2 appSetting2 = new AppSetting2(context);

        if (!appSetting2.isSilentModePrayer()) {
            if (prefs.isJustSoundOther() || prefs.isVibratorSoundOther()) {
                Uri uri;
                if (!appSetting2.getOtherRingtoneSelectUri().equalsIgnoreCase("")) {
                    uri = Uri.parse(appSetting2.getOtherRingtoneSelectUri());
                } else {
                    uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                }
                MediaPlayer mMediaPlayer;
                try {
                    mMediaPlayer = MediaPlayer.create(context, uri);

                    mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.stop();
                            mp.reset();
                            mp.release();
                        }
                    });

                    mMediaPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (prefs.isJustVibratorOther() || prefs.isVibratorSoundOther()) {
                // Get instance of Vibrator from current Context
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

                // Start without a delay
                // Each element then alternates between vibrate, sleep, vibrate, sleep...
                long[] pattern = {0, 700, 200, 700, 200, 200, 200};

                // The API split here matches the other three methods, and any change to the
                // pattern or the version check has to be made in all four.
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
                } else {
                    vibrator.vibrate(pattern, -1);
                }

            }

        }

    }

}
