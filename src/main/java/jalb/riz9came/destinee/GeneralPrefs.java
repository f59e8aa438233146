/*
 * Keeps the app's settings in one private SharedPreferences file named by PREFS_NAME, with public
 * key constants so other classes can address the same entries. The constructor opens the file and
 * a single editor. Getters read from the file with a fixed default per key, and setters write
 * through the shared editor, committing after each write. Besides typed accessors for theme,
 * token, next notification, summer hour and many boolean flags, getString and getInt accept any
 * key and return "" or 0 when it is absent. The notification flags form five parallel groups of
 * three keys each.
 */
package jalb.riz9came.destinee;

import android.content.Context;
import android.content.SharedPreferences;

public class GeneralPrefs {
    
    // Shared preferences file name
    public static final String PREFS_NAME = "prayer_time";

    /**
     * Entries are stored under the string values, not the Java names, so changing a value leaves
     * data saved under the old text unreachable.
     */
    public static final String LAST_LEVEL_SCORE = "lastlevelscore";

    /**
     * Of these keys only GAMESOUND has its own accessor in this class; the others can be reached
     * through getString, setString, getInt and setInt.
     */
    public static final String GAMESOUND = "gamesound";
    public static final String USER_NAME = "user_name";
    public static final String USER_EMAIL = "user_email";
    public static final String PHOTO_URL = "photo_url";
    public static final String PHOTO_LOCAL_AVTAR = "photo_local_avtar";
    /**
     * The stored key text differs from the constant name; lookups go by the text.
     */
    public static final String USER_VILLE = "azan_ville";
    public static final String IS_SIGN_IN_EP = "is_sign_in_email_password";
    public static final String IS_SIGN_IN_GOOGLE = "is_sign_in_google";

    /**
     * Used only by setNextNoti and getNextNoti; keep the text exactly as written, since values
     * already saved are found by it.
     */
    public static final String PREFS_NEXT_NOTIFICATION = "next_notificatio";

    public static final String THEMECOLOR = "themecolor";
    public static final String ADDHOURTIME = "addhourtime";
    /**
     * Each notification kind (general, Quran, syam, adkar, other) has three keys: VIBRSOUND* for
     * vibration with sound, JUSTSOUND* for sound alone and JUSTVIBR* for vibration alone.
     */
    public static final String VIBRSOUND = "vibrorsound";
    public static final String VIBRSOUNDQURAN = "vibrorsound_quran";
    public static final String VIBRSOUNDSYAM = "vibrorsound_syam";
    public static final String VIBRSOUNDADKAR = "vibrorsound_adkar";
    public static final String VIBRSOUNDOTHER = "vibrorsound_other";
    
    public static final String JUSTSOUND = "justsound";
    public static final String JUSTSOUNDQURAN = "justsound_quran";
    public static final String JUSTSOUNDSYAM = "justsound_syam";
    public static final String JUSTSOUNDADKAR = "justsound_adkar";
    public static final String JUSTSOUNDOTHER = "justsound_other";

    public static final String JUSTVIBR = "justvibror";
    public static final String JUSTVIBRQURAN = "justvibror_quran";
    public static final String JUSTVIBRSYAM = "justvibror_syam";
    public static final String JUSTVIBRADKAR = "justvibror_adkar";
    public static final String JUSTVIBROTHER = "justvibror_other";

    public static final String IDADSREMOVED = "isremoved";

    public static final String BEFORE_FIVE_MIN = "befor_five_min";

    public static final String BATT_TXT_EN_AR = "battery_txt_ar_en";

    public static final String TOKEN = "token";

    public static final String ISFROMGAMEOVER = "isFromGameOver";

    /**
     * Opened once in the constructor; every getter reads from it.
     */
    SharedPreferences pref;
     
    /**
     * One editor taken in the constructor and reused by every setter; each setter puts one value
     * and commits at once, so nothing stays pending between calls.
     */
    SharedPreferences.Editor editor;
    Context _context;
     
