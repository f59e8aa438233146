package jalb.riz9came.destinee;

import android.view.View;

/**
 * Callback from a list row to the screen that hosts the list.
 */
public interface MainInterface {
    void onListItemClick(View itemView, int position);
}
