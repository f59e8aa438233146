/*
 * Wake-up adkar screen: it passes a title and three texts to AdkarListActivity, and each text is
 * shown as said once.
 */
package jalb.riz9came.destinee.Adkar;

import jalb.riz9came.destinee.R;

/**
 * The wake-up adkar, listed.
 */
public class AdkarIstiykad extends AdkarListActivity {

    public AdkarIstiykad() {
        super(R.string.menu_istiykad, R.string.adkaristiykad1, R.string.adkaristiykad2, R.string.adkaristiykad3);
    }
}
