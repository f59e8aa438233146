/*
 * Builds a three-tab listening screen and keeps a TabLayout and a ViewPager2 in step. Choosing a
 * tab moves the pager, and swiping the pager selects the matching tab. The pages come from
 * QuranlistenTabsAdapter, which is sized by the number of tabs added here. A static flag on
 * MyMediaPlayerService is set true in onCreate and cleared in onDestroy.
 */
package jalb.riz9came.destinee.ListenQuranMP3;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import jalb.riz9came.destinee.R;

public class QuranListenTabsActivity extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager2 viewPager;
    FloatingActionButton marqueContinuLearn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_listenquran);
        // The flag is raised before any view setup so the service sees the screen as running for
        // its whole life.
        MyMediaPlayerService.isMainAppRunning = true;

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        marqueContinuLearn = findViewById(R.id.fab);

        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.menu_semi)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.menu_reciters)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.menu_downloaded)));

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The tab count is read after all three addTab calls, so the adapter reports 3 pages, one
        // per tab.
        QuranlistenTabsAdapter adapter = new QuranlistenTabsAdapter(this, fragmentManager, getLifecycle(), tabLayout.getTabCount());

        viewPager.setAdapter(adapter);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position maps directly to the pager index, e.g. tab 2 shows page 2.
                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // This mirrors the tab listener in reverse, so a swipe to page 1 highlights tab 1.
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The flag is cleared before super.onDestroy().
        MyMediaPlayerService.isMainAppRunning = false;
        super.onDestroy();
    }
}
