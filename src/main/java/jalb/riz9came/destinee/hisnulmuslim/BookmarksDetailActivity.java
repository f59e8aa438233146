/*
 * Lists the duas of one group in a vertical RecyclerView. The group id and title arrive as intent
 * extras. The activity queries the dua table of the shared database on the main thread and builds
 * a Dua from each row. It then hands the list to DuaGroupAdapter2.
 */
package jalb.riz9came.destinee.hisnulmuslim;

import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jalb.riz9came.destinee.R;
import jalb.riz9came.destinee.hisnulmuslim.adapter.DuaGroupAdapter2;
import jalb.riz9came.destinee.hisnulmuslim.database.ExternalDbOpenHelper;
import jalb.riz9came.destinee.hisnulmuslim.model.Dua;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the duas of the group named by the extras dua_id and dua_title.
 */
public class BookmarksDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks_group);
        Toolbar toolbar = findViewById(R.id.my_action_bar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran just above;
        // a missing dua_title extra passes null as the title.
        getSupportActionBar().setTitle(getIntent().getStringExtra("dua_title"));

        List<Dua> list = new ArrayList<>();
        // Rows are matched on group_id and ordered by _id, and a missing dua_id extra looks up
        // group 0. The column order _id, source, ar_dua is what the indexes 0, 1 and 2 below read.
        Cursor cursor = ExternalDbOpenHelper.getInstance(this).openDataBase().query("dua",
                new String[]{"_id", "source", "ar_dua"}, "group_id = ?",
                new String[]{String.valueOf(getIntent().getIntExtra("dua_id", 0))}, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                // The source column fills the Dua title slot; the three-argument constructor keeps
                // the Arabic text.
                list.add(new Dua(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closing in finally frees the cursor even if a row read throws; the database stays
            // open, held by ExternalDbOpenHelper.
            cursor.close();
        }
        RecyclerView recyclerView = findViewById(R.id.bookmarksDuaListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new DuaGroupAdapter2(this, list, 1, "adkarmuslim"));
    }
}
