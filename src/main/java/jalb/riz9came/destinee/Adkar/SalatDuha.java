package jalb.riz9came.destinee.Adkar;

import jalb.riz9came.destinee.R;

/**
 * The duha prayer: its time and what is said, listed.
 */
public class SalatDuha extends AdkarListActivity {

    public SalatDuha() {
        super(R.string.menu_duha, R.string.salatduha1, R.string.salatduha2, R.string.salatduha3);
    }
}
