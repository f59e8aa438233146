package jalb.riz9came.destinee.ListenQuranMP3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Placeholder: the real notification-action receiver (issue 4) needs classes of issues 4, 5 and 6;
 * the fasting service only names this class.
 */
public class AlarmReceiverActivity extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
