package jalb.riz9came.destinee.ListenQuranMP3;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Placeholder (issue 7 owns MyMediaPlayerService): only what AlarmReceiverActivity calls.
 */
public class MyMediaPlayerService extends Service {
    public static boolean isMainAppRunning;

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    public class LocalBinder extends Binder {
        public MyMediaPlayerService getService() {
            return MyMediaPlayerService.this;
        }
    }

    public void stopService() {
        stopSelf();
    }

    public void HideNotification() {
        stopForeground(true);
    }

    public void TogglePlay() {
    }

    public void NextMp3() {
    }
}
