/*
 * A started service that owns one MediaPlayer and plays whatever AudioListManager reports as
 * current, rebuilding a foreground notification after each change. PlayAudio stores the playlist
 * first and then starts and binds the service, so onStartCommand finds the new item. Preparation
 * is asynchronous, and onPrepared starts the sound. TogglePlay, NextMp3, HideNotification and
 * stopService are public for the notification's callers, and onDestroy releases the player.
 */
package jalb.riz9came.destinee.ListenQuranMP3;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import jalb.riz9came.destinee.AlarmNotiJob.PendingIntentCreator;
import jalb.riz9came.destinee.ListenQuranMP3.controllers.AudioListManager;
import jalb.riz9came.destinee.ListenQuranMP3.model.AudioClass;
import jalb.riz9came.destinee.R;

import java.io.IOException;
import java.util.List;

/**
 * Plays the current recitation of AudioListManager's list, with a notification whose play, next
 * and exit buttons go to AlarmReceiverActivity, which calls back here through peekService.
 */
public class MyMediaPlayerService extends Service implements MediaPlayer.OnPreparedListener {

    /** True while the listening screen is open: exit then only hides the notification. */
    public static boolean isMainAppRunning = false;

    /**
     * Actions put on the three notification buttons; the receiving side tells them apart by these
     * strings.
     */
    public static final String WIDGET_PLAY = "jalb.riz9came.destinee.ListenQuranMP3.intent.action.WIDGET_PLAY";
    public static final String WIDGET_ACTION_NEXT = "jalb.riz9came.destinee.ListenQuranMP3.intent.action.WIDGET_ACTION_NEXT";
    public static final String WIDGET_EXIT = "jalb.riz9came.destinee.ListenQuranMP3.intent.action.WIDGET_EXIT";
    private static final String CHANNEL_ID = "quran_listen";
    /**
     * Each ShowNotification call reuses this id, so startForeground replaces the one notification
     * instead of adding another.
     */
    private static final int NOTIFICATION_ID = 7001;

    private final IBinder binder = new LocalBinder();
    MediaPlayer mediaPlayer;

    // A binding that never creates the service: it only makes peekService find it while it runs.
    private static final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public class LocalBinder extends Binder {
        public MyMediaPlayerService getService() {
            return MyMediaPlayerService.this;
        }
    }

    /** Plays list[position] and then, on next, the items after it. */
    public static void PlayAudio(Context context, List<AudioClass> list, int position) {
        // The list is set before startService because onStartCommand reads the current audio
        // straight away.
        AudioListManager.getInstance().setPlayList(list, position);
        // The application context ties the binding to the app, not to the screen that called.
        Context app = context.getApplicationContext();
        Intent intent = new Intent(app, MyMediaPlayerService.class);
        app.startService(intent);
        app.bindService(intent, connection, 0);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PlayMp3();
        // If the system kills the service, it is not restarted, so playback does not resume by
        // itself.
        return START_NOT_STICKY;
    }

    private void PlayMp3() {
        AudioClass audio = AudioListManager.getInstance().getCurrentAudio();
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
        }
        // reset puts the player back in its idle state, the only state that accepts setDataSource,
        // whatever was playing before.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(audio.getAudioPath());
            // prepareAsync returns at once; the sound starts in onPrepared.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // On a path that cannot be opened, the error is only logged and the notification is
            // still shown for that item.
            Log.e("MyMediaPlayerService", "cannot play " + audio.getAudioPath(), e);
        }
        // Before preparation ends, isPlaying is false, so the button reads play; onPrepared
        // rebuilds the notification with pause.
        ShowNotification(audio);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        ShowNotification(AudioListManager.getInstance().getCurrentAudio());
    }

    public void TogglePlay() {
        // Switches between pause and start, then rebuilds the notification so the button label
        // follows the new state.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }
        ShowNotification(AudioListManager.getInstance().getCurrentAudio());
    }

    public void NextMp3() {
        // Plays only when MoveToNext reports a next item; otherwise the current one goes on as it
        // was.
        if (AudioListManager.getInstance().MoveToNext()) {
            PlayMp3();
        }
    }

    public void HideNotification() {
        // true removes the notification, but the service and the player keep running.
        stopForeground(true);
    }

    public void stopService() {
        stopForeground(true);
        // Leaves the foreground first, then stopSelf leads to onDestroy, which releases the
        // player.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    private void ShowNotification(AudioClass audio) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a notification needs a channel; creating it again with the same id does
            // not add a second one.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.menu_listen), NotificationManager.IMPORTANCE_LOW));
        }
        PendingIntent open = PendingIntentCreator.getActivity(this, 0,
                new Intent(this, QuranListenTabsActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_quran_listen)
                .setContentTitle(audio.getVerseName())
                .setContentText(audio.getReciterName())
                .setContentIntent(open)
                .setOngoing(true)
                .addAction(R.drawable.ic_quran_listen, getString(mediaPlayer.isPlaying()
                        ? R.string.player_pause : R.string.player_play), widgetAction(WIDGET_PLAY))
                .addAction(R.drawable.ic_quran_listen, getString(R.string.player_next), widgetAction(WIDGET_ACTION_NEXT))
                .addAction(R.drawable.ic_quran_listen, getString(R.string.player_exit), widgetAction(WIDGET_EXIT))
                .build();
        startForeground(NOTIFICATION_ID, notification);
    }

    private PendingIntent widgetAction(String action) {
        // All three buttons share request code 0 but differ in action, and intents that differ in
        // action give separate PendingIntents, so each button keeps its own.
        Intent intent = new Intent(this, AlarmReceiverActivity.class).setAction(action);
        return PendingIntentCreator.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
