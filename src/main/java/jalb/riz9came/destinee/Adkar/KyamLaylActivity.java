package jalb.riz9came.destinee.Adkar;

import jalb.riz9came.destinee.R;

/**
 * The night prayer: its adkar, listed.
 */
public class KyamLaylActivity extends AdkarListActivity {

    public KyamLaylActivity() {
        super(R.string.menu_layl, R.string.kyamlayl1, R.string.kyamlayl2, R.string.kyamlayl3);
    }
}
