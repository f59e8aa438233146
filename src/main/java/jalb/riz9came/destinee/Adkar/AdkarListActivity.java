/*
 * Builds a read-only adkar list from resource ids. Subclasses give a title and any number of text
 * ids, and onCreate turns each text into an Adkar shown through NawmAdapter2.
 */
package jalb.riz9came.destinee.Adkar;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jalb.riz9came.destinee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen listing adkar the way AdkarNawm does: a title and one row per text, each said once.
 */
public class AdkarListActivity extends AppCompatActivity {

    private final int titleRes;
    private final int[] textRes;
    List<Object> adkarList = new ArrayList<>();

    /**
     * Package-private, so only subclasses in this package call it, from the public no-argument
     * constructors the system needs in order to create an activity.
     */
    AdkarListActivity(int titleRes, int... textRes) {
        this.titleRes = titleRes;
        this.textRes = textRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adkar_nawm);

        TextView tt = findViewById(R.id.tt);
        tt.setText(titleRes);

        for (int res : textRes) {
            // Every entry gets the same count text, R.string.time1, whatever its thikr text is.
            adkarList.add(new Adkar(getString(res), getString(R.string.time1)));
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new NawmAdapter2(this, adkarList));
    }
}
