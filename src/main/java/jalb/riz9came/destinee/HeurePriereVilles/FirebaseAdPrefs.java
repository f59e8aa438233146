/*
 * Stores string values for a fixed set of keys in one private SharedPreferences file named by
 * PREFS_NAME, through typed getter and setter pairs plus a generic pair that takes the key as an
 * argument. The constructor opens the file and creates a single Editor, and every setter reuses
 * it. Each setter puts one value and then calls commit, so the write finishes synchronously before
 * the setter returns. Getters read from the same SharedPreferences object, so a committed value is
 * seen by the next read. The ad keys read back "no" when unset, while the token and name keys read
 * back an empty string.
 */
package jalb.riz9came.destinee.HeurePriereVilles;

import android.content.Context;
import android.content.SharedPreferences;

public class FirebaseAdPrefs {

    /**
     * Opened once in the constructor. Every getter reads from this object.
     */
    SharedPreferences pref;

    /**
     * One editor shared by all setters. Each setter commits right after its put, so no uncommitted
     * change is left in it between calls.
     */
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Shared preferences file name
    public static final String PREFS_NAME = "matin";

    /**
     * Read through getToken with an empty-string default, unlike the ad keys below, which default
     * to "no".
     */
    public static final String TOKEN = "token";

    public static final String USER_NAME = "user_name";

    public static final String USER_ID = "user_id";
    /**
     * From here to the end, each key's typed getter falls back to "no". A key that was never
     * written therefore reads as "no", not as null or an empty string.
     */
    public static final String NATIFDASH1 = "natifdash1";
    public static final String NATIFDASH2 = "natifdash2";
    public static final String NATIFHISTORY1 = "natifhistory1";
    public static final String NATIFHISTORY2 = "natifhistory2";
    public static final String NATIFADKAR = "natifadkar_id";
    public static final String NATIFGENERALSETT = "natifgeneralSetting_id";
    public static final String NATIFMETHODCALCULSETT = "natifmethodcalculsett_id";
    public static final String NATIFMEUZZINSETT = "natifmeuzzinsett_id";
    public static final String NATIFADKARSETT = "natifadkarsett_id";
    public static final String NATIFSYAMSETT = "natifsyamsett_id";
    public static final String NATIFOTHERSETT = "natifothersett_id";
    public static final String NATIFQURAN = "natifquran_id";

    public static final String BANNERQURANSETT = "bannerquransett_id";
    public static final String BANNERSOUARLISTENQURAN = "bannersouarlistenquran_id";
    public static final String INTERTHISNMUSLIMACT = "interhisnmuslimactivity_id";
    public static final String INTERTLOCATIONPLACEACT = "interlocationplaceactivity_id";
    public static final String INTERTQIBLAACT = "interqiblaactivity_id";
    public static final String INTERTQURANPLAYERACT = "interquranplayer_id";
    public static final String INTERTQURANREADACT = "interquranreadactivity_id";
    public static final String INTERTTASBIHACT = "intertasbihactivity_id";
    public static final String ADOPEN = "adopen_admob";
    public static final String NATIFEXIT = "natifexit";
    public static final String NATIFQURANREADER = "natifquranreader";