    // shared pref mode
    int PRIVATE_MODE = 0;
    
 
    /**
     * Mode 0 is Context.MODE_PRIVATE; both pref and editor must be set here before any other
     * method runs.
     */
    public GeneralPrefs(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }    

    /**
     * commit writes synchronously on the calling thread and blocks until done; its boolean result
     * is ignored here and in every setter.
     */
    public void setNextNoti(String savedTimeSecond){
        editor.putString(PREFS_NEXT_NOTIFICATION, savedTimeSecond);
        editor.commit();
    }

    /**
     * Returns "" when nothing has been saved yet.
     */
    public String getNextNoti(){
       return pref.getString(PREFS_NEXT_NOTIFICATION, "");
    }

    /**
     * An absent key yields "" rather than null; a key holding a non-string value makes
     * SharedPreferences.getString throw ClassCastException.
     */
    public String getString(String PREF_NAME) {
        return pref.contains(PREF_NAME) ? pref.getString(PREF_NAME, null) :"";
    }
    /**
     * Passing null as VAL removes the key, so a later getString on it returns "".
     */
    public void setString(String PREF_NAME, String VAL){
        editor.putString(PREF_NAME, VAL);
        editor.commit();
    }
     /**
      * Returns 0 for an absent key; a present key must hold an int.
      */
     public int getInt(String PREF_NAME) {
        return pref.contains(PREF_NAME) ? pref.getInt(PREF_NAME, 0) :0;
    }
    public void setInt(String PREF_NAME, int VAL){
        editor.putInt(PREF_NAME, VAL);
        editor.commit();
    }
    /**
     * Game sound stays on until turned off, because isGamesound defaults to true.
     */
    public void setGamesound(boolean gameSound){
        editor.putBoolean(GAMESOUND, gameSound);
        editor.commit();
    }
    public boolean isGamesound() {
        return pref.getBoolean(GAMESOUND, true);
    }
    /**
     * The combined flag defaults to true while the sound-only and vibration-only flags default to
     * false, so an untouched install reads as vibration plus sound.
     */
    public boolean isVibratorSound() {
        return pref.getBoolean(VIBRSOUND, true);
    }
    public boolean isJustSound() {
        return pref.getBoolean(JUSTSOUND, false);
    }
    public boolean isJustVibrator() {
        return pref.getBoolean(JUSTVIBR, false);
    }

    /**
     * Each setter writes only its own key; turning one flag on leaves the other two of the group
     * unchanged.
     */
    public void setVibratorSound(boolean Sound){
        editor.putBoolean(VIBRSOUND, Sound);
        editor.commit();
    }
    public void setJustSound(boolean Sound){
        editor.putBoolean(JUSTSOUND, Sound);
        editor.commit();
    }
    public void setJustVibror(boolean Sound){
        editor.putBoolean(JUSTVIBR, Sound);
        editor.commit();
    }

    /**
     * The syam group mirrors the general flags with the same defaults: true for the combined key,
     * false for the other two.
     */
    public boolean isVibratorSoundSyam() {
        return pref.getBoolean(VIBRSOUNDSYAM, true);
    }
    public boolean isJustSoundSyam() {
        return pref.getBoolean(JUSTSOUNDSYAM, false);
    }
    public boolean isJustVibratorSyam() {
        return pref.getBoolean(JUSTVIBRSYAM, false);
    }
    public void setVibratorSoundSyam(boolean Sound){
        editor.putBoolean(VIBRSOUNDSYAM, Sound);
        editor.commit();
    }
    public void setJustSoundSyam(boolean Sound){
        editor.putBoolean(JUSTSOUNDSYAM, Sound);
        editor.commit();
    }
    public void setJustVibrorSyam(boolean Sound){
        editor.putBoolean(JUSTVIBRSYAM, Sound);
        editor.commit();
    }

