package jalb.riz9came.destinee.HeureAdanAlarme;

import android.content.Context;
import android.os.PowerManager;

/**
 * Holds at most one process-wide wake lock in a static field, shared by every caller.
 */
public class PhoneWakeLock {

    // Flavor
    public static final String FLAVOR = "";


    /**
     * Wake lock
     */
    private static PowerManager.WakeLock sWakeLock;

    /**
     * Acquire the wake lock
     *
     * @param context Context to get the power service
     */
    public static void acquire(Context context) {
        // Drops any lock already held, so repeated acquire calls never leave an earlier lock held.
        if (sWakeLock != null) {
            sWakeLock.release();
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen on at full brightness until release. The tag is the
        // empty FLAVOR string.
        sWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, FLAVOR);
        sWakeLock.acquire();
    }

    /**
     * Release the wake lock
     */
    public static void release() {
        // Nulls the field after release, so further calls do nothing until the next acquire.
        if (sWakeLock != null) {
            sWakeLock.release();
            sWakeLock = null;
        }
    }

}
