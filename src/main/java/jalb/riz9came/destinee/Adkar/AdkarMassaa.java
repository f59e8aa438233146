/*
 * Plays the evening adhkar as a sequence of audio clips while listing them in a scrolling view,
 * and can turn the screen on and show over the lock screen. onCreate builds three parallel lists,
 * all indexed by currentPlaying: the rows shown by NawmAdapter, the clip numbers and the repeat
 * texts. Native ads, when enabled, are later spliced into all three at the same index. Row taps
 * and the play, pause, stop, next and previous buttons lead into play(int) or playAll(), which
 * load night/<number>.mp3 from assets into one reused MediaPlayer and start it once audio focus is
 * granted. onCompletion then repeats a clip until the count parsed from its repeat text is
 * reached, moves to the next row, and stops after the last one, while a partial wake lock is held
 * during playback.
 */
package jalb.riz9came.destinee.Adkar;

import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.PowerManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;

import jalb.riz9came.destinee.HeurePriereVilles.FirebaseAdPrefs;
import jalb.riz9came.destinee.MainInterface;
import jalb.riz9came.destinee.R;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity is handed to NawmAdapter and registered as click, completion and audio-focus
 * listener, so row taps, button presses, clip ends and focus changes all run on this one object
 * and share its playback fields.
 */
