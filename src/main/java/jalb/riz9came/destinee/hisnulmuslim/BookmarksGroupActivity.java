/*
 * Shows the user's bookmarked dua groups as a list. onCreate prepares a hidden toolbar and a
 * vertical RecyclerView, then starts loader 0. BookmarkGroupLoader builds the list of Dua items,
 * and onLoadFinished wraps it in a DuaGroupAdapter2. Tapping a row opens BookmarksDetailActivity
 * with that row's id and title.
 */
package jalb.riz9came.destinee.hisnulmuslim;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jalb.riz9came.destinee.R;
import jalb.riz9came.destinee.hisnulmuslim.adapter.DuaGroupAdapter2;
import jalb.riz9came.destinee.hisnulmuslim.loader.BookmarkGroupLoader;
import jalb.riz9came.destinee.hisnulmuslim.model.Dua;

import java.util.List;

public class BookmarksGroupActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<List<Dua>> {
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private DuaGroupAdapter2 mAdapter;
    /**
     * Animation type handed to the adapter; 1 is used for every list this activity builds.
     */
    private int animation_type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bookmarks_group);
        toolbar = findViewById(R.id.my_action_bar);
        findViewById(R.id.view_toolbar_shadow);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toolbar is registered as the action bar and then hidden, so neither a title nor a
        // menu shows from it.
        getSupportActionBar().hide();
        recyclerView = findViewById(R.id.bookmarksDuaListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        // Loader id 0; after a configuration change the existing loader is reused and its cached
        // list is delivered again to onLoadFinished.
        LoaderManager.getInstance(BookmarksGroupActivity.this).initLoader(0, null, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returns true without inflating any menu resource.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Loader<List<Dua>> onCreateLoader(int i, Bundle bundle) {
        return new BookmarkGroupLoader(this);
    }

    @Override
    public void onLoadFinished(Loader<List<Dua>> loader, List<Dua> list) {
        // A new adapter is built for each delivered list; "adkarmuslim" makes every row show the
        // hisnmuslim icon.
        mAdapter = new DuaGroupAdapter2(this, list, animation_type ,"adkarmuslim");
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new DuaGroupAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String dua_title, int dua_id) {
                Intent intent = new Intent(getBaseContext(), BookmarksDetailActivity.class);
                // The adapter fills dua_id from the item's getReference(), not from its list
                // position.
                intent.putExtra("dua_id",dua_id);
                intent.putExtra("dua_title",dua_title);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoaderReset(Loader<List<Dua>> loader) {
        // Passing null makes the adapter's getItemCount return 0, so the list shows empty.
        mAdapter.setData(null);
    }

}
