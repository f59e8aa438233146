/*
 * Stores and reads the app's small settings in the private SharedPreferences file "prayer_time",
 * including the next notification text, a token, user profile fields, sign-in flags and a few
 * game-related values. The constructor opens the file once and creates one editor. Every setter
 * writes through that editor and calls commit right away. Every getter reads straight from the
 * preferences object with a fixed default, so a value set through one instance can be read back at
 * once from another instance opened on the same file.
 */
package jalb.riz9came.destinee.HeureAdanAlarme;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

public class AdanPrefs {
    /**
     * Every setter reuses this single editor and then calls commit, which writes synchronously on
     * the calling thread. Any edit still pending on the shared editor is saved by whichever commit
     * runs next.
     */
    SharedPreferences.Editor editor;
    SharedPreferences pref;
    // Shared preferences file name
    public static final String PREFS_NAME = "prayer_time";
    public static final String PREFS_NEXT_NOTIFICATION = "next_notificatio";
    public static final String GAMESOUND = "gamesound";
    public static final String IDADSREMOVED = "isremoved";
    public static final String ISFROMGAMEOVER = "isFromGameOver";
    public static final String LAST_LEVEL_SCORE = "lastlevelscore";
    public static final String TOKEN = "token";
    public static final String USER_VILLE = "azan_ville";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_NAME = "user_name";
    public static final String USER_ID = "user_id";
    public static final String IS_SIGN_IN_GOOGLE = "is_sign_in_google";
    public static final String IS_SIGN_IN_EP = "is_sign_in_email_password";
    public static final String PHOTO_URL = "photo_url";
    public static final String PHOTO_LOCAL_AVTAR = "photo_local_avtar";
    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE, so only this app can read the file.
     */
    int PRIVATE_MODE = 0;

    public AdanPrefs(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setNextNoti(String nextNoti) {
        editor.putString(PREFS_NEXT_NOTIFICATION, nextNoti);
        editor.commit();
    }

    public String getNextNoti() {
        return pref.getString(PREFS_NEXT_NOTIFICATION, "");
    }

    /**
     * Returns "" for an absent key and the stored text otherwise, so callers never have to handle
     * a missing key. For example, getString("token") before setToken has run gives "".
     */
    public String getString(String key) {
        if(pref.contains(key))
            return pref.getString(key, null);
        return "";
    }

    public void setString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * An absent key and a stored 0 both read as 0, so callers cannot tell "never set" from zero.
     */
    public int getInt(String key) {
        if(pref.contains(key))
            return pref.getInt(key, 0);
        return 0;
    }

    public void setInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void setLastLevelScore(long score) {
        editor.putLong(LAST_LEVEL_SCORE, score);
        editor.commit();
    }

    public long getLastLevelScore() {
        return pref.getLong(LAST_LEVEL_SCORE, 0);
    }

    public void setGamesound(boolean value) {
        editor.putBoolean(GAMESOUND, value);
        editor.commit();
    }

    /**
     * Defaults to true, so sound counts as on until setGamesound(false) has been saved.
     */
    public boolean isGamesound() {
        return pref.getBoolean(GAMESOUND, true);
    }

    public void setAdsRemove(boolean value) {
        editor.putBoolean(IDADSREMOVED, value);
        editor.commit();
    }

    /**
     * Also defaults to true, so an install that never called setAdsRemove reads as removed.
     */
    public boolean isAdsRemove() {
        return pref.getBoolean(IDADSREMOVED, true);
    }

    public void setFromGameOver(boolean value) {
        editor.putBoolean(ISFROMGAMEOVER, value);
        editor.commit();
    }

    public boolean isFromGameOver() {
        // Defaults to false, unlike the two flags above.
        return pref.getBoolean(ISFROMGAMEOVER, false);
    }

    public void setToken(String token) {
        editor.putString(TOKEN, token);
        editor.commit();
    }

    public String getToken() {
        return pref.getString(TOKEN, "");
    }

    public void setUID(String user_id) {
        editor.putString(USER_ID, user_id);
        editor.commit();
    }

    public void setName(String name) {
        editor.putString(USER_NAME, name);
        editor.commit();
    }

    public void setVille(String name) {
        editor.putString(USER_VILLE, name);
        editor.commit();
    }

    public void setPhotoUrl(String photoURI) {
        editor.putString(PHOTO_URL, photoURI);
        editor.commit();
    }

    public void setEmail(String email) {
        editor.putString(USER_EMAIL, email);
        editor.commit();
    }


    /**
     * Saves only String.valueOf(photo), which is the drawable's toString text (or "null" for a
     * null argument), not the image itself. getPhotoLocalvatar returns that same text.
     */
    public void setPhotoLocalvatar(Drawable photo) {
        editor.putString(PHOTO_LOCAL_AVTAR, String.valueOf(photo));
        editor.commit();
    }

    public String getPhotoLocalvatar() {
        return pref.getString(PHOTO_LOCAL_AVTAR, "");
    }

    public String getVille() {
        return pref.getString(USER_VILLE, "");
    }
    public String getName() {
        return pref.getString(USER_NAME, "");
    }

    public String getPhotoUrl() {
        return pref.getString(PHOTO_URL, "");
    }

    public String getEmail() {
        return pref.getString(USER_EMAIL, "");
    }

    public String getUID() {
        return pref.getString(USER_ID, "");
    }

    public void setSignINGoogle(boolean value) {
        editor.putBoolean(IS_SIGN_IN_GOOGLE, value);
        editor.commit();
    }
    /**
     * Both sign-in flags default to false, so a fresh install reads as signed out of both.
     */
    public boolean getSignINGoogle() {
        return pref.getBoolean(IS_SIGN_IN_GOOGLE, false);
    }

    public void setSignInEmailPassword(boolean value) {
        editor.putBoolean(IS_SIGN_IN_EP, value);
        editor.commit();
    }
    public boolean getSignInEmailPassworde() {
        return pref.getBoolean(IS_SIGN_IN_EP, false);
    }
}