public class AdkarMassaa extends AppCompatActivity implements MainInterface, View.OnClickListener, MediaPlayer.OnCompletionListener,
        AudioManager.OnAudioFocusChangeListener {
    public static final int MEDIA_PLAYER_PAUSE = 1;
    public static final int MEDIA_PLAYER_RESET = 2;
    public static final int MEDIA_PLAYER_PLAY = 3;
    public static final int MEDIA_PLAYER_PLAYALL = 4;
    public static final int MEDIA_PLAYER_ISPLAYING = 5;
    public static final int MEDIA_PLAYER_INNCREMENT = 6;
    public static final int MEDIA_PLAYER_CHANGE_VOLUME = 7;
    public static final int MEDIA_PLAYER_RESUME = 8;
    public static final String DATA_TYPE_NIGHT_ADKAR = "night";
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    public static final int NUMBER_OF_ADS = 1;
    String TAG = "AdkarMediaPlayerService";
    int play_count = 0;
    private MediaPlayer player;
    AudioManager am;
    /**
     * Partial wake lock acquired in onCreate and again in startPlayerIfAllowed when not held;
     * released by pausePlayer, at the end of a session, in onPause while idle and in onDestroy. It
     * is acquired without a timeout, so it stays held until one of those releases runs.
     */
    private PowerManager.WakeLock wakeLock;

    private Button play;
    private Button pause;
    private Button stop;
    private Button playNext;
    private Button playPrevious;
    private Uri uri;
    private String filepath;
    // Number of times the current thikr has been played
    public int currentThikrCounter = 0;
    public int counter = 0;
    /**
     * Index of the active row, shared by AdkarMassaaList, AdkarSoundList and AdkarMassaaTimesList;
     * playAll reads the clip number and onCompletion the repeat text at this index.
     */
    private int currentPlaying;
    /**
     * True after pausePlayer; playAll then restarts the already prepared player instead of loading
     * the clip again, so playback resumes mid-clip. Stop, next, previous, play(int) and each
     * playAll that gets past loading set it back to false.
     */
    private boolean isPaused;
    /**
     * Set when focus is granted late (AUDIOFOCUS_REQUEST_DELAYED) or lost briefly while playing;
     * the next AUDIOFOCUS_GAIN uses it once to restart the player. resetPlayer clears it so a
     * stopped session is not restarted.
     */
    private boolean resumeOnFocusGain;
    private String thikrType;
    private AdView mAdView;
    RecyclerView.SmoothScroller smoothScroller;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private NawmAdapter mAdapter;
    private Context mcontext;
    private MainInterface mCallback;
    public boolean loaded = false;

    private List<NativeAd> mNativeAds = new ArrayList<>();
    /**
     * Rows shown by NawmAdapter: Adkar entries and, after insertAdsInMenuItems, NativeAd objects.
     * The two lists below hold one entry per row at the same index, so any insert or removal has
     * to touch all three.
     */
    List<Object> AdkarMassaaList = new ArrayList<>();

    /**
     * Clip number per row: row i of the initial list plays night/(i+1).mp3; ad rows hold 100.
     */
    List<Integer> AdkarSoundList = new ArrayList<>();
    /**
     * Repeat text per row, taken from the NightThikr2 string array; its first run of digits is the
     * repeat count, and ad rows hold an empty text, which counts as a single play.
     */
    List<String> AdkarMassaaTimesList = new ArrayList<>();
    /**
     * Row last passed to setCurrentlyPlaying; starts at -1 so the first call always scrolls and
     * highlights.
     */
    private int smoothpositionOn = -1;
    //native ad admob
    private AdLoader adLoader;
    LinearLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 27 the activity calls replace the window flags used on older versions; both
        // branches turn the screen on, show over the lock screen and ask the keyguard to dismiss.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            if (keyguardManager != null) keyguardManager.requestDismissKeyguard(this, null);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        }
        setContentView(R.layout.activity_adkar_sabah);

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Acquired as soon as the screen opens, before any clip plays; onPause releases it again
        // if nothing is playing.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }

        // Has to run before any playback call: it creates the player and also fetches the
        // AudioManager that requestAudioFocus uses.
        initMediaPlayer();
        thikrType=DATA_TYPE_NIGHT_ADKAR;
        // Start at the first row; setThikrType makes night the asset folder used in every clip
        // path.
        setCurrentPlaying(0);
        this.setThikrType(thikrType);

        play = (Button) findViewById(R.id.button_play);
        pause = (Button) findViewById(R.id.button_pause);
        stop = (Button) findViewById(R.id.button_stop);
        play.setOnClickListener(this);
        pause.setOnClickListener(this);
        stop.setOnClickListener(this);

        playNext = (Button) findViewById(R.id.button_next);
        playNext.setOnClickListener(this);

        playPrevious = (Button) findViewById(R.id.button_previous);
        playPrevious.setOnClickListener(this);

        // SNAP_TO_START makes setCurrentlyPlaying scroll the active row to the top of the list
        // rather than just into view.
        smoothScroller = new LinearSmoothScroller(getBaseContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        // get a reference to the UI widget
        content =  findViewById(R.id.contentlayout);


        TextView title = findViewById(R.id.tt);
        title.setText(R.string.dikr_soir);

        // The order of these rows fixes the clip numbers: the loop below gives row i clip i+1, so
        // the 23 entries map to night/1.mp3 through night/23.mp3.
        AdkarMassaaList.add(new Adkar(getString(R.string.thikr_kursi), getString(R.string.time1)));
        AdkarMassaaList.add(new Adkar(getString(R.string.thikr_iklhlas), getString(R.string.time3)));
        AdkarMassaaList.add(new Adkar(getString(R.string.thikr_alfalak), getString(R.string.time3)));
        AdkarMassaaList.add(new Adkar(getString(R.string.thikr_alnas), getString(R.string.time3)));

        AdkarMassaaList.add(new Adkar(getString(R.string.night_thikr1), getString(R.string.time1)));
        AdkarMassaaList.add(new Adkar(getString(R.string.night_thikr2), getString(R.string.time3)));

        AdkarMassaaList.add(new Adkar(getString(R.string.thikr_istighfar),  getString(R.string.time1)));
        AdkarMassaaList.add(new Adkar(getString(R.string.night_thikr3),  getString(R.string.time4)));
        AdkarMassaaList.add(new Adkar(getString(R.string.night_thikr4),  getString(R.string.time1)));

        AdkarMassaaList.add(new Adkar(getString(R.string.thikr_afani),  getString(R.string.time3)));
        AdkarMassaaList.add(new Adkar(getString(R.string.thikr_hasbi),  getString(R.string.time7)));
        AdkarMassaaList.add(new Adkar(getString(R.string.thikr_alafo),  getString(R.string.time1)));
        AdkarMassaaList.add(new Adkar(getString(R.string.thikr_alem),  getString(R.string.time1)));
        AdkarMassaaList.add(new Adkar(getString(R.string.thikr_wikaya),  getString(R.string.time3)));
        AdkarMassaaList.add(new Adkar(getString(R.string.night_thikr5),  getString(R.string.time3)));
        AdkarMassaaList.add(new Adkar(getString(R.string.thikr_istighatha),  getString(R.string.time1)));
        AdkarMassaaList.add(new Adkar(getString(R.string.night_thikr6),  getString(R.string.time1)));
        AdkarMassaaList.add(new Adkar(getString(R.string.night_thikr7),  getString(R.string.time1)));
        AdkarMassaaList.add(new Adkar(getString(R.string.night_thikr8),  getString(R.string.time10)));
        AdkarMassaaList.add(new Adkar(getString(R.string.thikr_taoba),  getString(R.string.time3)));
        AdkarMassaaList.add(new Adkar(getString(R.string.night_thikr9),  getString(R.string.time3)));
        AdkarMassaaList.add(new Adkar(getString(R.string.thikr_subhan),  getString(R.string.time3)));
        AdkarMassaaList.add(new Adkar(getString(R.string.thikr_salah),  getString(R.string.time10)));

        // The array is read by row index, so it needs at least as many entries as AdkarMassaaList;
        // a shorter array throws ArrayIndexOutOfBoundsException in the loop below.
        String[] AdkarSabahTimes = getResources().getStringArray(R.array.NightThikr2);
        Log.e( "list adkar size", " " +AdkarMassaaList.size());
        for (int i = 0; i < AdkarMassaaList.size(); i++) {
            AdkarSoundList.add(i + 1);

            AdkarMassaaTimesList.add(AdkarSabahTimes[i]);
        }
        Log.e("list adkar Sound", " " +AdkarSoundList);


        mRecyclerView=findViewById(R.id.recyclerView);
        mLayoutManager = new LinearLayoutManager(this);
        // This adapter shows the rows without ads; loadMenu replaces it once ads are inserted.
        mAdapter = new NawmAdapter(this,this,AdkarMassaaList);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        Log.e("Adkar Size no Ad", ""+AdkarMassaaList.size() );



        // Native ads load only when the ad preference reads yes, ignoring case, and loading starts
        // from the MobileAds initialization callback, so ad rows can appear some time after the
        // list is first shown.
        FirebaseAdPrefs faprefs = new FirebaseAdPrefs(AdkarMassaa.this);
        String nativ=faprefs.getnatifadkar();
        if(nativ.equalsIgnoreCase("yes")) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                    for (String adapterClass : statusMap.keySet()) {
                        Log.e("", "inistalise adapter" + adapterClass);
                        AdapterStatus status = statusMap.get(adapterClass);
                        Log.d("MyApp", String.format(
                                "Adapter name: %s, Description: %s, Latency: %d",
                                adapterClass, status.getDescription(), status.getLatency()));
                    }

                    // Start loading ads here...
                    Log.e("", "load native ad");
                    loadNativeAdmob();

                }
            });
        }


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up button clears notification 20 and closes the screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
                // notificationId is a unique int for each notification that you must define
                notificationManager.cancel(20);

                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

    }

    /**
     * Returns the saved city name, or the string 0 when none is stored.
     */
    public String getValue_villename() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        return preferences.getString("name_ville_maroc", "0");

    }



    /**
     * Spreads the loaded ads through the rows, starting at index 2 and stepping by offset. Each ad
     * index also gets clip number 100 and an empty repeat text, so the three lists stay aligned;
     * since later clip numbers shift with their rows, each Adkar row still plays its own clip.
     */
    private void insertAdsInMenuItems() {
        // Returns without touching the list when no ad was loaded, so the rows stay as built in
        // onCreate.
        if (mNativeAds.size() <= 0) {
            return;
        }

        // Example: 23 rows and one ad give 23 / 1 + 1 = 24, so the single ad lands at index 2;
        // with two ads the offset is 23 / 2 + 1 = 12, placing them at indexes 2 and 14.
        int offset = ( AdkarMassaaList.size() / mNativeAds.size())+1;
        int index = 2;
        for (NativeAd ad: mNativeAds) {
            AdkarMassaaList.add(index, ad);

            AdkarSoundList.add(index, 100);

            AdkarMassaaTimesList.add(index,"");
            index = index + offset;
        }
        loadMenu();
    }
    /**
     * Builds a new layout manager and adapter over the grown list so the inserted ad rows are
     * shown.
     */
    private void loadMenu() {
        mLayoutManager = new LinearLayoutManager(this);
        mAdapter = new NawmAdapter(this,this,AdkarMassaaList);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        Log.e("Adkar Size with Ad", ""+AdkarMassaaList.size() );
        Log.e("AdkarSound Size with Ad", ""+AdkarSoundList.size() );
        Log.e("AdkarSoundList with Ad", ""+AdkarSoundList );
    }
    /**
     * Collects ads as they arrive and inserts them only once the loader reports it is no longer
     * loading, so the rows are rebuilt a single time. The failure callback does the same, so ads
     * that loaded before a failure are still inserted.
     */
    private void loadNativeAdmob(){
        adLoader = new AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID")
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        mNativeAds.add(nativeAd);
                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItems();
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItems();
                        }
                        super.onAdFailedToLoad(loadAdError);
                    }
                })
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back also clears notification 2.
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(AdkarMassaa.this);
        // notificationId is a unique int for each notification that you must define
        notificationManager.cancel(2);

    }

    /**
     * Scrolls to and highlights a row only when it differs from the row highlighted last, so
     * repeats of the same clip neither scroll nor redraw the list. A negative position skips the
     * scroll but is still passed to the adapter.
     */
    public void setCurrentlyPlaying(int position) {
        boolean tmpbol = smoothpositionOn == position;
        if(!tmpbol){

        if (position >= 0) {
            smoothScroller.setTargetPosition(position);
            mLayoutManager.startSmoothScroll(smoothScroller);
            Log.d("testing321", "smoothTo" + position);
        }

        mAdapter.setCurrentPlaying(position);
        mAdapter.notifyDataSetChanged();

            smoothpositionOn = position;
        }
    }

    public int getCurrentPlaying() {
        return currentPlaying;
    }
    /**
     * Only records the index; setCurrentlyPlaying does the scroll and highlight, so callers that
     * move to a new row call both.
     */
    public void setCurrentPlaying(int icurrentPlaying) {
        currentPlaying = icurrentPlaying;
    }

    /**
     * Tapping the row that is playing pauses it; tapping another row while audio plays resets the
     * player and switches to that row through playAll.
     */
    @Override
    public void onListItemClick(View view, int position) {

        if(isPlaying()){
            if (getCurrentPlaying() ==position) {
                Log.d(TAG, "pause position " + position);
                pausePlayer();
            } else {

                Log.d(TAG,"reset position " +position);
                resetPlayer();

                setCurrentPlaying(position);
                setCurrentlyPlaying(getCurrentPlaying());
                currentThikrCounter = 0;
                playAll();
            }
        }else {

            // play(int) also installs the completion listener, so playback continues through the
            // following rows. The tapped row starts with its count from zero.
            currentThikrCounter = 0;
            play(position);
            setCurrentlyPlaying(position);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen keeps the wake lock only while audio plays, so playback can go on in
        // the background.
        if (!isPlaying() && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
    @Override
    public void onClick(View v) {
        // Stop clears isPaused so the next play loads the clip from the start instead of resuming.
        if (v == stop) {
            resetPlayer();
            isPaused = false;
        }

        if (v == pause) {
            pausePlayer();
        }

        // Starts only when nothing is playing. Unless it resumes after a pause, the counter is
        // reset so the current thikr repeats from its first play.
        if (v == play) {
            if (!isPlaying()) {
                setCurrentlyPlaying(getCurrentPlaying());
                if (!isPaused) currentThikrCounter = 0;
                playAll();

            }
        }


        // On the last row next stays there and replays it; the counter and pause flag are cleared
        // so playAll loads the clip fresh.
        if (v == playNext) {
            if (getCurrentPlaying() != AdkarSoundList.size() - 1) {
                setCurrentPlaying(getCurrentPlaying()+1);
            }
            setCurrentlyPlaying(getCurrentPlaying());
           currentThikrCounter = 0;
            isPaused = false;
            playAll();
        }
        if (v == playPrevious) {
            // On row 0 previous stays there and replays it, with the same fresh load as next.
            if (getCurrentPlaying() != 0) {
                setCurrentPlaying(getCurrentPlaying()-1);
            }
            setCurrentlyPlaying(getCurrentPlaying());
            currentThikrCounter=0;
            isPaused = false;
                playAll();

        }

    }



    /**
     * thikrType is set to night in onCreate before any focus request and setThikrType ignores
     * null, so every request made here uses USAGE_MEDIA.
     */
    private int getStreamAudioAttributes() {
        if (getThikrType() == null) {
            return AudioAttributes.USAGE_NOTIFICATION;
        } else {
            return AudioAttributes.USAGE_MEDIA;
        }
    }

    public int getAudioFocusRequestType() {
        return AudioManager.AUDIOFOCUS_GAIN;
    }

    /**
     * The ring stream is used both as the player's stream type and for the focus request on
     * versions before API 26.
     */
    private int getStreamType() {
        return AudioManager.STREAM_RING;
    }

    /**
     * Starts the player as it stands, without loading a clip, so a data source must already be
     * prepared.
     */
    public void play() {
        player.setOnCompletionListener(this);
        int audioRequestFocus = requestAudioFocus();
        if (audioRequestFocus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.d(TAG, "audiofocus request granted");
            startPlayerIfAllowed();
        } else {
            Log.d(TAG,"audiofocus request denied");
        }
    }
    /**
     * Loads and starts one clip. Any number other than -1 reads night/<clip>.mp3 from assets for
     * that row; -1 reads from uri when set, else from filepath. Focus is requested here and again
     * in startPlayerIfAllowed, and the player starts only when both grant it. An IOException is
     * only logged and, unlike in playAll, does not move on to the next row.
     */
    public void play(int fileNumber) {
        AssetFileDescriptor fileDescriptor = null;
        FileDescriptor fd = null;
        // Resets the existing player so setDataSource is called from the idle state.
        initMediaPlayer();
        isPaused = false;
        setCurrentPlaying(fileNumber);
        player.setOnCompletionListener(this);

        try {
            // If file number is -1, plays from the uri or the file path instead of the assets
            if (fileNumber != -1) {
                Log.d(TAG, "file number is %s" + AdkarSoundList.get(fileNumber));
                // Example: row 0 opens night/1.mp3, and an ad row would open night/100.mp3.
                fileDescriptor = getApplicationContext().getAssets().openFd(getMediaFolderName() + "/" + AdkarSoundList.get(fileNumber) + ".mp3");
                Log.d(TAG,"file path  is " + getMediaFolderName() + "/" +AdkarSoundList.get(fileNumber) + ".mp3");
                player.reset();
                player.setAudioStreamType(getStreamType());
                player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                // MediaPlayer duplicates the descriptor in setDataSource, so closing the asset
                // descriptor right after does not affect playback.
                fileDescriptor.close();

                // prepare is synchronous, so the clip is ready by the time focus is requested
                // below.
                player.prepare();

                int audioRequestFocus = requestAudioFocus();
                if (audioRequestFocus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    Log.d(TAG,"audio focus request granted.");
                    startPlayerIfAllowed();
                } else {
                    Log.d(TAG,"audio focus request denied.");
                }
            } else {
                FileInputStream fis = null;
                if (uri != null) {
                    ContentResolver resolver = getApplicationContext().getContentResolver();
                    ParcelFileDescriptor pfd = null;
                    pfd = resolver.openFileDescriptor(uri, "r");
                    fd = pfd.getFileDescriptor();
                    fis = new FileInputStream(fd);

                } else {
                    fis = new FileInputStream(filepath);
                }
                fd = fis.getFD();

                player.reset();
                player.setAudioStreamType(getStreamType());
                player.setDataSource(fd);
                player.prepare();
                int audioRequestFocus = requestAudioFocus();
                if (audioRequestFocus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    startPlayerIfAllowed();
                }
            }
        } catch (IOException e) {
            Log.e(TAG,"%s "+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Treats a content uri as present when the resolver reports a MIME type for it.
     */
    public boolean exists(Context context, Uri uri) {
        ContentResolver cr = context.getContentResolver();
        String type = cr.getType(uri);
        return type != null;
    }

    /**
     * Plays the row at currentPlaying. When not paused it pulls a negative index up to 0, loads
     * night/<clip>.mp3 into the reset player and prepares it; when paused it skips loading and
     * restarts the prepared player where it stopped. Starting waits for audio focus, and
     * onCompletion then decides whether to repeat, advance or finish.
     */
    public void playAll() {
        AssetFileDescriptor fileDescriptor = null;

        if (!isPaused) {

            if(getCurrentPlaying()<1){
                setCurrentPlaying(0);
            }


            try {
                Log.d(TAG,"current playing is %s "+ AdkarSoundList.get(getCurrentPlaying()));
                Log.d(TAG,"thikrtype is %s "+getThikrType());
                fileDescriptor = getApplicationContext().getAssets().openFd(getThikrType() + "/" + AdkarSoundList.get(getCurrentPlaying()) + ".mp3");
                Log.d(TAG,"now will call initmediaplayer");
                // initMediaPlayer resets the existing player, so each load starts from idle even
                // when the previous clip was still prepared.
                initMediaPlayer();
                Log.d(TAG,"finished initmediaplayer");
                player.setAudioStreamType(getStreamType());
                Log.d(TAG,"audio stream type set");
                player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                fileDescriptor.close();
                Log.d(TAG,"datasource set");
                player.prepare();
                Log.d(TAG,"current playing was prepared successfully %s "+AdkarSoundList.get(getCurrentPlaying()));
            } catch (IOException e) {
                // Clamps the index into range so onCompletion sees a valid row. Each failure
                // counts as one play: a failing row with a repeat count of 3 passes through
                // onCompletion three times before the next row is tried, and a failing last row
                // ends the session once its count is used up.
                if(getCurrentPlaying()<1){
                    setCurrentPlaying(0);
                }
                if( getCurrentPlaying() > AdkarMassaaTimesList.size()-1){
                    setCurrentPlaying(AdkarMassaaTimesList.size()-1);
                }
                Log.e(TAG, "could not load current thikr " + e.getMessage());
                // A slot without a playable clip counts as played, so the sequence moves on.
                onCompletion(player);
                return;
            }
        }
        // Reached after a fresh load or when resuming from a pause; either way a later pause has
        // to set the flag again.
        isPaused = false;

        player.setOnCompletionListener(this);
        int audioRequestFocus = requestAudioFocus();
        Log.d(TAG,"audiofocus request return code is %s" +audioRequestFocus);
        if (audioRequestFocus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.d(TAG,"audiofocus request granted =%s" + AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
            startPlayerIfAllowed();
        }
    }
    /**
     * Asks for full focus. From API 26 it builds a speech request that accepts delayed gain, and a
     * delayed answer sets resumeOnFocusGain so onAudioFocusChange starts the player when focus
     * arrives. Older versions use the listener form on the ring stream. Callers start the player
     * only on AUDIOFOCUS_REQUEST_GRANTED.
     */
    private int requestAudioFocus() {

        int result;
        AudioAttributes audioAttributes = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            AudioFocusRequest audioFocusRequest = null;

            audioAttributes = new AudioAttributes.Builder()
                    .setUsage(getStreamAudioAttributes())
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();


            audioFocusRequest = new
                    AudioFocusRequest.Builder(getAudioFocusRequestType())
                    .setAcceptsDelayedFocusGain(true)

                    .setOnAudioFocusChangeListener(this)
                    .setAudioAttributes(audioAttributes)
                    .build();

            result = am.requestAudioFocus(audioFocusRequest);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) resumeOnFocusGain = true;
        } else {
            result = am.requestAudioFocus(this, getStreamType(), getAudioFocusRequestType());
        }
        return result;

    }



    /**
     * Releases the player and sets it to null, gives up focus, destroys the loaded native ads and
     * drops the wake lock if it is still held.
     */
    @Override
    public void onDestroy() {
        Log.d(TAG, "ondestroy called");
        if (player != null) {
            player.release();
            player = null;
        }
        am.abandonAudioFocus(this);
        for (NativeAd ad : mNativeAds) {
            ad.destroy();
        }

        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
    }


    // Returns the repeat count given in the current thikr's times text, or 1
    public int getCurrentThikrRepeat() {
        Matcher m = null;

        String currentThikr = null;
        try {
            currentThikr = AdkarMassaaTimesList.get(getCurrentPlaying());
        } catch (IndexOutOfBoundsException e) {
            Log.d(TAG, "'index out of bound");
            currentThikr = "";
            }


        // Example: a text containing 10 gives 10, and a text with no digits, including an ad row's
        // empty text or an out-of-range index, gives 1. Only the first run of digits counts.
        Pattern pattern = Pattern.compile("[\\d]+");

        m = pattern.matcher(currentThikr);
        Log.d(TAG,"current thikr is: %s "+currentThikr);
        int currentThikrNumber;
        // if reference contains repeat number, use it
        if (m.find()) {
            currentThikrNumber = Integer.parseInt(m.group(0));
            Log.d(TAG, "repeat number found%s "+currentThikrNumber);
        } else {
            currentThikrNumber = 1;
            Log.d(TAG,"no repeat number found%s " +currentThikrNumber);
        }

        return currentThikrNumber;

    }

    /**
     * Runs after each clip ends and also from playAll when a clip cannot be loaded. With a repeat
     * count of 3, completions 1 and 2 replay the row and the third resets the counter and moves to
     * the next row. On the last row the third completion instead returns to row 0, stops the
     * player and releases the wake lock, ending the session.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {

        // Puts the player back to idle before the next load.
        mp.reset();

        Log.d(TAG,"oncomplete called");


            currentThikrCounter++;
            // If this is last thikr of session, reset
            if (  getCurrentPlaying() >= AdkarMassaaTimesList.size()-1 && currentThikrCounter >= getCurrentThikrRepeat()) {
                setCurrentPlaying(0);
                setCurrentlyPlaying(0);

                currentThikrCounter = 0;
                resetPlayer();
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            } else if (currentThikrCounter >= getCurrentThikrRepeat()) {
                Log.d(TAG, "else getCurrentThikrRepeat()");
                currentThikrCounter = 0;
                setCurrentPlaying(getCurrentPlaying()+1);
                setCurrentlyPlaying(getCurrentPlaying());
                playAll();

            } else {
                // Repeats the row by calling playAll with the same index.
                setCurrentPlaying(getCurrentPlaying());

                playAll();
            }


    }

    private String getThikrType() {
        return thikrType;
    }

    /**
     * The clip folder is the thikr type, so play(int) and playAll read from the same assets
     * folder.
     */
    private String getMediaFolderName() {
        return this.getThikrType();
    }

    /**
     * Null is ignored, so once set the type cannot be cleared.
     */
    private void setThikrType(String iThikrType) {
        if (iThikrType != null) {
            thikrType = iThikrType;
        }
    }
    /**
     * Stops the player and resets it to idle, and clears resumeOnFocusGain so a later focus gain
     * does not restart a stopped session. The wake lock is left as it is.
     */
    public void resetPlayer() {

        if (player != null) {
            player.stop();
            player.reset();
        }
        resumeOnFocusGain = false;
    }

    /**
     * An exception from the player, such as IllegalStateException in a state where isPlaying is
     * not allowed, is logged and reported as not playing.
     */
    public boolean isPlaying() {
        boolean mediaPlayerPlaying = false;
        if (player != null) {
            try {
                mediaPlayerPlaying = player.isPlaying();
            } catch (Exception e) {
                Log.e(TAG,e.getMessage());
            }
        }
        Log.d(TAG,"isPlaying returning %s " + mediaPlayerPlaying);
        return mediaPlayerPlaying;
    }

    /**
     * isPaused is set even when nothing plays, so the next playAll restarts the existing player
     * instead of loading a clip. The wake lock is released only when a clip was actually paused.
     */
    public void pausePlayer() {

        isPaused = true;
        if (isPlaying()) {
            player.pause();
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }

    }

    /**
     * GAIN restores full volume after ducking and restarts only when resumeOnFocusGain was set,
     * the user has not paused and nothing plays. Permanent LOSS stops and resets, so playback
     * waits for the user; a transient loss pauses and marks a resume; a ducking loss lowers the
     * volume to 10 percent.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {

        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                Log.d(TAG,"gained focus");
                boolean resume = resumeOnFocusGain;
                resumeOnFocusGain = false;
                // A missing player is recreated but not started.
                if (player == null) initMediaPlayer();
                else {
                    player.setVolume(1.0f, 1.0f);
                    if (resume && !isPaused && !isPlaying()) startPlayerIfAllowed();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                Log.d(TAG,"lost focus");
                if (isPlaying()) player.stop();
                Log.d(TAG,"reseting player and releasing service");
                resetPlayer(); //when we lose focus we should reset player.
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                Log.d(TAG,"transient loss of  focus");
                if (isPlaying()) {
                    player.pause();
                    resumeOnFocusGain = true;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                Log.d(TAG,"AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                if (isPlaying()) player.setVolume(0.1f, 0.1f);
                break;
        }

    }


    /**
     * Requests focus once more right before starting, so a grant given earlier but lost since does
     * not start audio. On success it counts the start, takes the wake lock again if a pause or the
     * end of a session released it, and starts the player.
     */
    private void startPlayerIfAllowed(){
        Log.d(TAG,"startPlayerIfAllowed called");
        int audioRequestFocus = requestAudioFocus();
        Log.d(TAG,"request audio focus return code is %s " +audioRequestFocus);
        if (audioRequestFocus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.d(TAG,"request audio focus granted");
            play_count++;
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        player.start();
            Log.d(TAG,"player started");

    }}

    /**
     * Keeps one MediaPlayer for the life of the screen: an existing one is only reset to idle,
     * while a missing one is created with a partial wake mode, which keeps the CPU awake during
     * playback, and the AudioManager is fetched alongside it.
     */
    private void initMediaPlayer() {

        if (player != null) {
            Log.d(TAG, "initiMediaPlayer is called and player is not null");
            this.resetPlayer();

        }
        if (player == null) {
            Log.d(TAG, "initiMediaPlayer is called and player is null");
            player = new MediaPlayer();
            player.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
            am = (AudioManager) getApplicationContext()
                    .getSystemService(Context.AUDIO_SERVICE);

        }
    }
}
