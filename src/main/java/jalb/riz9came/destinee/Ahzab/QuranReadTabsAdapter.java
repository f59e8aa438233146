/*
 * Supplies the pages of the tabbed pager: position 0 is a new ListAhzab, position 1 is a new
 * VersesReadActivity fragment, and the page count is the number passed in at construction.
 */
package jalb.riz9came.destinee.Ahzab;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class QuranReadTabsAdapter extends FragmentStateAdapter {
    Context context;
    /**
     * Page count returned by getItemCount; QuranReadTabsActivity passes its tab count, which is 2.
     */
    int totalTabs;
    public QuranReadTabsAdapter(@NonNull Context ctx, @NonNull FragmentManager fm,
                                @NonNull Lifecycle lifecycle, int totalTabs) {
        super(fm, lifecycle);
        this.context=ctx;
        this.totalTabs=totalTabs;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position)
        {
            case 0:
                return new ListAhzab();
            case 1:
                return new VersesReadActivity();

        }
        // Reached only for positions other than 0 and 1; with totalTabs at 2 the pager requests
        // only those two.
        return null;
    }

    @Override
    public int getItemCount() {
        return totalTabs;
    }

}
