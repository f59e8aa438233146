/*
 * Base for notification builders: it keeps the context that subclasses use and supplies the
 * default accent colour and icon resource ids.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import jalb.riz9came.destinee.R;

public class BaseNotification {
    protected final Context context;

    public BaseNotification(Context context) {
        this.context = context;
    }

    /**
     * The colour is resolved through ContextCompat so the lookup also works on older API levels.
     */
    protected int getNotificationColor() {
        return ContextCompat.getColor(context, R.color.transparent);
    }

    @DrawableRes
    protected int getActionIcon() {
        return R.drawable.ic_home_icon;
    }

    @DrawableRes
    protected int getNotificationIcon() {
        return R.mipmap.ic_launcher;
    }
}
