package jalb.riz9came.destinee.SyamAlarm;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import jalb.riz9came.destinee.R;

/**
 * Opened by the fasting reminder: tells which fast it is about and on which days.
 */
public class FastingWhiteDayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fasting_white_day);
    }
}
