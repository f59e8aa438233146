package jalb.riz9came.destinee.HeurePriereVilles;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder (issue 3 owns it): the main screen. */
public class DashboardActivity extends AppCompatActivity {
}
