package jalb.riz9came.destinee.ListenQuranMP3;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/** Placeholder (issue 7 owns it): the player service, with the calls its notification actions make. */
public class MyMediaPlayerService extends Service {
    public static boolean isMainAppRunning;

    public class LocalBinder extends Binder {
        public MyMediaPlayerService getService() {
            return MyMediaPlayerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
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