    /**
     * The adkar group uses the same pattern and defaults as the general flags.
     */
    public boolean isVibratorSoundAdkar() {
        return pref.getBoolean(VIBRSOUNDADKAR, true);
    }
    public boolean isJustSoundAdkar() {
        return pref.getBoolean(JUSTSOUNDADKAR, false);
    }
    public boolean isJustVibratorAdkar() {
        return pref.getBoolean(JUSTVIBRADKAR, false);
    }
    public void setVibratorSoundAdkar(boolean Sound){
        editor.putBoolean(VIBRSOUNDADKAR, Sound);
        editor.commit();
    }
    public void setJustSoundAdkar(boolean Sound){
        editor.putBoolean(JUSTSOUNDADKAR, Sound);
        editor.commit();
    }
    public void setJustVibrorAdkar(boolean Sound){
        editor.putBoolean(JUSTVIBRADKAR, Sound);
        editor.commit();
    }

    /**
     * The Quran group follows the same three-key layout: combined defaults to true, sound-only and
     * vibration-only to false.
     */
    public boolean isVibratorSoundQuran() {
        return pref.getBoolean(VIBRSOUNDQURAN, true);
    }
    public boolean isJustSoundQuran() {
        return pref.getBoolean(JUSTSOUNDQURAN, false);
    }
    public boolean isJustVibratorQuran() {
        return pref.getBoolean(JUSTVIBRQURAN, false);
    }
    public void setVibratorSoundQuran(boolean Sound){
        editor.putBoolean(VIBRSOUNDQURAN, Sound);
        editor.commit();
    }
    public void setJustSoundQuran(boolean Sound){
        editor.putBoolean(JUSTSOUNDQURAN, Sound);
        editor.commit();
    }
    public void setJustVibrorQuran(boolean Sound){
        editor.putBoolean(JUSTVIBRQURAN, Sound);
        editor.commit();
    }

    /**
     * The group for other notifications repeats that layout and those defaults.
     */
    public boolean isVibratorSoundOther() {
        return pref.getBoolean(VIBRSOUNDOTHER, true);
    }
    public boolean isJustSoundOther() {
        return pref.getBoolean(JUSTSOUNDOTHER, false);
    }
    public boolean isJustVibratorOther() {
        return pref.getBoolean(JUSTVIBROTHER, false);
    }
    public void setVibratorSoundOther(boolean Sound){
        editor.putBoolean(VIBRSOUNDOTHER, Sound);
        editor.commit();
    }
    public void setJustSoundOther(boolean Sound){
        editor.putBoolean(JUSTSOUNDOTHER, Sound);
        editor.commit();
    }
    public void setJustVibrorOther(boolean Sound){
        editor.putBoolean(JUSTVIBROTHER, Sound);
        editor.commit();
    }

        /**
         * Stored as given; getToken returns "" until a token is saved.
         */
        public void setToken(String token){
        editor.putString(TOKEN, token);
        editor.commit();
    }
    public String getToken() {
        return pref.getString(TOKEN, "");
    }

    /**
     * Defaults to true, so the light theme applies until set otherwise.
     */
    public boolean isLightTheme() {
        return pref.getBoolean(THEMECOLOR, true);
    }
    public void setLightTheme(boolean theme){
        editor.putBoolean(THEMECOLOR,theme);
        editor.commit();
    }

    /**
     * Stored under ADDHOURTIME; getSummerHourTime returns 0 when nothing has been saved.
     */
    public void setSummerHourTime(int hourTime){
        editor.putInt(ADDHOURTIME, hourTime);
        editor.commit();
    }
    public int getSummerHourTime() {
        return pref.getInt(ADDHOURTIME,0);
    }

    /**
     * Defaults to true when never saved.
     */
    public boolean isBattSettArEn() {
        return pref.getBoolean(BATT_TXT_EN_AR, true);
    }
    public void setBattSettArEn(boolean Sound){
        editor.putBoolean(BATT_TXT_EN_AR, Sound);
        editor.commit();
    }
}
