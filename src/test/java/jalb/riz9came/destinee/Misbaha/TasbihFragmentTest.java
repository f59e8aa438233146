/*
 * Checks that the main screen opened with the TASBIH extra hosts a working tasbih counter, and
 * that reminder actions received by AlarmReceiverActivity open the matching screens or cancel a
 * notification. The first test turns off the first-run flag, opens DashboardActivity, finds the
 * TasbihFragment among its fragments and taps its buttons. The second test sends action strings to
 * the receiver and inspects the started activities and the notification manager.
 */
package jalb.riz9came.destinee.Misbaha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import jalb.riz9came.destinee.Adkar.AdkarMassaa;
import jalb.riz9came.destinee.HeurePriereVilles.DashboardActivity;
import jalb.riz9came.destinee.ListenQuranMP3.AlarmReceiverActivity;
import jalb.riz9came.destinee.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TasbihFragmentTest {

    @Test
    public void mainScreenShowsTheTasbihCounter() {
        // Past the first run, so the main screen itself opens.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("firsttime_open", false).commit();
        // The "tasb" value under TASBIH is the same extra the ShowMisbaha reminder is expected to
        // add, as the second test checks.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("TASBIH", "tasb");
        FragmentActivity screen = Robolectric.buildActivity(DashboardActivity.class, open).setup().get();
        TasbihFragment tasbih = null;
        // If more than one TasbihFragment were attached, the last one in the list is kept; if none
        // were, tasbih stays null and the view lookups below fail.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof TasbihFragment) {
                tasbih = (TasbihFragment) f;
            }
        }
        assertTrue(TasbihFragment.loaded);
        TextView count = tasbih.requireView().findViewById(R.id.tasbih_count);
        // Three taps from a fresh counter should read "3", and reset should bring it back to "0".
        for (int i = 0; i < 3; i++) {
            tasbih.requireView().findViewById(R.id.tasbih_tap).performClick();
        }
        assertEquals("3", count.getText().toString());
        tasbih.requireView().findViewById(R.id.tasbih_reset).performClick();
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void reminderActionsOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        new AlarmReceiverActivity().onReceive(app, new Intent("ShowMisbaha"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("tasb", opened.getStringExtra("TASBIH"));
        // The receiver starts the activity from a non-activity context, so the intent has to carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        new AlarmReceiverActivity().onReceive(app, new Intent("ShowMassaa"));
        assertEquals(AdkarMassaa.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // Posts notification id 25 on channel "13" so there is something for StopNawm to cancel;
        // the assertion below expects id 25 to be gone afterwards.
        nm.notify(25, new NotificationCompat.Builder(app, "13").setSmallIcon(R.mipmap.ic_launcher).build());
        new AlarmReceiverActivity().onReceive(app, new Intent("StopNawm"));
        assertNull(shadowOf(nm).getNotification(25));
    }
}
