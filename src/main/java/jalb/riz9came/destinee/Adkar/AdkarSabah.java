/*
 * Shows the morning adkar as a list and recites them from bundled audio, playing each entry as
 * many times as its text asks before moving to the next. onCreate builds three parallel lists:
 * display rows, asset clip numbers and repeat texts. currentPlaying indexes all three at once. Row
 * taps and the transport buttons go through onListItemClick and onClick to play or playAll, which
 * load a clip into one shared MediaPlayer, request audio focus and start it; onCompletion then
 * counts plays and advances. Native ads, when enabled, are spliced into all three lists at the
 * same index.
 */
package jalb.riz9came.destinee.Adkar;

import android.app.KeyguardManager;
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
 * Acts as its own list callback, button listener, completion listener and audio focus listener, so
 * all playback state lives in the fields below and is shared by those callbacks.
 */
public class AdkarSabah extends AppCompatActivity implements MainInterface
        , View.OnClickListener,
        /* for the mediaplayer*/
        MediaPlayer.OnCompletionListener,
        AudioManager.OnAudioFocusChangeListener
{
    /**
     * Values used as asset folder names; the morning value is also the thikr type that selects the
     * folder clips are read from.
     */
    public static final String DATA_TYPE_NIGHT_ADKAR = "night";
    public static final String DATA_TYPE_MORNING_ADKAR = "morning";
    private MediaPlayer player;
    /*control actions*/
    public final static int MEDIA_PLAYER_PAUSE = 1;
    public final static int MEDIA_PLAYER_RESET = 2;
    public final static int MEDIA_PLAYER_PLAY = 3;
    public final static int MEDIA_PLAYER_PLAYALL = 4;
    public final static int MEDIA_PLAYER_ISPLAYING = 5;
    public final static int MEDIA_PLAYER_INNCREMENT = 6;
    public final static int MEDIA_PLAYER_CHANGE_VOLUME = 7;
    public final static int MEDIA_PLAYER_RESUME = 8;

    String TAG = "AdkarMediaPlayerService"; // for logging purpose
    /**
     * Counts successful starts made in startPlayerIfAllowed.
     */
    int play_count = 0;
    /**
     * Plays already made of the current entry; onCompletion compares it with getCurrentThikrRepeat
     * and sets it back to zero on each advance.
     */
    public int currentThikrCounter = 0;
    public int counter = 0;
    AudioManager am;
    public boolean loaded = false;
    /**
     * Set by pausePlayer; while true, playAll skips loading a new clip and restarts the existing
     * player where it stopped.
     */
    private boolean isPaused;
    /**
     * Set when focus is granted late or lost briefly while playing; the next AUDIOFOCUS_GAIN
     * consumes it to restart playback.
     */
    private boolean resumeOnFocusGain;
    /**
     * Index shared by the three lists below, so the row, its clip number and its repeat text move
     * together.
     */
    private int currentPlaying;
    /**
     * Read only by play(int) when it is given -1, with uri taking precedence over this path.
     */
    private String filepath;
    private Uri uri;
    /**
     * Names both the thikr type and the asset folder the clips come from.
     */
    private String thikrType;
    private PowerManager.WakeLock wakeLock;
    private Context mcontext;

    /*************************************************************/
    /**
     * native ads shown in the recyclerview
     */
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    /**
     * Ads buffered by the loader callbacks; each is destroyed in onDestroy.
     */
    private List<NativeAd> mNativeAds = new ArrayList<>();
    private AdLoader adLoader;
    public static final int NUMBER_OF_ADS = 1;

    /*adapter*/
    private NawmAdapter mAdapter;

    // The RecyclerView that will display the list of adkar.
    private RecyclerView mRecyclerView;

    // The LayoutManager that lays out each card in the RecyclerView.
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Display rows: Adkar items, plus NativeAd objects once ads are inserted; the adapter is built
     * on this same list.
     */
    List<Object> AdkarSabahList = new ArrayList<>();
    /**
     * Clip number per row, used as the asset file name, so row 0 plays morning/1.mp3; ad rows hold
     * 100.
     */
    List<Integer> AdkarSoundList = new ArrayList<>();
    /**
     * Text per row from which getCurrentThikrRepeat reads the repeat count; ad rows hold an empty
     * string, which counts as one play. Its size also marks the end of the sequence in
     * onCompletion and playAll.
     */
    List<String> AdkarSabahTimesList = new ArrayList<>();
    private MainInterface mCallback;
    private AdView mAdView;

    /*========buttons*/
    private Button play;
    private Button pause;
    private Button stop;
    private Button playNext;
    private Button playPrevious;

    /*=====layouts====*/
    LinearLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From API 27 the activity itself asks to show over the lock screen and turn the screen
        // on; older releases get this through window flags, which also keep the screen on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager != null) {
                keyguardManager.requestDismissKeyguard(this, null);
            }
        } else {
            getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        }
        setContentView(R.layout.activity_adkar_sabah);


        // Keeps the CPU running so recitation continues with the screen off. It is acquired in
        // startPlayerIfAllowed and released in pausePlayer, resetPlayer and onDestroy.
        PowerManager pm = (PowerManager) getSystemService(this.POWER_SERVICE);
        wakeLock = pm.newWakeLock(pm.PARTIAL_WAKE_LOCK, TAG);
        // Creates the shared MediaPlayer and the AudioManager that requestAudioFocus uses, so it
        // must run before any play call.
        initMediaPlayer();
        thikrType = DATA_TYPE_MORNING_ADKAR;
        currentPlaying = 0;
        setCurrentPlaying(currentPlaying);
        setThikrType(thikrType);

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

        // Snaps the target row to the top of the list when setCurrentlyPlaying scrolls to the
        // entry being recited.
        smoothScroller = new LinearSmoothScroller(getBaseContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        /*=========layouts====*/
        content = (LinearLayout) findViewById(R.id.contentlayout);
        /*title*/
        TextView contenttitle = (TextView) findViewById(R.id.tt);
        contenttitle.setText(R.string.dikr_matin);


        // Order here fixes the clip numbers: the entry at index i plays clip i+1, so inserting or
        // reordering rows changes which recording each row plays.
        AdkarSabahList.add(new Adkar(getString(R.string.thikr_kursi),getString( R.string.time1)));
        AdkarSabahList.add(new Adkar(getString(R.string.thikr_iklhlas),getString( R.string.time3)));
        AdkarSabahList.add(new Adkar(getString(R.string.thikr_alfalak),getString( R.string.time3)));
        AdkarSabahList.add(new Adkar(getString(R.string.thikr_alnas),getString( R.string.time3)));
        AdkarSabahList.add(new Adkar(getString(R.string.morning_thikr1),getString( R.string.time1)));
        AdkarSabahList.add(new Adkar(getString(R.string.morning_thikr2), getString(R.string.time1)));
        AdkarSabahList.add(new Adkar(getString(R.string.thikr_istighfar), getString(R.string.time1)));
        AdkarSabahList.add(new Adkar(getString(R.string.morning_thikr3), getString(R.string.time4)));
        AdkarSabahList.add(new Adkar(getString(R.string.morning_thikr4), getString(R.string.time1)));
        AdkarSabahList.add(new Adkar(getString(R.string.thikr_afani), getString(R.string.time3)));
        AdkarSabahList.add(new Adkar(getString(R.string.thikr_hasbi), getString(R.string.time7)));
        AdkarSabahList.add(new Adkar(getString(R.string.thikr_alafo), getString(R.string.time1)));
        AdkarSabahList.add(new Adkar(getString(R.string.thikr_alem), getString(R.string.time1)));
        AdkarSabahList.add(new Adkar(getString(R.string.thikr_wikaya), getString(R.string.time3)));
        AdkarSabahList.add(new Adkar(getString(R.string.thikr_istighatha), getString(R.string.time1)));
        AdkarSabahList.add(new Adkar(getString(R.string.morning_thikr5), getString(R.string.time3)));
        AdkarSabahList.add(new Adkar(getString(R.string.morning_thikr6), getString(R.string.time1)));
        AdkarSabahList.add(new Adkar(getString(R.string.thikr_subhan), getString(R.string.time3)));
        AdkarSabahList.add(new Adkar(getString(R.string.morning_thikr7), getString(R.string.time1)));
        AdkarSabahList.add(new Adkar(getString(R.string.thikr_taoba), getString(R.string.time3)));
        AdkarSabahList.add(new Adkar(getString(R.string.thikr_salah),getString( R.string.time10)));

        // Repeat texts are read by index, so this array needs at least as many items as the list
        // above, or the loop throws ArrayIndexOutOfBoundsException.
        String[] adkartexttemp = getResources().getStringArray(R.array.MorningThikr2);
        Log.e("list adkar size", " " + AdkarSabahList.size());

        //===========================
        for (int i = 0; i < AdkarSabahList.size(); i++) {
            AdkarSoundList.add(i + 1);
            AdkarSabahTimesList.add(adkartexttemp[i]);
        }

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Improve performance if you know that changes in content do not change the child layout size in the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        // Use a LinearLayoutManager to order the cards linearly in the RecyclerView.
        mLayoutManager = new LinearLayoutManager(this);

        mAdapter = new NawmAdapter(this, this, AdkarSabahList);


        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        FirebaseAdPrefs ffirebaseAdPrefs=new FirebaseAdPrefs(this);

        // Native ads are requested only when FirebaseAdPrefs returns yes, in any letter case;
        // otherwise the list keeps only adkar rows.
        if ((ffirebaseAdPrefs.getnatifadkar()).equalsIgnoreCase("yes")) {

        // The ad request waits for the SDK's initialization callback, which first logs each
        // adapter's status.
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

                Log.e("", "load native ad");
                loadNativeAdmob();
            }
        });

    }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Cancels notification 20, the same one onBackPressed clears, before closing the
            // screen.
            NotificationManagerCompat nmc = NotificationManagerCompat.from(this);
            int notificationId = 20;
            nmc.cancel(notificationId);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }


    public String getValue_villename() {
        // Returns the saved city name, or "0" when none is stored.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AdkarSabah.this);
        return sharedPreferences.getString("name_ville_maroc", "0");

    }

    /*******************************************************************/

    private void insertAdsInMenuItems() {
        // With no ads, whether none arrived or all failed, the lists stay as they are and the
        // adapter is not rebuilt.
        if (mNativeAds.size() <= 0) {
            return;
        }
        // Spreads ads through the list: with 21 rows and one ad, offset is 21/1+1 = 22 and the ad
        // goes at index 2; with two ads offset is 11, placing them at 2 and 13.
        int offset = (AdkarSabahList.size() / mNativeAds.size()) + 1;
        int index = 2;
        for (NativeAd ad : mNativeAds) {
            // The same index goes into all three lists so row, clip number and repeat text stay
            // aligned; if no 100.mp3 asset opens, playAll's catch treats the slot as played and
            // moves on.
            AdkarSabahList.add(index, ad);
            AdkarSoundList.add(index, 100);
            AdkarSabahTimesList.add(index, "");
            index = index + offset;
        }

        // The adapter is rebuilt rather than notified, so it picks up the inserted rows.
        loadMenu();
    }

    /**
     * Replaces both the layout manager and the adapter; setCurrentlyPlaying scrolls through the
     * new mLayoutManager from then on.
     */
    private void loadMenu() {
        // Use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this);

        // Specify an adapter.
        mAdapter = new NawmAdapter(this, this, AdkarSabahList);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void loadNativeAdmob() {
        AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000");

        // Each ad that arrives is buffered; insertion waits until the loader has stopped loading,
        // so all ads are placed in one pass.
        adLoader = builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    // OnNativeAdLoadedListener implementation.
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        mNativeAds.add(unifiedNativeAd);


                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItems();
                        }
                    }
                }).withAdListener(
                new AdListener() {
                    // A failure can also end loading, so any ads that did arrive are still
                    // inserted.
                    @Override
                    public void onAdFailedToLoad(LoadAdError errorCode) {
                        // A native ad failed to load, check if the ad loader has finished loading
                        // and if so, insert the ads into the list.


                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItems();
                        }
                        super.onAdFailedToLoad(errorCode);
                    }
                }).build();

        // Load the Native ads.
        adLoader.loadAd(new AdRequest.Builder().build());


    }

    /*****************************************************************/
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Clears notification 20 after the back navigation.
        NotificationManagerCompat nmc = NotificationManagerCompat.from(this);
        int notificationId = 20;
        nmc.cancel(notificationId);

    }

    /**
     * Row last highlighted and scrolled to; it starts at -1, so a first call with any row index
     * acts.
     */
    private int smoothpositionOn = -1;

    /**
     * Scrolls to and highlights a row, skipping calls for the row already shown so repeated plays
     * of one entry do not rescroll; a negative position only updates the adapter.
     */
    public void setCurrentlyPlaying(int position) {
        if (smoothpositionOn != position) {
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
     * Only stores the index; the list follows it only when setCurrentlyPlaying is called.
     */
    public void setCurrentPlaying(int icurrentPlaying) {
        this.currentPlaying = icurrentPlaying;
    }


    /**
     * Tapping the row that is playing pauses it; tapping another row while playing stops the
     * player, selects that row and plays it from count zero. When nothing plays, play(position)
     * reloads the clip, so a paused row tapped again starts over instead of resuming.
     */
    @Override
    public void onListItemClick(View itemView, int position) {

        if (isPlaying()) {
            if (getCurrentPlaying() == position) {
                Log.d(TAG, "pause position " + position);
                pausePlayer();
            } else {
                Log.d(TAG, "reset position " + position);

                resetPlayer();
                setCurrentPlaying(position);
                setCurrentlyPlaying(getCurrentPlaying());
                currentThikrCounter = 0;
                playAll();
            }


        } else {

            // Loads the tapped clip from its asset folder and starts it, with its count from zero.
            currentThikrCounter = 0;
            play(position);

            setCurrentlyPlaying(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    RecyclerView.SmoothScroller smoothScroller;

    @Override
    public void onClick(View v) {

        // The checks are separate ifs; a view matches at most one button.
        if (v == stop) {
            resetPlayer();

        }
        if (v == pause) {
            pausePlayer();

        }
        if (v == play) {
            // Play does nothing while audio is already playing.
            if (!isPlaying()) {
                setCurrentlyPlaying(getCurrentPlaying());
                // A paused row resumes with the plays it has already made.
                if (!isPaused) currentThikrCounter = 0;
                playAll();
            }


        }
        if (v == playNext) {
            // Next on the last row keeps that row and restarts it from count zero.
            if (getCurrentPlaying() != (AdkarSoundList.size() - 1)) {
                int track_ect = getCurrentPlaying() + 1;
                setCurrentPlaying(track_ect);
            }
            setCurrentlyPlaying(getCurrentPlaying());
            currentThikrCounter = 0;
            playAll();

        }
        if (v == playPrevious) {

            // Previous on row 0 keeps that row and restarts it from count zero.
            if (getCurrentPlaying() != 0) {
                int track_ect = getCurrentPlaying() - 1;
                setCurrentPlaying(track_ect);
            }
            setCurrentlyPlaying(getCurrentPlaying());
            currentThikrCounter = 0;
            playAll();

        }
    }

    // audio attributes usage depending on the thikr type
    private int getStreamAudioAttributes() {
        int attrib = 0;
        // onCreate sets the type to morning and setThikrType ignores null, so once onCreate has
        // run this picks USAGE_MEDIA.
        if (getThikrType() == null) {//means its the alarm
            attrib = AudioAttributes.USAGE_NOTIFICATION;

        } else {
            attrib = AudioAttributes.USAGE_MEDIA;

        }
        return attrib;

    }

    /**
     * Starts the player as it stands without loading a clip; startPlayerIfAllowed requests focus
     * again before starting.
     */
    public void play() {

        player.setOnCompletionListener(this);
        int retour = requestAudioFocus();
        if (retour == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.d(TAG, "audiofocus request granted");
            startPlayerIfAllowed();

        } else {
            Log.d(TAG, "audiofocus request denied");

        }
    }

    /**
     * Loads clip fileNumber from the type folder, so 0 gives morning/1.mp3, prepares it
     * synchronously and starts it once focus is granted; -1 reads from uri or filepath instead. It
     * also clears isPaused and sets currentPlaying.
     */
    public void play(int fileNumber) {

        initMediaPlayer();
        isPaused = false;

        // ==========================
        setCurrentPlaying(fileNumber);
        player.setOnCompletionListener(this);
        try {

            AssetFileDescriptor afd = null;
            if (fileNumber != -1) {
                //Select track
                Log.d(TAG, "file number is %s" + AdkarSoundList.get(fileNumber));

                afd = getApplicationContext().getAssets()
                        .openFd(getMediaFolderName() + "/" + AdkarSoundList.get(fileNumber) + ".mp3");
                Log.d(TAG, "file path  is " + getMediaFolderName() + "/" + AdkarSoundList.get(fileNumber) + ".mp3");
                //Play track
                player.reset();
                player.setAudioStreamType(getStreamType());

                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                // MediaPlayer lets the caller close the descriptor once setDataSource returns, so
                // the asset handle is released right away.
                afd.close();
                player.prepare();
                int retour = requestAudioFocus();
                if (retour == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    Log.d(TAG, "audio focus request granted.");
                    startPlayerIfAllowed();

                } else {

                    Log.d(TAG, "audio focus request denied.");

                }
            } else {
                FileInputStream fis = null;
                if (uri != null) {
                    fis = new FileInputStream(getApplicationContext().getContentResolver().openFileDescriptor(uri, "r").getFileDescriptor());
                } else {
                    fis = new FileInputStream(filepath);
                }

                FileDescriptor ff = fis.getFD();
                player.reset();
                player.setAudioStreamType(getStreamType());
                player.setDataSource(ff);
                player.prepare();
                int retour = requestAudioFocus();
                if (retour == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

                    startPlayerIfAllowed();
                }
            }

        } catch (IOException e) {
            // An unreadable clip is only logged; nothing plays and currentPlaying stays on the
            // requested row.
            Log.e(TAG, "%s " + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * checks whether the given uri points to an existing resource
     *
     * @param context the application context
     * @param uri     the uri to chek
     * @return bool
     */
    public boolean exists(Context context, Uri uri) {
        // A null MIME type from the content resolver counts as missing.
        return context.getContentResolver().getType(uri) != null;
    }

    /**
     * Plays the entry at currentPlaying. Unless paused, it opens morning/<clip>.mp3, resets the
     * player and prepares it; it then requests focus and starts. When paused it skips loading and
     * resumes the existing player from its paused position.
     */
    public void playAll() {

        if (!isPaused) {
            // Negative indexes become 0.
            if (getCurrentPlaying() < 1) {
                setCurrentPlaying(0);
            }
            AssetFileDescriptor afd = null;

            try {


                Log.d(TAG, "current playing is %s " + AdkarSoundList.get(getCurrentPlaying()));
                Log.d(TAG, "thikrtype is %s " + getThikrType());
                afd = getApplicationContext().getAssets()
                        .openFd(getThikrType() + "/" + AdkarSoundList.get(getCurrentPlaying()) + ".mp3");
                Log.d(TAG, "now will call initmediaplayer");
                // Reuses the same MediaPlayer: here initMediaPlayer only stops and resets it,
                // which also clears isPaused and releases the activity wake lock.
                initMediaPlayer();
                Log.d(TAG, "finished initmediaplayer");


                player.setAudioStreamType(getStreamType());
                Log.d(TAG, "audio stream type set");

                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();

                Log.d(TAG, "datasource set");


                player.prepare();
                Log.d(TAG, "current playing was prepared successfully %s " + AdkarSoundList.get(getCurrentPlaying()));

            } catch (IOException e) {

                // set the tracks limits
                if (getCurrentPlaying() < 1) {
                    setCurrentPlaying(0);
                }

                // handle errors when the index is greater than the num of files
                if (getCurrentPlaying() > (AdkarSabahTimesList.size() - 1)) {
                    setCurrentPlaying(AdkarSabahTimesList.size() - 1);
                }
                // A slot without a playable clip counts as played, so the sequence moves on.
                onCompletion(player);
                return;

            }
        }
        // Cleared so that a resumed clip is treated as normal playback from here on.
        isPaused = false;
        player.setOnCompletionListener(this);

        int retour = requestAudioFocus();
        Log.d(TAG, "audiofocus request return code is %s" + retour);
        if (retour == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.d(TAG, "audiofocus request granted =%s" + AudioManager.AUDIOFOCUS_REQUEST_GRANTED);

            startPlayerIfAllowed();
        }

    }

    /**
     * requests the audio focus
     *
     * @return return code
     */
    private int requestAudioFocus() {


        // From API 26 focus is requested with speech attributes and late grants accepted; a
        // DELAYED result arms resumeOnFocusGain so onAudioFocusChange starts playback when focus
        // arrives. Older releases use the stream-based request on the ring stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            AudioAttributes aa = new AudioAttributes.Builder()
                    .setUsage(getStreamAudioAttributes())
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();

            AudioFocusRequest afr = new AudioFocusRequest.Builder(getAudioFocusRequestType())
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(this)
                    .setAudioAttributes(aa)
                    .build();

            int result = am.requestAudioFocus(afr);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) resumeOnFocusGain = true;
            return result;
        } else {
            return am.requestAudioFocus(this
                    , getStreamType()
                    , getAudioFocusRequestType());

        }
    }

    public int getAudioFocusRequestType() {
        // Asks for lasting focus for the whole recitation rather than a transient one.
        return AudioManager.AUDIOFOCUS_GAIN;
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "ondestroy called");
        // Releases the player and sets it to null so isPlaying reports false from then on.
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

    /**
     * Reads the first run of digits in the current row's text as its repeat count, so text ending
     * in 33 gives 33, and text with 3 and later 10 gives 3. Text without digits, an ad row's empty
     * string or an index out of range gives 1. A digit run too large for int makes parseInt throw
     * NumberFormatException, which is not caught here.
     */
    public int getCurrentThikrRepeat() {

        String line = "";
        try {
            line = AdkarSabahTimesList.get(getCurrentPlaying());
        } catch (IndexOutOfBoundsException e) {
            Log.d(TAG, "'index out of bound");

        }

        int repeat = 1;
        //extract the number of repetition from the current thikr string ex:رددددددد سبحان الله 33
        Pattern p = Pattern.compile("[\\d]+");
        Matcher m = p.matcher(line);

        Log.d(TAG, "current thikr is: %s " + line);
        if (m.find()) {
            repeat = Integer.parseInt(m.group(0));
            Log.d(TAG, "repeat number found%s " + repeat);
        } else {
            Log.d(TAG, "no repeat number found%s " + 1);
        }

        return repeat;
    }

    /**
     * Each finished clip counts one play of the current entry. For an entry whose text holds 3,
     * the counter goes to 1 and then 2, replaying the same clip each time; at 3 it resets and the
     * next row plays. Once the last row's count is met, the selection returns to row 0 and the
     * player resets without playing.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Resets first so playAll can load a data source onto the same player.
        mp.reset();

        Log.d(TAG, "oncomplete called");
        currentThikrCounter++;
        //end of playing all files

        if ((getCurrentPlaying() >= (AdkarSabahTimesList.size() - 1)) && currentThikrCounter >= getCurrentThikrRepeat()) {
            setCurrentPlaying(0);
            setCurrentlyPlaying(0);
            currentThikrCounter = 0;
            resetPlayer();


        } else {

            if (currentThikrCounter >= getCurrentThikrRepeat()) {
                Log.d(TAG, "else getCurrentThikrRepeat()");
                currentThikrCounter = 0;
                int nextTrack = getCurrentPlaying() + 1;
                setCurrentPlaying(nextTrack);
                setCurrentlyPlaying(getCurrentPlaying());

            } else {//if still items to be played then get the current item and play again

                // Keeps the same row, so playAll replays its clip for the next count.
                setCurrentPlaying(getCurrentPlaying());
            }
            playAll();
        }

    }

    private String getThikrType() {
        return thikrType;
    }

    private String getMediaFolderName() {
        // The clip folder is the thikr type itself, for example morning.
        return getThikrType();
    }

    private void setThikrType(String iThikrType) {
        // Null is ignored, keeping the previous type.
        if (iThikrType != null) {
            this.thikrType = iThikrType;
        }

    }


    /**
     * Creates the player only once. Later calls stop and reset it through resetPlayer, which also
     * clears the pause and resume flags and releases the activity wake lock. The player also holds
     * its own partial wake lock while it plays.
     */
    private void initMediaPlayer() {

        if (player != null) {
            Log.d(TAG, "initiMediaPlayer is called and player is not null");
            resetPlayer();

        }
        if (player == null) {
            Log.d(TAG, "initiMediaPlayer is called and player is null");
            player = new MediaPlayer();
            player.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
            am = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
    }

    public void resetPlayer() {
        if (player != null) {
            // Leaves the same instance idle and ready for a new data source.
            player.stop();
            player.reset();
        }
        isPaused = false;
        resumeOnFocusGain = false;
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Any exception from the player, such as a state where the query is not allowed, is logged and
     * reported as not playing.
     */
    public boolean isPlaying() {
        boolean isplaying = false;
        if (player != null) {

            try {
                isplaying = player.isPlaying();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }

        Log.d(TAG, "isPlaying returning %s " + isplaying);
        return isplaying;
    }

    public void pausePlayer() {
        // Set even when nothing is playing, so the next playAll resumes the existing player
        // instead of loading a clip.
        isPaused = true;
        if (isPlaying()) {
            player.pause();
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }

    }

    @Override
    public void onAudioFocusChange(int focusState) {
        switch (focusState) {
            case AudioManager.AUDIOFOCUS_GAIN:
                Log.d(TAG, "gained focus");
                // The flag is read and then cleared so one gain resumes at most once; a session
                // the user paused stays paused.
                boolean resume = resumeOnFocusGain;
                resumeOnFocusGain = false;
                if (player == null) {
                    initMediaPlayer();
                } else if (resume && !isPaused && !isPlaying()) {
                    // Resumes playback after a transient loss or a delayed grant.
                    startPlayerIfAllowed();
                }
                // Restores full volume after ducking.
                player.setVolume(1.0f, 1.0f);
                break;
            // A permanent loss stops and resets the player; playback restarts only from a user
            // action.
            case AudioManager.AUDIOFOCUS_LOSS:
                Log.d(TAG, "lost focus");

                if (isPlaying()) {
                    player.stop();
                }
                Log.d(TAG, "reseting player and releasing service");
                resetPlayer();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                Log.d(TAG, "transient loss of  focus");

                // Only audio that is playing is marked for resume, so a clip already paused stays
                // paused.
                if (isPlaying()) {
                    player.pause();
                    resumeOnFocusGain = true;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                Log.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                // Ducks to a tenth of full volume until focus comes back.
                if (isPlaying()) {
                    player.setVolume(0.1f, 0.1f);
                }
                break;
        }

    }

    /**
     * Requests focus again itself; only on GRANTED does it take the activity wake lock and start
     * the player. A DELAYED result leaves the start to onAudioFocusChange.
     */
    private void startPlayerIfAllowed() {

        Log.d(TAG, "startPlayerIfAllowed called");

        int retour = requestAudioFocus();
        Log.d(TAG, "request audio focus return code is %s " + retour);

        if (retour == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

            Log.d(TAG, "request audio focus granted");
            play_count++;

            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
            }
            player.start();
            Log.d(TAG, "player started");
        }
    }


    /**
     * Also used for the focus request before API 26, so playback and focus both go through the
     * ring stream and its volume.
     */
    private int getStreamType() {
        /* mediaplayer plays on the ring stream */
        return AudioManager.STREAM_RING;
    }

}
