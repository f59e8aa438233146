/*
 * Shows a spinning image, then after a 200 ms delay opens QuranReadTabsActivity and finishes
 * itself, but only when the launching intent carried ACTIVITY_ID 1.
 */
package jalb.riz9came.destinee.Ahzab;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import jalb.riz9came.destinee.GeneralPrefs;
import jalb.riz9came.destinee.R;

public class LoadingAhzabActivity extends AppCompatActivity {

    int id;
    int delay = 200;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new GeneralPrefs(this);
        setContentView(R.layout.ly_loading);
        initToolbar();
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // With no extras, id stays 0, so the delayed task opens nothing and this screen stays
            // up.
            id = extras.getInt("ACTIVITY_ID");
        }

        //rotate image
        ImageView imageView= findViewById(R.id.imageView1);
        Animation rotate= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotator);
        imageView.startAnimation(rotate);

        Handler handler = new Handler();
        // The handler is created on the main thread in onCreate, so after delay ms the task runs
        // on the UI thread, where starting an activity is allowed.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (id == 1) {

                    startActivity(new Intent(LoadingAhzabActivity.this,QuranReadTabsActivity.class));
                   // Finishing removes this screen from the back stack, so Back from the tabs does
                   // not land here.
                   finish();
                }
            }
        },delay);

    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Leaves the toolbar with no title text.
        getSupportActionBar().setTitle(null);
    }
}
