/*
 * Wraps PendingIntent.getActivity and getBroadcast so that each PendingIntent built through them
 * gets FLAG_IMMUTABLE unless the caller set FLAG_MUTABLE; the context, request code and intent
 * pass through unchanged.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Builds PendingIntents, adding FLAG_IMMUTABLE where Android 12 and later require a mutability flag.
 */
public class PendingIntentCreator {

    private static int withImmutable(int flags) {
        // From API 23 on, a caller's FLAG_UPDATE_CURRENT becomes FLAG_UPDATE_CURRENT |
        // FLAG_IMMUTABLE, while flags that already hold FLAG_MUTABLE come back as they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (flags & PendingIntent.FLAG_MUTABLE) == 0) {
            return flags | PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }

    public static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, withImmutable(flags));
    }

    public static PendingIntent getBroadcast(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getBroadcast(context, requestCode, intent, withImmutable(flags));
    }
}
