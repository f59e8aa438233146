package jalb.riz9came.destinee;

import android.view.View;

/**
 * Entrance animation of list rows: type 1 fades a row in, later rows a little later.
 */
public class ItemAnimation {

    public static final int NONE = 0;
    public static final int FADE_IN = 1;

    public static void animate(View view, int position, int type) {
        if (type != FADE_IN) return;
        boolean notFirstItem = position == -1;
        view.setAlpha(0f);
        view.animate().alpha(1f).setStartDelay(notFirstItem ? 0 : position * 100L).setDuration(300).start();
    }
}