    /**
     * The context must be non-null. The file and the shared editor are both set up here, so every
     * later call works on the same file.
     */
    public FirebaseAdPrefs(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Uses contains first, then getString with a null default, so an absent key yields "". For
     * example, NATIFDASH1 before any write returns "" here but "no" from getnatifdash1. If the key
     * holds a non-string value, SharedPreferences.getString throws ClassCastException.
     */
    public String getString(String PREF_NAME) {
        if (pref.contains(PREF_NAME)) {
            return pref.getString(PREF_NAME, null);
        } else {
            return "";
        }
    }

    /**
     * Accepts any key, including the constants above, so setString(NATIFDASH1, v) and
     * setnatifdash1(v) write the same entry. commit blocks until the write is stored, and its
     * boolean result is not used.
     */
    public void setString(String PREF_NAME, String VAL) {
        editor.putString(PREF_NAME, VAL);
        editor.commit();
    }

    public void setToken(String token) {
        editor.putString(TOKEN, token);
        editor.commit();
    }

    /**
     * Returns "" when no token was ever set.
     */
    public String getToken() {
        return pref.getString(TOKEN, "");
    }

    public void setName(String name) {
        editor.putString(USER_NAME, name);
        editor.commit();
    }

    /**
     * Like getToken, an unset name reads as "".
     */
    public String getName() {
        return pref.getString(USER_NAME, "");
    }

    public void setnatifdash1(String name) {
        editor.putString(NATIFDASH1, name);
        editor.commit();
    }

    /**
     * An unset key and a stored "no" both read as "no", so the two cases look the same from this
     * getter.
     */
    public String getnatifdash1() {
        return pref.getString(NATIFDASH1, "no");
    }

    public void setnatifdash2(String name) {
        editor.putString(NATIFDASH2, name);
        editor.commit();
    }

    public String getnatifdash2() {
        return pref.getString(NATIFDASH2, "no");
    }

    public void setnatifhistory1(String name) {
        editor.putString(NATIFHISTORY1, name);
        editor.commit();
    }

    public String getnatifhistory1() {
        return pref.getString(NATIFHISTORY1, "no");
    }

    public void setnatifhistory2(String name) {
        editor.putString(NATIFHISTORY2, name);
        editor.commit();
    }

    public String getnatifhistory2() {
        return pref.getString(NATIFHISTORY2, "no");
    }

    public void setnatifadkar(String name) {
        editor.putString(NATIFADKAR, name);
        editor.commit();
    }

    public String getnatifadkar() {
        return pref.getString(NATIFADKAR, "no");
    }

    public void setNatifgeneralsett(String name) {
        editor.putString(NATIFGENERALSETT, name);
        editor.commit();
    }

    public String getNatifgeneralsett() {
        return pref.getString(NATIFGENERALSETT, "no");
    }

    public void setNatifmethodcalculsett(String name) {
        editor.putString(NATIFMETHODCALCULSETT, name);
        editor.commit();
    }


    public String getNatifmethodcalculsett() {
        return pref.getString(NATIFMETHODCALCULSETT, "no");
    }

    public void setNatifmeuzzinsett(String name) {
        editor.putString(NATIFMEUZZINSETT, name);
        editor.commit();
    }

    public String getNatifmeuzzinsett() {
        return pref.getString(NATIFMEUZZINSETT, "no");
    }

    public void setNatifadkarsett(String name) {
        editor.putString(NATIFADKARSETT, name);
        editor.commit();
    }


    public String getNatifadkarsett() {
        return pref.getString(NATIFADKARSETT, "no");
    }
    public void setNatifsyamsett(String name) {
        editor.putString(NATIFSYAMSETT, name);
        editor.commit();
    }


    public String getNatifsyamsett() {
        return pref.getString(NATIFSYAMSETT, "no");
    }

    public void setNatifothersett(String name) {
        editor.putString(NATIFOTHERSETT, name);
        editor.commit();
    }


    public String getNatifothersett() {
        return pref.getString(NATIFOTHERSETT, "no");
    }
    public void setNatifquran(String name) {
        editor.putString(NATIFQURAN, name);
        editor.commit();
    }


    public String getNatifquran() {
        return pref.getString(NATIFQURAN, "no");
    }
    /**
     * Banner keys follow the same put-then-commit pattern and the same "no" default as the native
     * keys.
     */
    public void setBannerquransett(String name) {
        editor.putString(BANNERQURANSETT, name);
        editor.commit();
    }


    public String getBannerquransett() {
        return pref.getString(BANNERQURANSETT, "no");
    }
    public void setBannersouarlistenquran(String name) {
        editor.putString(BANNERSOUARLISTENQURAN, name);
        editor.commit();
    }


    public String getBannersouarlistenquran() {
        return pref.getString(BANNERSOUARLISTENQURAN, "no");
    }
    /**
     * The interstitial keys below also each get one setter and one getter over a single constant.
     */
    public void setInterthisnmuslimact(String name) {
        editor.putString(INTERTHISNMUSLIMACT, name);
        editor.commit();
    }


    public String getInterthisnmuslimact() {
        return pref.getString(INTERTHISNMUSLIMACT, "no");
    }
    public void setIntertlocationplaceact(String name) {
        editor.putString(INTERTLOCATIONPLACEACT, name);
        editor.commit();
    }


    public String getIntertlocationplaceact() {
        return pref.getString(INTERTLOCATIONPLACEACT, "no");
    }
    public void setIntertqiblaact(String name) {
        editor.putString(INTERTQIBLAACT, name);
        editor.commit();
    }


    public String getIntertqiblaact() {
        return pref.getString(INTERTQIBLAACT, "no");
    }
    public void setIntertquranplayeract(String name) {
        editor.putString(INTERTQURANPLAYERACT, name);
        editor.commit();
    }


    public String getIntertquranplayeract() {
        return pref.getString(INTERTQURANPLAYERACT, "no");
    }
    public void setIntertquranreadact(String name) {
        editor.putString(INTERTQURANREADACT, name);
        editor.commit();
    }


    public String getIntertquranreadact() {
        return pref.getString(INTERTQURANREADACT, "no");
    }
    public void setInterttasbihact(String name) {
        editor.putString(INTERTTASBIHACT, name);
        editor.commit();
    }


    public String getInterttasbihact() {
        return pref.getString(INTERTTASBIHACT, "no");
    }

    /**
     * Writes the ADOPEN entry and commits it immediately.
     */
    public void setAdOpen(String name) {
        editor.putString(ADOPEN, name);
        editor.commit();
    }

    public String getAdOpen() {
        return pref.getString(ADOPEN, "no");
    }
    public void setNatifexit(String name) {
        editor.putString(NATIFEXIT, name);
        editor.commit();
    }

    public String getNatifexit() {
        return pref.getString(NATIFEXIT, "no");
    }

    /**
     * Like every setter here, this call returns only after commit has written the value.
     */
    public void setNatifquranreader(String name) {
        editor.putString(NATIFQURANREADER, name);
        editor.commit();
    }

    /**
     * Returns "no" until setNatifquranreader has stored a value.
     */
    public String getNatifquranreader() {
        return pref.getString(NATIFQURANREADER, "no");
    }




}
