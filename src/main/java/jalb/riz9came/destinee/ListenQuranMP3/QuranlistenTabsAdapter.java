/*
 * Supplies the pages of the listening screen's ViewPager2. Positions 1 and 2 map to the reciters
 * and folders fragments, and position 0 or any other index maps to VersesListenActivity. The page
 * count is the tab count passed in at construction.
 */
package jalb.riz9came.destinee.ListenQuranMP3;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class QuranlistenTabsAdapter extends FragmentStateAdapter {
    Context context;
    int totalTabs;

    public QuranlistenTabsAdapter(Context c, @NonNull FragmentManager fm, Lifecycle lifecycle, int totaltabs) {
        super(fm, lifecycle);
        context = c;
        totalTabs = totaltabs;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // A fresh instance is built on every call, as FragmentStateAdapter requires. All three are
        // created, but only the one for the position is returned.
        VersesListenActivity versesListenActivity = new VersesListenActivity();
        RecitersFragment recitersFragment = new RecitersFragment();
        FoldersFragment foldersFragment = new FoldersFragment();
        switch (position) {
            case 1:
                return recitersFragment;

            case 2:
                return foldersFragment;
            // The default branch also catches out-of-range positions, so a count above 3 would
            // show the verses page again.
            case 0:
            default:
                return versesListenActivity;
        }
    }


    @Override
    public int getItemCount() {
        return totalTabs;
    }
}
