/*
 * Colors an activity's status bar with the app's colorPrimaryDark.
 */
package jalb.riz9came.destinee;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

import androidx.core.content.ContextCompat;

public class Tools {

    public static void setSystemBarColor(Activity act) {
        // Window.setStatusBarColor exists only from API 21 (Lollipop), so older devices keep their
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = act.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(act, R.color.colorPrimaryDark));
        }
    }
}
