/*
 * Static helpers with no shared state: one reads a text asset, one turns a percentage into a
 * stream volume, one lists the device's notification sounds by title and one shows a single-choice
 * dialog over such names.
 */
package jalb.riz9came.destinee.HeureAdanAlarme;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jalb.riz9came.destinee.R;

/**
 * Helpers of the alarm screens: assets, volume and the notification sounds of the device.
 */
public class AlarmUtils {

    public static String getJsonFromAssets(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName)) {
            // available() sizes the buffer, and the loop keeps reading because a single read may
            // return fewer bytes; -1 ends it early, and only the bytes actually read are decoded
            // as UTF-8.
            byte[] buffer = new byte[is.available()];
            int read = 0;
            while (read < buffer.length) {
                int n = is.read(buffer, read, buffer.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(buffer, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // A failure to open or read the asset yields null, after try-with-resources has closed
            // the stream.
            return null;
        }
    }

    /** The stream volume that is the given percentage of the stream's maximum. */
    public static int getAlarmVolumeFromPercentage(AudioManager audioManager, int stream, float percent) {
        int max = audioManager.getStreamMaxVolume(stream);
        // For example, a maximum of 15 at 50 percent gives 7.5, rounded to 8; 0 percent gives 0.
        return Math.round(max * percent / 100f);
    }

    /** The device's notification sounds, by title. */
    public static Map<String, Uri> getRingtones(Context context) {
        // Keeps the cursor's order; when two sounds share a title, only the later URI stays.
        Map<String, Uri> map = new LinkedHashMap<>();
        RingtoneManager manager = new RingtoneManager(context);
        manager.setType(RingtoneManager.TYPE_NOTIFICATION);
        Cursor cursor = manager.getCursor();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                map.put(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX), manager.getRingtoneUri(cursor.getPosition()));
            }
            cursor.close();
        }
        return map;
    }

    /**
     * checked is the position in names that starts selected; onItem gets each row tap, and onOk
     * and onCancel get the two buttons.
     */
    public static void getRingtonesDialog(Context context, List<String> names, int checked,
                                          DialogInterface.OnClickListener onItem,
                                          DialogInterface.OnClickListener onOk,
                                          DialogInterface.OnClickListener onCancel) {
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(names.toArray(new String[0]), checked, onItem)
                .setPositiveButton(android.R.string.ok, onOk)
                .setNegativeButton(android.R.string.cancel, onCancel)
                .show();
    }
}
