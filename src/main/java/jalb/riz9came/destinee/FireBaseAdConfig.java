/*
 * Holds ad unit identifiers read from Firebase Remote Config, one public string field per
 * parameter. The constructor makes sure Firebase is initialized, applies default settings and
 * registers defaults from an XML resource. fetchRemoteTitle then copies each parameter's active
 * value into its field and starts a fetch. When that fetch succeeds, new values are activated.
 * Fields keep their initializers until fetchRemoteTitle has run at least once.
 */
package jalb.riz9came.destinee;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class FireBaseAdConfig {
  /**
   * Remote Config parameter names, one per ad placement. Each matches the literal passed to
   * getString for the corresponding field in fetchRemoteTitle.
   */
  public static final String ADOPEN_KEY = "adopen_id";
  
  public static final String INTERQURANPLAYER_KEY = "interquranplayer_id";
  
  public static final String INTERQURANPREADACTIVITY_KEY = "interquranreadactivity_id";
  
  public static final String INTERQIBLAACTIVITY_KEY = "interqiblaactivity_id";
  
  public static final String INTERTASBIHACTIVITY_KEY = "intertasbihactivity_id";
  
  public static final String INTERHISNMUSLIMACTIVITY_KEY = "interhisnmuslimactivity_id";
  
  public static final String INTERLOCATIONPLACEACTIVITY_KEY = "interlocationplaceactivity_id";
  
  public static final String BANNERQURANSETT_KEY = "bannerquransett_id";
  
  public static final String BANNERSOUARLISTENQURAN_KEY = "bannersouarlistenquran_id";
  
  public static final String NATIFDASH1_KEY = "natifdash1_id";
  
  public static final String NATIFDASH2_KEY = "natifdash2_id";
  
  public static final String NATIFHISTORY1_KEY = "natifhistory1_id";
  
  public static final String NATIFHISTORY2_KEY = "natifhistory2_id";
  
  public static final String NATIFADKAR_KEY = "natifadkar_id";
  
  public static final String NATIFQURAN_KEY = "natifquran_id";
  
  public static final String NATIFQURANREADER_KEY = "natifquranreader_id";
  
  public static final String NATIFGENERALSETTING_KEY = "natifgeneralSetting_id";
  
  public static final String NATIFMETHODCALCULSETT_KEY = "natifmethodcalculsett_id";
  
  public static final String NATIFMEUZZINSETT_KEY = "natifmeuzzinsett_id";
  
  public static final String NATIFADKARSETT_KEY = "natifadkarsett_id";
  
  public static final String NATIFSYAMSETT_KEY = "natifsyamsett_id";
  
  public static final String NATIFOTHERSETT_KEY = "natifothersett_id";
  
  public static final String NATIFEXIT_KEY = "natifexit_id";
  
  /**
   * Overwritten by fetchRemoteTitle with the value of its parameter; for example, this field
   * receives adopen_id.
   */
  public String defualtadopen_key = "";
  
  public String defualtinterquranplayer_key = "";
  
  public String defualtinterquranreadactivity_key = "";
  
  public String defualtinterqiblaactivity_key = "";
  
  public String defualtintertasbihactivity_key = "";
  
  public String defualtinterhisnmuslimactivity_key = "";
  
  /**
   * Despite lacking the inter prefix in its name, this field is filled from
   * interlocationplaceactivity_id.
   */
  public String defualtlocationplaceactivity_key = "";
  
  public String defualtbannerquransett_key = "";
  
  public String defualtbannersouarlistenquran_key = "";
  
  public String defualtnatifdash1_key = "";
  
  public String defualtnatifdash2_key = "";
  
  public String defualtnatifhistory1_key = "";
  
  public String defualtnatifhistory2_key = "";
  
  public String defualtnatifadkar_key = "";
  
  public String defualtnatifquran_key = "";
  
  public String defualtnatifgeneralSetting_key = "";
  
  public String defualtnatifmethodcalculsett_key = "";
  
  public String defualtnatifmeuzzinsett_key = "";
  
  public String defualtnatifadkarsett_key = "";
  
  public String defualtnatifsyamsett_key = "";
  
  public String defualtnatifothersett_key = "";
  
  public String defualtnatifexit_key = "";
  
  public String defualtnatifquranreader_key = "";
  
  /**
   * Remote Config singleton taken in the constructor; every read, fetch and activation in this
   * class goes through it.
   */
  private FirebaseRemoteConfig firebaseRemoteConfig;
  
  public FireBaseAdConfig(Context context) {
    // Initializing only when no FirebaseApp exists avoids setting up the default app a second
    // time, and getInstance below needs a default app.
    if (FirebaseApp.getApps(context).isEmpty())
      FirebaseApp.initializeApp(context); 
    this.firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    // A builder with nothing set gives default settings. The call is asynchronous, so the settings
    // may not be applied yet when the constructor returns.
    this.firebaseRemoteConfig.setConfigSettingsAsync((new FirebaseRemoteConfigSettings.Builder()).build());
    // Registers in-app defaults from the XML resource. getString falls back to them for any
    // parameter that has no activated remote value.
    this.firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
  }
  
  // Reads the currently active values first; the fetch below only affects later calls.
  public void fetchRemoteTitle(Context context) {
    // Each getString returns the activated remote value, else the XML default for that name, else
    // the library's static default for strings.
    this.defualtadopen_key = this.firebaseRemoteConfig.getString("adopen_id");
    this.defualtinterquranplayer_key = this.firebaseRemoteConfig.getString("interquranplayer_id");
    this.defualtinterquranreadactivity_key = this.firebaseRemoteConfig.getString("interquranreadactivity_id");
    this.defualtinterqiblaactivity_key = this.firebaseRemoteConfig.getString("interqiblaactivity_id");
    this.defualtintertasbihactivity_key = this.firebaseRemoteConfig.getString("intertasbihactivity_id");
    this.defualtinterhisnmuslimactivity_key = this.firebaseRemoteConfig.getString("interhisnmuslimactivity_id");
    this.defualtlocationplaceactivity_key = this.firebaseRemoteConfig.getString("interlocationplaceactivity_id");
    this.defualtbannerquransett_key = this.firebaseRemoteConfig.getString("bannerquransett_id");
    this.defualtbannersouarlistenquran_key = this.firebaseRemoteConfig.getString("bannersouarlistenquran_id");
    this.defualtnatifdash1_key = this.firebaseRemoteConfig.getString("natifdash1_id");
    this.defualtnatifdash2_key = this.firebaseRemoteConfig.getString("natifdash2_id");
    this.defualtnatifhistory1_key = this.firebaseRemoteConfig.getString("natifhistory1_id");
    this.defualtnatifhistory2_key = this.firebaseRemoteConfig.getString("natifhistory2_id");
    this.defualtnatifadkar_key = this.firebaseRemoteConfig.getString("natifadkar_id");
    this.defualtnatifquran_key = this.firebaseRemoteConfig.getString("natifquran_id");
    this.defualtnatifgeneralSetting_key = this.firebaseRemoteConfig.getString("natifgeneralSetting_id");
    this.defualtnatifmethodcalculsett_key = this.firebaseRemoteConfig.getString("natifmethodcalculsett_id");
    this.defualtnatifmeuzzinsett_key = this.firebaseRemoteConfig.getString("natifmeuzzinsett_id");
    this.defualtnatifadkarsett_key = this.firebaseRemoteConfig.getString("natifadkarsett_id");
    this.defualtnatifsyamsett_key = this.firebaseRemoteConfig.getString("natifsyamsett_id");
    this.defualtnatifothersett_key = this.firebaseRemoteConfig.getString("natifothersett_id");
    this.defualtnatifquranreader_key = this.firebaseRemoteConfig.getString("natifquranreader_id");
    this.defualtnatifexit_key = this.firebaseRemoteConfig.getString("natifexit_id");
    // fetch(30L) accepts cached values up to 30 seconds old instead of contacting the server. The
    // context is cast to Activity, so any other Context throws ClassCastException. The listener is
    // bound to that activity and is removed when it stops.
    this.firebaseRemoteConfig.fetch(30L).addOnCompleteListener((Activity)context, new OnCompleteListener<Void>() {
          @Override
          public void onComplete(Task<Void> task) {
            // On success, fetchAndActivate runs another fetch and then activates its values so
            // later getString calls see them. A failed fetch is logged nowhere and is not retried.
            if (task.isSuccessful()) {
              if (task.isSuccessful()) {
                Log.d("remote config= ", "Activated");
                FireBaseAdConfig.this.firebaseRemoteConfig.fetchAndActivate();
              } else {
                Log.d("remote config= ", "Not Activated");
              } 
              return;
            } 
          }
        });
  }
}
