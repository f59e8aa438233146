package jalb.riz9came.destinee.ListenQuranMP3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import jalb.riz9came.destinee.Adkar.AdkarIstiykad;
import jalb.riz9came.destinee.Adkar.AdkarMassaa;
import jalb.riz9came.destinee.Adkar.AdkarNawm;
import jalb.riz9came.destinee.Adkar.AdkarSabah;
import jalb.riz9came.destinee.HeurePriereVilles.DashboardActivity;
import jalb.riz9came.destinee.Misbaha.TasbihFragment;

/** Placeholder until issue 4 lands: the adkar and misbaha actions of the real receiver only. */
public class AlarmReceiverActivity extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        //________________________ All adkar part________________________//

        if ("StopSabah".equals(action)) {

            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.cancel(20);

            Log.e( "stop Adkar:", "Sabah and notification");
            AdkarSabah adkarsabah = new AdkarSabah();




        }
        if ("ShowSabah".equals(action)) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.cancel(20);

            Log.e( "Show Adkar:", "Sabah and notification");
            AdkarSabah adkarsabah = new AdkarSabah();
            Intent intent4 = new Intent(context, AdkarSabah.class);
            intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent4);


        }
        if ("StopMassaa".equals(action)) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.cancel(2);

            Log.e( "stop Adkar:", "Massaa and notification");


        }

        if ("ShowMassaa".equals(action)) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.cancel(2);

            Log.e( "Show Adkar:", "Massaa and notification");
            AdkarMassaa adkarmassaa = new AdkarMassaa();
            Intent intent3 = new Intent(context, AdkarMassaa.class);
            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent3);


        }
        if ("StopIstiykad".equals(action)) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.cancel(35);

            Log.e( "stop Adkar:", "Istiykad and notification");

        }
        if ("ShowIstiykad".equals(action)) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.cancel(35);

            Log.e( "Show Adkar:", "Istiykad and notification");
            Intent intent4 = new Intent(context, AdkarIstiykad.class);
            intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent4);


        }



        if ("StopNawm".equals(action)) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.cancel(25);

            Log.e( "stop Adkar:", "Nawm and notification");
            AdkarNawm adkarnawm = new AdkarNawm();
            adkarnawm.finishNoti();

        }
        if ("ShowNawm".equals(action)) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.cancel(25);

            Log.e( "Show Adkar:", "Nawm and notification");
            AdkarNawm adkarnawm = new AdkarNawm();
            Intent intent3 = new Intent(context, AdkarNawm.class);
            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent3);


        }
        //_______________________ adkar part end ___________________//
        if ("StopMisbaha".equals(action)) {
            Log.e( "stop Misbaha:", " and notification");

            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.cancel(10);

            TasbihFragment tasbihFragment = new TasbihFragment();
            boolean tasbihFragment2 = false;
            tasbihFragment2 = TasbihFragment.loaded;

            Log.e( "TasbihFragment?:", tasbihFragment2 +"");

        }

        if ("ShowMisbaha".equals(action)) {


            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.cancel(10);

            Log.e( "Show misbaha:", " and notification");
            TasbihFragment tasbihFragment = new TasbihFragment();// create an instance of the class
            // The tasbih is a fragment: the main screen shows it for the extra TASBIH.
            Intent intent3 = new Intent(context, DashboardActivity.class);
            intent3.putExtra("TASBIH", "tasb");
            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent3);


        }


    }
}
