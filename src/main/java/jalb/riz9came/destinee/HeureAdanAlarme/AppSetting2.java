/*
 * Keeps the app's alarm, ringtone, silent-mode and reminder settings in one Android
 * SharedPreferences file, with a typed getter and setter for each key. The constructor opens the
 * file and creates a single Editor that every setter reuses: each setter puts one value and then
 * writes it out, with commit() for most keys and apply() for the saved audio levels and the
 * after-adhan supplication flags. Getters read straight from the file and fall back to a
 * hard-coded default when a key was never written, so that default is what a fresh install sees.
 * The Calendar helpers compute reminder dates, either by scanning the rest of the current
 * Gregorian month against Hijri dates from HijriCalendarDate or by moving to a weekday of the
 * current week. Several constants share the same key text, so different accessor pairs read and
 * write one stored value.
 */
package jalb.riz9came.destinee.HeureAdanAlarme;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

import comp.sahaab.hijri.caldroid.PrefsCalendar;
import comp.sahaab.hijricalendar.HijriCalendarDate;

import java.util.Calendar;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppSetting2 {

    /**
     * Fixed integer identifiers exposed to callers; no method in this class reads them.
     */
    public static final int Normal_MODE_ALARM_ID = 1216;
    public static final int SILENT_MODE_ALARM_ID = 1215;
    /**
     * Name of the single preferences file opened in the constructor. Every key below lives in it,
     * so changing this text makes every saved setting look unset and every getter return its
     * default.
     */
    public static final String PREFS_NAME = "matin";

    /**
     * Kept for the audio-level getters, which obtain AudioManager from it to build their fallback
     * value.
     */
    Context _context;
    /**
     * Passed as the mode to getSharedPreferences; 0 is the value of Context.MODE_PRIVATE, so only
     * this app can read the file.
     */
    int PRIVATE_MODE = 0;

    /**
     * Read by isAppInit, which returns false until setAppInit stores a value.
     */
    public static final String IS_INIT = "app_init";
    /**
     * The token and user-name getters both return an empty string when nothing was saved.
     */
    public static final String TOKEN = "token";
    public static final String USER_NAME = "user_name";

    //عدم تكرار تفعيل الرسالة المؤجلة
    public static final String DONT_SHOW_AGAIN = "dont_show_again";
    /**
     * Int setting behind getShowAlarmAgain. It is kept apart from DONT_SHOW_AGAIN so the two can
     * change independently, and both read as 1 when unset.
     */
    public static final String DONT_SHOW_AGAIN_ALARM = "dont_show_again_alarm";

    //أنواع النغمات
    public static final String RINGTONE_NOTIF_ADAN = "ringtone_notif_adan";
    /**
     * Together with RINGTONE_NOTIF_ADAN, these keys hold the chosen sound of each notification
     * category as a plain string, and their getters return an empty string when nothing was
     * chosen.
     */
    public static final String RINGTONE_NOTIF_SYAM = "ringtone_notif_syam";
    public static final String RINGTONE_NOTIF_ADKAR = "ringtone_notif_adkar";
    public static final String RINGTONE_NOTIF_QURAN = "ringtone_notif_quran";
    public static final String RINGTONE_NOTIF_OTHER = "ringtone_notif_other";

    /**
     * Display-name keys paired with the sound keys above. Their getters return the literal
     * "default" when unset, while the sound getters return an empty string, so an unset choice
     * shows up differently in the two.
     */
    public static final String RINGTONE_NOTIF_ADAN_NAME = "ringtone_notif_adan_name";
    public static final String RINGTONE_NOTIF_SYAM_NAME = "ringtone_notif_syam_name";
    public static final String RINGTONE_NOTIF_ADKAR_NAME = "ringtone_notif_adkar_name";
    public static final String RINGTONE_NOTIF_QURAN_NAME = "ringtone_notif_quran_name";
    public static final String RINGTONE_NOTIF_OTHER_NAME = "ringtone_notif_other_name";

    //  الوقت  قبل الاذان بخمسة عشر  دقيقة
    public static final String TIMESB_MIN = "timesb_min";
    /**
     * Int minute counts: getTimesBAdan reads TIMESB_MIN with a default of 15, and getTimesAFAdan
     * reads this key with a default of 0.
     */
    public static final String TIMESAF_MIN = "timesaf_min";
    // رنّة الاذان في وقت الفجر
    public static final String IS_FAJR_ALARM_SET = "is_fajr_alarm_set_for_%d";
    /**
     * Like IS_FAJR_ALARM_SET, these keys are passed to the preferences exactly as written, %d text
     * included. No method here formats them, so each one names a single stored flag.
     */
    public static final String IS_DHUHR_ALARM_SET = "is_dhuhr_alarm_set_for_%d";
    public static final String IS_ASR_ALARM_SET = "is_asr_alarm_set_for_%d";
    public static final String IS_MAGHRIB_ALARM_SET = "is_maghrib_alarm_set_for_%d";
    public static final String IS_ISHA_ALARM_SET = "is_isha_alarm_set_for_%d";
    /**
     * Read by isFridayAdan, which defaults to false, while the getters for the five prayer flags
     * above default to true.
     */
    public static final String IS_FRIDAY_ALARM_SET = "is_friday_alarm_set_for_%d";

    //  الوقت الصيفي
    public static final String SUMMER_TME = "summer_time";
    /**
     * Int offset read by getHourSummer with a default of 1. SUMMER_TME is the separate on/off
     * flag, and it defaults to true.
     */
    public static final String HOUR_SUMMER_TIME = "hour_summer_time";
    /**
     * Boolean minute options. FIFTY_MIN and FIFTY_MIN_P default to true and the other five to
     * false, so a fresh install has exactly those two on. BEFORE_FIVE_MIN is read through
     * isSilentTime and written through setSilentTime.
     */
    public static final String BEFORE_FIVE_MIN = "befor_five_min";
    public static final String FIVE_MIN = "five_min";
    public static final String TEN_MIN = "ten_min";
    public static final String FIFTY_MIN = "fifty_min";
    public static final String FIVE_MIN_P = "five_min_plus";
    public static final String TEN_MIN_P = "ten_min_plus";
    public static final String FIFTY_MIN_P = "fifty_min_plus";
    public static final String FRIDAY_NORMAL_MODE_MIN = "friday_normal_mode_min";
    /**
     * Backs getFridaySilentModeMin, which returns 45 when unset.
     */
    public static final String FRIDAY_SILENT_MODE_MIN = "friday_silent_mode_min";

    //مدة الوضع الصامت قبل وبعد الآذان
    public static final String SILENT_MODE_MIN = "silent_mode_min";
    /**
     * Backs getSilentModeMinAfterAzan and setSilentModeMinAfterAzan, with a default of 1.
     * SILENT_MODE_MIN backs getSilentModeMin, with a default of 25.
     */
    public static final String NORMAL_MODE_MIN = "normal_mode_min";

    //الأوضاع الأصلية قبل وضع الهاتف الصامت
    public static final String PREVIOUS_NOTIFICATION_MODE_BEFORE_SILENT = "previous_notif_mode_before_silent";
    /**
     * The four keys of this group store int levels recorded before the phone goes silent. Their
     * getters fall back to the live stream volume from AudioManager, so an unsaved key reports the
     * current level rather than zero.
     */
    public static final String PREVIOUS_ALARM_MODE_BEFORE_SILENT = "previous_alarm_mode_before_silent";
    public static final String PREVIOUS_MUSIC_MODE_BEFORE_SILENT = "previous_music_mode_before_silent";
    public static final String PREVIOUS_RINGER_MODE_BEFORE_SILENT = "previous_ringer_mode_before_silent";


    //أذكار بعد الآذان
    public static final String IS_DOUA_AFTER_ADHAN_ENABLED = "is_doua_after_adhan_enabled";
    /**
     * Per-prayer flags for the supplications after the call; the Fajr flag is
     * IS_DOUA_AFTER_ADHAN_ENABLED above. All of them default to false and are written with
     * apply().
     */
    public static final String IS_DUHR_DOUA_AFTER_ADHAN_ENABLED = "is_duhr_doua_after_adhan_enabled";
    public static final String IS_ASR_DOUA_AFTER_ADHAN_ENABLED = "is_asr_doua_after_adhan_enabled";
    public static final String IS_MAGHREB_DOUA_AFTER_ADHAN_ENABLED = "is_maghreb_doua_after_adhan_enabled";
    public static final String IS_ISHA_DOUA_AFTER_ADHAN_ENABLED = "is_isha_doua_after_adhan_enabled";


    /**
     * ADAN_MUTE is a general switch, and the other keys are per prayer plus Friday. Every mute
     * getter defaults to false, and no method here combines the general flag with a per-prayer
     * one.
     */
    public static final String ADAN_MUTE = "adan_mute";
    public static final String ADAN_FRIDAY_MUTE = "adan_friday_mute";
    public static final String ADAN_FAJR_MUTE = "adan_fajr_mute";
    public static final String ADAN_DHUR_MUTE = "adan_dhur_mute";
    public static final String ADAN_ASR_MUTE = "adan_asr_mute";
    public static final String ADAN_MAGHREB_MUTE = "adan_maghreb_mute";
    public static final String ADAN_ISHA_MUTE = "adan_isha_mute";
    /**
     * isAscendingAdan defaults to false, while isNoRepeat defaults to true.
     */
    public static final String ADAN_ASCENDING = "adan_ascending";
    public static final String NO_REPEAT = "no_repeat";


    //----------الصباح----------

    public static final int ALARM_ID = 1012;
    /**
     * ALARM_ID, MATIN_ALARM_ID and WAKEUP_ALARM_ID all hold 1012. EXTRA_PRAYER_NAME,
     * EXTRA_TEXT_BODY and IS_ALARM_SET repeat the text of their MATIN_ counterparts, so either
     * name refers to the same identifier or stored value.
     */
    public static final String EXTRA_PRAYER_NAME = "appname_matin";
    public static final String EXTRA_TEXT_BODY = "textbody_matin";
    public static final String IS_ALARM_SET = "is_alarm_set_for_matin";
    /**
     * FAJR_TIME and MATIN_FAJR_TIME are both "fajr_time", and MAGHREB_TIME and SOIR_MAGHREB_TIME
     * are both "maghreb_time". As a result getFajrTime and getMatinFajrTime return the same stored
     * long, and so do getMghrebTime and getSoirMghrebTime.
     */
    public static final String FAJR_TIME = "fajr_time";
    public static final String MAGHREB_TIME = "maghreb_time";

    public static final int MATIN_ALARM_ID = 1012;
    public static final String MATIN_EXTRA_PRAYER_NAME = "appname_matin";
    public static final String MATIN_EXTRA_PRAYER_TIME = "time_matin";
    public static final String MATIN_EXTRA_TEXT_BODY = "textbody_matin";

    /**
     * Every *_TIME_CHANGED key in this file is a boolean whose getter returns false until a setter
     * stores a value.
     */
    public static final String MATIN_TIME_CHANGED = "time_changed_morning";
    /**
     * Read by both isAlarmSetFor and isMatinAlarmSetFor, which default to true, and written by
     * both setAlarmFor and setMatinAlarmFor.
     */
    public static final String MATIN_IS_ALARM_SET = "is_alarm_set_for_matin";
    public static final String MATIN_FAJR_TIME = "fajr_time";

    /**
     * These keys back isMonSatTwoDayJeuSetFor and isMonSatOneDayJeuSetFor, and both read as true
     * when unset.
     */
    public static final String IS_12_HOURS = "hour_12";
    public static final String IS_6_HOURS = "hour_6";

    /**
     * The Duha reminder is off by default, because isDuhaAlarmSetFor returns false when unset;
     * getDuhaHour and getDuhaMinutes default to 10:30.
     */
    public static final int DUHA_ALARM_ID = 1010;
    public static final String DUHA_EXTRA_PRAYER_NAME = "appname_duha";
    public static final String DUHA_EXTRA_PRAYER_TIME = "extra_time_duha";
    public static final String DUHA_EXTRA_TEXT_BODY = "textbody_duha";

    public static final String DUHA_TIME_CHANGED = "time_changed_duha";
    public static final String DUHA_IS_ALARM_SET = "is_alarm_set_for_duha";

    //----------جلسة استراحة----------
    public static final int MISBAHA_ALARM_ID = 1011;
    public static final String MISBAHA_EXTRA_PRAYER_NAME = "appname_misbaha";
    public static final String MISBAHA_EXTRA_PRAYER_TIME = "extra_time_misbaha";
    public static final String MISBAHA_EXTRA_TEXT_BODY = "textbody_misbaha";

    public static final String MISBAHA_TIME_CHANGED = "time_changed_misbaha";
    public static final String MISBAHA_IS_ALARM_SET = "is_alarm_set_for_misbaha";

    //----------أذكار الليل----------
    public static final int LAYL_ALARM_ID = 1014;
    public static final String LAYL_EXTRA_PRAYER_NAME = "appname_layl";
    public static final String LAYL_EXTRA_PRAYER_TIME = "extra_time_layl";
    public static final String LAYL_EXTRA_TEXT_BODY = "textbody_layl";

    public static final String LAYL_TIME_CHANGED = "time_changed_layl";
    public static final String LAYL_IS_ALARM_SET = "is_alarm_set_for_layl";

    //----------قيام الليل----------
    public static final int WAKEUP_ALARM_ID = 1012;
    /**
     * Together with WAKEUP_ALARM_ID (1012), these two name values repeat the MATIN ones, so
     * wake-up and morning share the identifier and the extra keys. Their flag and time keys below
     * are separate.
     */
    public static final String WAKEUP_EXTRA_PRAYER_NAME = "appname_matin";
    public static final String WAKEUP_EXTRA_PRAYER_TIME = "extra_time_istiykad";
    public static final String WAKEUP_EXTRA_TEXT_BODY = "textbody_matin";

    public static final String WAKEUP_TIME_CHANGED = "time_changed_istiykad";
    public static final String WAKEUP_IS_ALARM_SET = "is_alarm_set_for_istiykad";

    /**
     * The NAWM flag defaults to on. The DUHA, LAYL, WAKEUP, MISBAHA and READ_QURAN flags default
     * to off, while SOIR, MATIN, WHITEDAYS, MONSAT and ACHORA default to on.
     */
    public static final int NAWM_ALARM_ID = 1013;
    public static final String NAWM_EXTRA_PRAYER_NAME = "appname_nawm";
    public static final String NAWM_EXTRA_PRAYER_TIME = "extra_time_nawm";
    public static final String NAWM_EXTRA_TEXT_BODY = "textbody_nawm";

    public static final String NAWM_TIME_CHANGED = "time_changed_nawm";
    public static final String NAWM_IS_ALARM_SET = "is_alarm_set_for_nawm";


    //========= المساء =============
    public static final int SOIR_ALARM_ID = 1017;
    public static final String SOIR_EXTRA_PRAYER_NAME = "appname_soir";
    public static final String SOIR_EXTRA_PRAYER_TIME = "time_soir";
    public static final String SOIR_EXTRA_TEXT_BODY = "textbody_soir";

    public static final String SOIR_TIME_CHANGED = "time_changed_soir";//Boolean
    public static final String SOIR_IS_ALARM_SET = "is_alarm_set_for_soir";//Boolean
    public static final String SOIR_MAGHREB_TIME = "maghreb_time"; // long


    /**
     * IS_TWO_DAYS and IS_ONE_DAY back the White Days two-day and one-day choices. The MONSAT_ and
     * ACHORA_ pairs follow the same pattern, and each of their getters defaults to true.
     */
    public static final String IS_TWO_DAYS = "two_days";//Boolean
    public static final String IS_ONE_DAY = "one_days";//Boolean
    public static final String MONSAT_IS_TWO_DAYS = "two_days_lun";//Boolean
    public static final String MONSAT_IS_ONE_DAY = "one_days_lun";//Boolean
    public static final String ACHORA_IS_TWO_DAYS = "two_days_achora";//Boolean
    public static final String ACHORA_IS_ONE_DAY = "one_days_achora";//Boolean
    public static final String ACHORA_IS_12_HOURS = "hour_12_achora";
    public static final String ACHORA_IS_6_HOURS = "hour_6_achora";
    //==============/// date   monthly day
    public static final String WHITEDAYS_IS_ALARM_SET = "is_alarm_set_for_white";//Boolean



    /**
     * Distinct identifiers and extra keys for the four calendar-based reminders;
     * WHITEDAYS_IS_ALARM_SET sits above this group and defaults to true.
     */
    public static final int WHITEDAYS_ALARM_ID = 1112;
    public static final String WHITEDAYS_EXTRA_PRAYER_NAME = "appname_white";
    public static final String WHITEDAYS_EXTRA_TEXT_BODY = "textbody_white";
    public static final String WHITEDAYS_TIME_CHANGED = "time_changed_whited";

    public static final int MONSAT_ALARM_ID = 1113;
    public static final String MONSAT_EXTRA_PRAYER_NAME = "appname_lun";
    public static final String MONSAT_EXTRA_TEXT_BODY = "textbody_lun";
    public static final String MONSAT_IS_ALARM_SET = "is_alarm_set_for_lun";
    public static final String MONSAT_TIME_CHANGED = "time_changed_lun";

    public static final int ACHORA_ALARM_ID = 1114;
    public static final String ACHORA_EXTRA_PRAYER_NAME = "appname_ashora";
    public static final String ACHORA_EXTRA_TEXT_BODY = "textbody_ashora";
    public static final String ACHORA_TIME_CHANGED = "time_changed_ashora";
    public static final String ACHORA_IS_ALARM_SET = "is_alarm_set_for_ashora";

    public static final int READ_QURAN_ALARM_ID = 1115;
    public static final String READ_QURAN_EXTRA_PRAYER_NAME = "appname_quran";
    public static final String READ_QURAN_EXTRA_TEXT_BODY = "textbody_quran";
    public static final String READ_QURAN_TIME_CHANGED = "time_changed_quran";
    public static final String READ_QURAN_IS_ALARM_SET = "is_alarm_set_for_quran";



    /**
     * Opens the file once and keeps the SharedPreferences and a single Editor in fields. Every
     * getter and setter depends on these two fields, which are assigned here before any other
     * method can run.
     */
    @Inject
    public AppSetting2(Context context){
        this._context = context ;
        // The pref and editor fields are declared further down, after setString; a field's
        // position in Java source has no effect on when the constructor can assign it.
        pref = context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
       editor = pref.edit();
    }


    /**
     * Returns the stored string, or an empty string when the key is absent.
     * SharedPreferences.getString throws ClassCastException if the key holds a value of another
     * type. Because Android treats putString(key, null) as a removal, saving null through
     * setString makes this return "".
     */
    public String getString(String PREF_NAME){
        if (pref.contains(PREF_NAME))
            return pref.getString(PREF_NAME, null);
        else
            return "";
    }

    /**
     * Writes synchronously: commit() blocks until the file is written and returns whether that
     * worked, and the result is ignored here. Most setters in this class follow the same
     * put-then-commit pattern.
     */
    public void setString(String PREF_NAME, String VAL){
        editor.putString(PREF_NAME, VAL);
        editor.commit();
    }



    /**
     * One preferences handle and one editor serve the whole object. An Editor holds its puts until
     * commit or apply, so each setter writes out its own change plus anything still pending on the
     * shared editor.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;



    public void setToken(String val) {
        editor.putString(TOKEN, val);
        editor.commit();
    }

    /**
     * Defaults to an empty string, so an unset token and a saved empty token look the same to
     * callers.
     */
    public String getToken() {

        String s = pref.getString(TOKEN, "");

        return s;
    }

    public void setName(String val) {
        editor.putString(USER_NAME, val);
        editor.commit();
    }

    public String getName() {

        String s = pref.getString(USER_NAME, "");

        return s;
    }

    // العصر والفجر والظهر **********************************************************************************
    public boolean isAlarmSetFor() {

        // Same key as isMatinAlarmSetFor, so the two getters always agree, and setAlarmFor and
        // setMatinAlarmFor overwrite each other.
        boolean s = pref.getBoolean(MATIN_IS_ALARM_SET, true);

        return s;

    }

    public void setAlarmFor(boolean alarmOn) {
        editor.putBoolean(MATIN_IS_ALARM_SET, alarmOn);
        editor.commit();

    }

    /**
     * The five per-prayer flags from here to isAishSetFor default to true, so a prayer alarm
     * counts as on until it is switched off.
     */
    public boolean isFajrSetFor() {
        boolean s = pref.getBoolean(IS_FAJR_ALARM_SET, true);
        return s;

    }

    public void setFajrFor(boolean fajrOn) {
        editor.putBoolean(IS_FAJR_ALARM_SET, fajrOn);
        editor.commit();

    }

    public boolean isDuhrSetFor() {
        boolean s = pref.getBoolean(IS_DHUHR_ALARM_SET, true);
        return s;

    }

    public void setDuhrFor(boolean duhrOn) {
        editor.putBoolean(IS_DHUHR_ALARM_SET, duhrOn);
        editor.commit();

    }

    public boolean isAsrSetFor() {
        boolean s = pref.getBoolean(IS_ASR_ALARM_SET, true);
        return s;

    }

    public void setAsrFor(boolean asrOn) {
        editor.putBoolean(IS_ASR_ALARM_SET, asrOn);
        editor.commit();

    }

    public boolean isMaghribSetFor() {
        boolean s = pref.getBoolean(IS_MAGHRIB_ALARM_SET, true);
        return s;

    }

    public void setMaghribFor(boolean maghribOn) {
        editor.putBoolean(IS_MAGHRIB_ALARM_SET, maghribOn);
        editor.commit();

    }

    public boolean isAishSetFor() {
        boolean s = pref.getBoolean(IS_ISHA_ALARM_SET, true);
        return s;

    }

    public void setAishFor(boolean ishaOn) {
        editor.putBoolean(IS_ISHA_ALARM_SET, ishaOn);
        editor.commit();

    }

    /**
     * Returns false on a fresh install until setAppInit stores a value.
     */
    public boolean isAppInit() {
        boolean r = pref.getBoolean(IS_INIT, false);
        return r;
    }

    public void setAppInit(boolean ishaOn) {
       editor.putBoolean(IS_INIT, ishaOn);
        editor.commit();
    }

    /**
     * Defaults to true. The hour offset itself comes from getHourSummer.
     */
    public boolean isSummerTime() {

        boolean s = pref.getBoolean(SUMMER_TME, true);
        return s;

    }

    public void setSemmerTime(boolean sumOn) {
        editor.putBoolean(SUMMER_TME, sumOn);
        editor.commit();

    }

    /**
     * Reads BEFORE_FIVE_MIN and defaults to false.
     */
    public boolean isSilentTime() {

        boolean s = pref.getBoolean(BEFORE_FIVE_MIN, false);
        return s;

    }

    public void setSilentTime(boolean silent) {
        editor.putBoolean(BEFORE_FIVE_MIN, silent);
        editor.commit();

    }

    public boolean isFiveMin() {

        boolean s = pref.getBoolean(FIVE_MIN, false);
        return s;

    }

    public void setFiveMin(boolean setmin) {
        editor.putBoolean(FIVE_MIN, setmin);
        editor.commit();

    }

    public boolean isTenMin() {

        boolean s = pref.getBoolean(TEN_MIN, false);
        return s;

    }

    public void setTenMin(boolean setmin) {
        editor.putBoolean(TEN_MIN, setmin);
        editor.commit();

    }

    /**
     * Defaults to true, making this one of the two minute options that are on for a fresh install.
     */
    public boolean isFiftyMin() {

        boolean s = pref.getBoolean(FIFTY_MIN, true);
        return s;

    }

    public void setFiftyMin(boolean setmin) {
        editor.putBoolean(FIFTY_MIN, setmin);
        editor.commit();

    }

    public boolean isFiveMinP() {

        boolean s = pref.getBoolean(FIVE_MIN_P, false);
        return s;

    }

    public void setFiveMinP(boolean setmin) {
        editor.putBoolean(FIVE_MIN_P, setmin);
        editor.commit();

    }

    public boolean isTenMinP() {

        boolean s = pref.getBoolean(TEN_MIN_P, false);
        return s;

    }

    public void setTenMinP(boolean setmin) {
        editor.putBoolean(TEN_MIN_P, setmin);
        editor.commit();

    }

    public boolean isFiftyMinP() {

        // The after-call counterpart of isFiftyMin, and also true when unset.
        boolean s = pref.getBoolean(FIFTY_MIN_P, true);
        return s;

    }

    public void setFiftyMinP(boolean setmin) {
        editor.putBoolean(FIFTY_MIN_P, setmin);
        editor.commit();

    }

    /**
     * The general mute flag. The per-prayer mute flags below are separate keys, and no method in
     * this class combines them.
     */
    public boolean isAdanMute() {

        boolean s = pref.getBoolean(ADAN_MUTE, false);
        return s;

    }

    public void setAdanMute(boolean adanMute) {
        editor.putBoolean(ADAN_MUTE, adanMute);
        editor.commit();

    }

    public boolean isAdanFajrMute() {

        boolean s = pref.getBoolean(ADAN_FAJR_MUTE, false);
        return s;

    }

    public void setAdanFajrMute(boolean adanMute) {
        editor.putBoolean(ADAN_FAJR_MUTE, adanMute);
        editor.commit();

    }

    public boolean isAdanDhurMute() {

        boolean s = pref.getBoolean(ADAN_DHUR_MUTE, false);
        return s;

    }

    public void setAdanDhurMute(boolean adanMute) {
        editor.putBoolean(ADAN_DHUR_MUTE, adanMute);
        editor.commit();

    }

    public boolean isAdanAsrMute() {

        boolean s = pref.getBoolean(ADAN_ASR_MUTE, false);
        return s;

    }

    public void setAdanAsrMute(boolean adanMute) {
        editor.putBoolean(ADAN_ASR_MUTE, adanMute);
        editor.commit();

    }

    public boolean isAdanMaghrebMute() {

        boolean s = pref.getBoolean(ADAN_MAGHREB_MUTE, false);
        return s;

    }

    public void setAdanMaghrebMute(boolean adanMute) {
        editor.putBoolean(ADAN_MAGHREB_MUTE, adanMute);
        editor.commit();

    }

    public boolean isAdanIshaMute() {

        boolean s = pref.getBoolean(ADAN_ISHA_MUTE, false);
        return s;

    }

    public void setAdanIshaMute(boolean adanMute) {
        editor.putBoolean(ADAN_ISHA_MUTE, adanMute);
        editor.commit();

    }

    public boolean isAscendingAdan() {

        boolean s = pref.getBoolean(ADAN_ASCENDING, false);
        return s;

    }

    public void setAscendingAdan(boolean ascendingadan) {
        editor.putBoolean(ADAN_ASCENDING, ascendingadan);
        editor.commit();

    }

    /**
     * Stored under IS_FRIDAY_ALARM_SET and false until set.
     */
    public boolean isFridayAdan() {

        boolean s = pref.getBoolean(IS_FRIDAY_ALARM_SET, false);
        return s;

    }

    public void setFridayAdan(boolean fridayadan) {
        editor.putBoolean(IS_FRIDAY_ALARM_SET, fridayadan);
        editor.commit();

    }

    public boolean isAdanFridayMute() {

        boolean s = pref.getBoolean(ADAN_FRIDAY_MUTE, false);
        return s;

    }

    public void setAdanFridayMute(boolean adanMute) {
        editor.putBoolean(ADAN_FRIDAY_MUTE, adanMute);
        editor.commit();

    }

    //***********************************************************************************

    public void setRingtoneSelectName(String name) {
        // Stored apart from the sound string written by setRingtoneSelectUri. Separate calls write
        // the two, so they only match when a caller updates both.
        editor.putString(RINGTONE_NOTIF_ADAN_NAME, name);
        editor.commit();
    }

    public String getRingtoneSelectName() {
        // Returns the literal "default" when no name was stored, and so do the other name getters
        // below.
        return pref.getString(RINGTONE_NOTIF_ADAN_NAME, "default");
    }

    public void setSyamRingtoneName(String name) {
        editor.putString(RINGTONE_NOTIF_SYAM_NAME, name);
        editor.commit();
    }

    public String getSyamRingtoneName() {

        return pref.getString(RINGTONE_NOTIF_SYAM_NAME, "default");

    }


    public void setOtherRingtoneName(String name) {
        editor.putString(RINGTONE_NOTIF_OTHER_NAME, name);
        editor.commit();
    }

    public String getOtherRingtoneName() {
        return pref.getString(RINGTONE_NOTIF_OTHER_NAME, "default");
    }


    public void setAdkarRingtoneName(String name) {
        editor.putString(RINGTONE_NOTIF_ADKAR_NAME, name);
        editor.commit();
    }

    public String getAdkarRingtoneName() {
        return pref.getString(RINGTONE_NOTIF_ADKAR_NAME, "default");
    }


    public void setQuranRingtoneName(String name) {
        editor.putString(RINGTONE_NOTIF_QURAN_NAME, name);
        editor.commit();
    }

    public String getQuranRingtoneName() {
        return pref.getString(RINGTONE_NOTIF_QURAN_NAME, "default");
    }

    //***********************************************************************************


    public void setRingtoneSelectUri(String name) {

        // Stores whatever string the caller passes; nothing here checks that it parses as a URI.
        editor.putString(RINGTONE_NOTIF_ADAN, name);
        editor.commit();
    }


    public void setSyamRingtoneSelectUri(String name) {

        editor.putString(RINGTONE_NOTIF_SYAM, name);
        editor.commit();
    }

    public void setAdkarRingtoneSelectUri(String name) {

        editor.putString(RINGTONE_NOTIF_ADKAR, name);
        editor.commit();
    }

    public void setQuranRingtoneSelectUri(String name) {

        editor.putString(RINGTONE_NOTIF_QURAN, name);
        editor.commit();
    }


    public void setOtherRingtoneSelectUri(String name) {

        editor.putString(RINGTONE_NOTIF_OTHER, name);
        editor.commit();
    }

    public int getHourSummer() {

        // Returns 1 when unset. The value is stored as an int with no range check.
        int h = pref.getInt(HOUR_SUMMER_TIME, 1);
        return h;

    }

    public void setHourSummer(int hourSummer) {

        editor.putInt(HOUR_SUMMER_TIME, hourSummer);
        editor.commit();

    }

    public String getRingtoneSelectUri() {

        // Empty string when no sound was chosen; the getters for the other four categories behave
        // the same way.
        return pref.getString(RINGTONE_NOTIF_ADAN, "");
    }

    public String getSyamRingtoneSelectUri() {

        return pref.getString(RINGTONE_NOTIF_SYAM, "");
    }

    public String getAdkarRingtoneSelectUri() {

        return pref.getString(RINGTONE_NOTIF_ADKAR, "");
    }

    public String getQuranRingtoneSelectUri() {

        return pref.getString(RINGTONE_NOTIF_QURAN, "");
    }

    public String getOtherRingtoneSelectUri() {

        return pref.getString(RINGTONE_NOTIF_OTHER, "");
    }

    public int getTimesBAdan() {

        // Returns 15 when unset.
        int t = pref.getInt(TIMESB_MIN, 15);
        return t;
    }

    public void setTimesBAdan(int times) {
        editor.putInt(TIMESB_MIN, times);
        editor.commit();
    }

    public int getTimesAFAdan() {

        // Returns 0 when unset.
        int t = pref.getInt(TIMESAF_MIN, 0);
        return t;
    }

    public void setTimesAFAdan(int times) {
        editor.putInt(TIMESAF_MIN, times);
        editor.commit();
    }


    //عدم تكرار تفعيل الرسالة المؤجلة
    public int getShowAgain() {

        // Returns 1 until setShowAgain stores another number; any int is accepted.
        int t = pref.getInt(DONT_SHOW_AGAIN, 1);
        return t;
    }

    public void setShowAgain(int times) {
        editor.putInt(DONT_SHOW_AGAIN, times);
        editor.commit();
    }

    public boolean isNoRepeat() {

        // Defaults to true.
        boolean s = pref.getBoolean(NO_REPEAT, true);
        return s;

    }

    public void setNoRepeat(boolean repeat) {
        editor.putBoolean(NO_REPEAT, repeat);
        editor.commit();

    }


    //************************************************************************************

    public boolean isDuhaAlarmSetFor() {

        boolean s = pref.getBoolean(DUHA_IS_ALARM_SET, false);
        return s;

    }

    public void setDuhaAlarmFor(boolean alarmOn) {
        editor.putBoolean(DUHA_IS_ALARM_SET, alarmOn);
        editor.commit();

    }

    public int getDuhaHour() {

        // The Duha hour and minute keys are string literals rather than constants, so each getter
        // and its setter must use the same text. Changing one side alone would make the getter
        // return its default from then on.
        int h = pref.getInt("duhahours_set", 10);
        return h;
    }

    public void setDuhaHour(int h) {
        editor.putInt("duhahours_set", h);
        editor.commit();
    }

    public int getDuhaMinutes() {
        // Returns 30 when unset.
        int h = pref.getInt("duhaminutes_set", 30);
        return h;
    }

    public void setDuhaMinutes(int m) {
        editor.putInt("duhaminutes_set", m);
        editor.commit();
    }

    public boolean isDuhaTimeChanged() {
        boolean s = pref.getBoolean(DUHA_TIME_CHANGED, false);
        return s;
    }

    public void setDuhaChangeTime(boolean alarmOn) {
        editor.putBoolean(DUHA_TIME_CHANGED, alarmOn);
        editor.commit();

    }


    //************************************************************************************

    //أذكار الليل
    public boolean isLaylAlarmSetFor() {

        // Off by default, with a default time of 3:10 from getLaylHour and getLaylMinutes.
        boolean s = pref.getBoolean(LAYL_IS_ALARM_SET, false);
        return s;

    }

    public void setLaylAlarmFor(boolean alarmOn) {
        editor.putBoolean(LAYL_IS_ALARM_SET, alarmOn);
        editor.commit();

    }

    public boolean isLaylTimeChanged() {
        boolean s = pref.getBoolean(LAYL_TIME_CHANGED, false);
        return s;
    }

    public void setLaylChangeTime(boolean alarmOn) {
        editor.putBoolean(LAYL_TIME_CHANGED, alarmOn);
        editor.commit();

    }

    public int getLaylHour() {

        int h = pref.getInt("laylhours_set", 3);
        return h;
    }

    public void setLaylHour(int h) {
        editor.putInt("laylhours_set", h);
        editor.commit();
    }

    public int getLaylMinutes() {
        int h = pref.getInt("laylminutes_set", 10);
        return h;
    }

    public void setLaylMinutes(int m) {
        editor.putInt("laylminutes_set", m);
        editor.commit();
    }


    //***********************************************************************************

    //قيام الليل
    public boolean isWakeupAlarmSetFor() {

        // Off by default, with a default time of 9:10 from the "istiykad" hour and minute keys.
        boolean s = pref.getBoolean(WAKEUP_IS_ALARM_SET, false);
        return s;

    }

    public void setWakeupAlarmFor(boolean alarmOn) {
        editor.putBoolean(WAKEUP_IS_ALARM_SET, alarmOn);
        editor.commit();

    }

    public int getWakeupHour() {

        int h = pref.getInt("istiykadhours_set", 9);
        return h;
    }

    public void setWakeupHour(int h) {
        editor.putInt("istiykadhours_set", h);
        editor.commit();
    }

    public int getWakeupMinutes() {
        int h = pref.getInt("istiykadminutes_set", 10);
        return h;
    }

    public void setWakeupMinutes(int m) {
        editor.putInt("istiykadminutes_set", m);
        editor.commit();
    }

    public boolean isWakeupTimeChanged() {
        boolean s = pref.getBoolean(WAKEUP_TIME_CHANGED, false);
        return s;
    }

    public void setWakeupChangeTime(boolean alarmOn) {
        editor.putBoolean(WAKEUP_TIME_CHANGED, alarmOn);
        editor.commit();

    }


    //*****************************************************

    //جلسة استراحة

    public boolean isMisbahaAlarmSetFor() {

        // Off by default, with a default time of 12:30.
        boolean s = pref.getBoolean(MISBAHA_IS_ALARM_SET, false);
        return s;

    }

    public void setMisbahaAlarmFor(boolean alarmOn) {
        editor.putBoolean(MISBAHA_IS_ALARM_SET, alarmOn);
        editor.commit();

    }

    public int getMisbahaHour() {

        int h = pref.getInt("misbahahours_set", 12);
        return h;
    }

    public void setMisbahaHour(int h) {
        editor.putInt("misbahahours_set", h);
        editor.commit();
    }

    public int getMisbahaMinutes() {
        int h = pref.getInt("misbahaminutes_set", 30);
        return h;
    }

    public void setMisbahaMinutes(int m) {
        editor.putInt("misbahaminutes_set", m);
        editor.commit();
    }

    public boolean isMisbahaTimeChanged() {
        boolean s = pref.getBoolean(MISBAHA_TIME_CHANGED, false);
        return s;
    }

    public void setMisbahaChangeTime(boolean alarmOn) {
        editor.putBoolean(MISBAHA_TIME_CHANGED, alarmOn);
        editor.commit();

    }


    //***********************************************************************************

    public boolean isNawmAlarmSetFor() {

        // On by default, unlike the Duha, Layl, Wakeup and Misbaha flags.
        boolean s = pref.getBoolean(NAWM_IS_ALARM_SET, true);
        return s;

    }

    public void setNawmAlarmFor(boolean alarmOn) {
        editor.putBoolean(NAWM_IS_ALARM_SET, alarmOn);
        editor.commit();

    }


    public boolean isNawmTimeChanged() {
        boolean s = pref.getBoolean(NAWM_TIME_CHANGED, false);
        return s;
    }

    public void setNawmChangeTime(boolean alarmOn) {
        editor.putBoolean(NAWM_TIME_CHANGED, alarmOn);
        editor.commit();

    }

    public int getNawmHour() {

        // The key text is "nawmrhours_set", and setNawmHour uses the same text. The default time
        // is 23:10.
        int h = pref.getInt("nawmrhours_set", 23);
        return h;
    }

    public void setNawmHour(int h) {
        editor.putInt("nawmrhours_set", h);
        editor.commit();
    }

    public int getNawmMinutes() {
        int h = pref.getInt("nawmrminutes_set", 10);
        return h;
    }

    public void setNawmMinutes(int m) {
        editor.putInt("nawmrminutes_set", m);
        editor.commit();
    }

    //***********************************************************************************

    //المساء
    public boolean isSoirAlarmSetFor() {

        // On by default, with a default time of 17:45.
        boolean s = pref.getBoolean(SOIR_IS_ALARM_SET, true);
        return s;

    }

    public void setSoirAlarmFor(boolean alarmOn) {
        editor.putBoolean(SOIR_IS_ALARM_SET, alarmOn);
        editor.commit();

    }

    public boolean isSoirTimeChanged() {
        boolean s = pref.getBoolean(SOIR_TIME_CHANGED, false);
        return s;
    }

    public void setSoirChangeTime(boolean alarmOn) {
        editor.putBoolean(SOIR_TIME_CHANGED, alarmOn);
        editor.commit();

    }

    public int getSoirHour() {

        int h = pref.getInt("soirhours_set", 17);
        return h;
    }

    public void setSoirHour(int h) {
        editor.putInt("soirhours_set", h);
        editor.commit();
    }

    public int getSoirMinutes() {
        int h = pref.getInt("soirminutes_set", 45);
        return h;
    }

    public void setSoirMinutes(int m) {
        editor.putInt("soirminutes_set", m);
        editor.commit();
    }

    public long getSoirMghrebTime() {
        // Reads SOIR_MAGHREB_TIME, the same key as getMghrebTime. A result of 0 means no time was
        // stored, and any stored long is returned as written.
        long t = pref.getLong(SOIR_MAGHREB_TIME, 0);
        return t;
    }

    public void setSoirMaghrebTime(long m) {
        editor.putLong(SOIR_MAGHREB_TIME, m);
        editor.commit();
    }


    //***********************************************************************************

    //الصباح
    public boolean isMatinAlarmSetFor() {

        // Same stored flag as isAlarmSetFor; on by default.
        boolean s = pref.getBoolean(MATIN_IS_ALARM_SET, true);
        return s;

    }

    public void setMatinAlarmFor(boolean alarmOn) {
        editor.putBoolean(MATIN_IS_ALARM_SET, alarmOn);
        editor.commit();

    }

    public boolean isMatinTimeChanged() {
        boolean s = pref.getBoolean(MATIN_TIME_CHANGED, false);
        return s;
    }

    public void setMatinChangeTime(boolean alarmOn) {
        editor.putBoolean(MATIN_TIME_CHANGED, alarmOn);
        editor.commit();

    }

    public int getMatinHour() {

        // Returns 6 when unset, and getMatinMinutes returns 20, giving a default of 6:20.
        int h = pref.getInt("matinhours_set", 6);
        return h;
    }

    public void setMatinHour(int h) {
        editor.putInt("matinhours_set", h);
        editor.commit();
    }

    public int getMatinMinutes() {
        int h = pref.getInt("matinminutes_set", 20);
        return h;
    }

    public void setMatinMinutes(int m) {
        editor.putInt("matinminutes_set", m);
        editor.commit();
    }

    public long getMatinFajrTime() {
        // Same key as getFajrTime, so setFajrTime and setMatinFajrTime overwrite each other.
        long t = pref.getLong(MATIN_FAJR_TIME, 0);
        return t;
    }

    public void setMatinFajrTime(long m) {
        editor.putLong(MATIN_FAJR_TIME, m);
        editor.commit();
    }




    //***********************************************************************************

    //white ~days

    public boolean isWhiteDaysAlarmSetFor() {

        // On by default.
        boolean s = pref.getBoolean(WHITEDAYS_IS_ALARM_SET, true);
        return s;

    }

    public void setWhiteDaysAlarmFor(boolean alarmOn) {
        editor.putBoolean(WHITEDAYS_IS_ALARM_SET, alarmOn);
        editor.commit();

    }


    public boolean isWhiteDaysTwoDaysSetFor() {
        // Both White Days choices default to true, so both reminders are on for a fresh install.
        boolean s = pref.getBoolean(IS_TWO_DAYS, true);
        return s;

    }

    public void setWhiteDaysTwoDaysFor(boolean fajrOn) {
        editor.putBoolean(IS_TWO_DAYS, fajrOn);
        editor.commit();

    }

    public boolean isWhiteDaysOneDaySetFor() {
        boolean s = pref.getBoolean(IS_ONE_DAY, true);
        return s;

    }

    public void setWhiteDaysOneDayFor(boolean duhrOn) {
        editor.putBoolean(IS_ONE_DAY, duhrOn);
        editor.commit();

    }


    public int getWhiteDaysHour() {

        // Defaults to 17:50, the same time that getWhiteDaysTwoDays and getWhiteDaysOneDay set
        // directly. Those two do not read this setting, so changing it does not move their
        // results.
        int h = pref.getInt("whiteDhours_set", 17);
        return h;
    }

    public void setWhiteDaysHour(int h) {
        editor.putInt("whiteDhours_set", h);
        editor.commit();
    }

    public int getWhiteDaysMinutes() {
        int h = pref.getInt("whiteDminutes_set", 50);
        return h;
    }

    public void setWhiteDaysMinutes(int m) {
        editor.putInt("whiteDminutes_set", m);
        editor.commit();
    }

    // Day from today to the end of the current month matching the 11th of the Hijri month, or null if none
    public Calendar getWhiteDaysTwoDays(PrefsCalendar prefs) {
        // result starts as the current moment. On a match only its day, time and sub-second fields
        // are replaced, so the year and month stay those of today.
        Calendar result = null;
        result = Calendar.getInstance();

        // cal moves forward one day per pass and keeps the current time of day, and the Hijri
        // lookup receives that time along with the date.
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH);

        // The month stays fixed because only DAY_OF_MONTH changes, within range. Example: on the
        // 20th of a 30-day month the loop checks the 20th through the 30th. If the Hijri day 11
        // falls on the 25th, the result is the 25th at 17:50:00.000. If it falls on the 15th,
        // nothing matches.
        for (int day = cal.get(Calendar.DAY_OF_MONTH); day <= cal.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            cal.set(Calendar.DAY_OF_MONTH, day);

            // Hijri day number that HijriCalendarDate gives for this Gregorian date, computed with
            // the value from prefs.getHijriDateM().
            int hijriDay = HijriCalendarDate.getSimpleDateDayInt(cal, prefs.getHijriDateM());

            // The first match wins, and today is included. A match today therefore returns 17:50
            // today even if that time has already passed.
            if (hijriDay == 11) {
                result.set(Calendar.DAY_OF_MONTH, day);
                result.set(Calendar.HOUR_OF_DAY, 17);
                result.set(Calendar.MINUTE, 50);
                result.set(Calendar.SECOND, 0);
                result.set(Calendar.MILLISECOND, 0);
                return result;

            }

        }
        // null when no day from today through the last day of the month matches, even if the Hijri
        // 11th falls early next month. Callers have to test for null before using the Calendar.
        return null;
    }

    // Day from today to the end of the current month matching the 12th of the Hijri month, or null if none
    public Calendar getWhiteDaysOneDay(PrefsCalendar prefs) {
        Calendar result = null;
        // A new Calendar is built on each call, so changes a caller makes to the result do not
        // affect later calls.
        result = Calendar.getInstance();

        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH);

        for (int day = cal.get(Calendar.DAY_OF_MONTH); day <= cal.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            cal.set(Calendar.DAY_OF_MONTH, day);

            // The scan is the same as in getWhiteDaysTwoDays; only the Hijri day being compared
            // differs.
            int hijriDay = HijriCalendarDate.getSimpleDateDayInt(cal, prefs.getHijriDateM());

            // Matches Hijri day 12 instead of 11, and sets the same fixed 17:50 time.
            if (hijriDay == 12) {
                result.set(Calendar.DAY_OF_MONTH, day);
                result.set(Calendar.HOUR_OF_DAY, 17);
                result.set(Calendar.MINUTE, 50);
                result.set(Calendar.SECOND, 0);
                result.set(Calendar.MILLISECOND, 0);
                return result;

            }

        }
        // null under the same conditions as getWhiteDaysTwoDays, for example once the Hijri 12th
        // of this Gregorian month has passed.
        return null;
    }

    public boolean isWhiteDaysTimeChanged() {
        boolean s = pref.getBoolean(WHITEDAYS_TIME_CHANGED, false);
        return s;
    }

    public void setWhiteDaysChangeTime(boolean alarmOn) {
        editor.putBoolean(WHITEDAYS_TIME_CHANGED, alarmOn);
        editor.commit();
    }


    //***********************************************************************************
    //////////////////////////Mon sat
    public boolean isMonSatAlarmSetFor() {

        // On by default.
        boolean s = pref.getBoolean(MONSAT_IS_ALARM_SET, true);
        return s;

    }

    public void setMonSatAlarmFor(boolean alarmOn) {
        editor.putBoolean(MONSAT_IS_ALARM_SET, alarmOn);
        editor.commit();

    }


    public boolean isMonSatTwoDaysSetFor() {
        boolean s = pref.getBoolean(MONSAT_IS_TWO_DAYS, true);
        return s;

    }

    public void setMonSatTwoDaysFor(boolean fajrOn) {
        editor.putBoolean(MONSAT_IS_TWO_DAYS, fajrOn);
        editor.commit();

    }

    public boolean isMonSatOneDaySetFor() {
        boolean s = pref.getBoolean(MONSAT_IS_ONE_DAY, true);
        return s;

    }

    public void setMonSatOneDayFor(boolean duhrOn) {
        editor.putBoolean(MONSAT_IS_ONE_DAY, duhrOn);
        editor.commit();

    }


    /**
     * Backed by IS_12_HOURS ("hour_12") and true when unset.
     */
    public boolean isMonSatTwoDayJeuSetFor() {
        boolean s = pref.getBoolean(IS_12_HOURS, true);
        return s;

    }

    public void setMonSatTwoDaysJeuFor(boolean asrOn) {
        editor.putBoolean(IS_12_HOURS, asrOn);
        editor.commit();

    }

    public boolean isMonSatOneDayJeuSetFor() {
        // Backed by IS_6_HOURS ("hour_6") and true when unset.
        boolean s = pref.getBoolean(IS_6_HOURS, true);
        return s;

    }

    public void setMonSatOneDayJeuFor(boolean maghribOn) {
        editor.putBoolean(IS_6_HOURS, maghribOn);
        editor.commit();

    }


    public Calendar getMonSatTwoDays() {

        // Starts from now and keeps the current week while the weekday and time fields are
        // replaced.
        Calendar cal = Calendar.getInstance();
        // 7 is Calendar.SATURDAY. Setting DAY_OF_WEEK moves within the week as the default locale
        // defines it, whose first day varies by locale. Example: with weeks starting on Sunday and
        // today a Wednesday, the result is this coming Saturday at 19:30:00.000. On a Saturday
        // after 19:30 it is earlier than now.
        cal.set(Calendar.DAY_OF_WEEK, 7);
        // The time is fixed at 19:30 here, independent of getMonSatHour and getMonSatMinutes,
        // which default to the same values.
        cal.set(Calendar.HOUR_OF_DAY, 19);
        cal.set(Calendar.MINUTE, 30);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        int d = cal.get(Calendar.DAY_OF_WEEK);
        int h = cal.get(Calendar.HOUR_OF_DAY);
        int m = cal.get(Calendar.MINUTE);
        int s = cal.get(Calendar.SECOND);
        int ms = cal.get(Calendar.MILLISECOND);

        return cal;
    }

    public Calendar getMonSatOneDay() {

        Calendar cal = Calendar.getInstance();
        // 1 is Calendar.SUNDAY. With Sunday as the first day of the week the date lands on or
        // before today, so the result is past except on a Sunday before 19:30. With Monday-first
        // weeks it is the coming Sunday.
        cal.set(Calendar.DAY_OF_WEEK, 1);
        cal.set(Calendar.HOUR_OF_DAY, 19);
        cal.set(Calendar.MINUTE, 30);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        int d = cal.get(Calendar.DAY_OF_WEEK);
        int h = cal.get(Calendar.HOUR_OF_DAY);
        int m = cal.get(Calendar.MINUTE);
        int s = cal.get(Calendar.SECOND);
        int ms = cal.get(Calendar.MILLISECOND);

        return cal;
    }

    public int getMonSatHour() {

        // Returns 19 when unset, and getMonSatMinutes returns 30. These values are stored apart
        // from the fixed 19:30 in the two helpers above.
        int h = pref.getInt("lundhours_set", 19);
        return h;
    }

    public void setMonSatHour(int h) {
        editor.putInt("lundhours_set", h);
        editor.commit();
    }

    public int getMonSatMinutes() {
        int h = pref.getInt("lundminutes_set", 30);
        return h;
    }

    public void setMonSatMinutes(int m) {
        editor.putInt("lundminutes_set", m);
        editor.commit();
    }

    public boolean isMonSatTimeChanged() {
        boolean s = pref.getBoolean(MONSAT_TIME_CHANGED, false);
        return s;
    }

    public void setMonSatChangeTime(boolean alarmOn) {
        editor.putBoolean(MONSAT_TIME_CHANGED, alarmOn);
        editor.commit();

    }


    //***********************************************************************************
    //achora
    public boolean isAchoraAlarmSetFor() {

        // On by default.
        boolean s = pref.getBoolean(ACHORA_IS_ALARM_SET, true);
        return s;

    }

    public void setAchoraAlarmFor(boolean alarmOn) {
        editor.putBoolean(ACHORA_IS_ALARM_SET, alarmOn);
        editor.commit();

    }

    public boolean isAchoraTwoDaysSetFor() {
        boolean s = pref.getBoolean(ACHORA_IS_TWO_DAYS, true);
        return s;

    }

    public void setAchoraTwoDaysFor(boolean fajrOn) {
        editor.putBoolean(ACHORA_IS_TWO_DAYS, fajrOn);
        editor.commit();

    }

    public boolean isAchoraOneDaySetFor() {
        boolean s = pref.getBoolean(ACHORA_IS_ONE_DAY, true);
        return s;

    }

    public void setAchoraOneDayFor(boolean duhrOn) {
        editor.putBoolean(ACHORA_IS_ONE_DAY, duhrOn);
        editor.commit();

    }

    // Day from today to the end of the current month matching 7 Muharram, or null if none
    public Calendar getAchoraTwoDays(PrefsCalendar prefs) {
        // Uses the same forward scan as the White Days helpers. A day matches only when the month
        // name equals "Muharram", ignoring case, and the Hijri day is 7, and the result time is
        // fixed at 18:20.
        Calendar result = null;
        result = Calendar.getInstance();

        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH);

        for (int day = cal.get(Calendar.DAY_OF_MONTH); day <= cal.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            cal.set(Calendar.DAY_OF_MONTH, day);

            int hijriDay = HijriCalendarDate.getSimpleDateDayInt(cal, prefs.getHijriDateM());
            // The month test compares text, so it depends on the exact spelling the library
            // returns for the month of this date.
            String hijriMonth = HijriCalendarDate.getSimpleDateMonth(cal, prefs.getHijriDateM());

            if (hijriMonth.equalsIgnoreCase("Muharram") && hijriDay == 7) {
                result.set(Calendar.DAY_OF_MONTH, day);
                result.set(Calendar.HOUR_OF_DAY, 18);
                result.set(Calendar.MINUTE, 20);
                result.set(Calendar.SECOND, 0);
                result.set(Calendar.MILLISECOND, 0);
                return result;

            }

        }
        // Returns null whenever 7 Muharram does not fall between today and the end of this
        // Gregorian month, which is the case for most months of the year.
        return null;
    }

    // Day from today to the end of the current month matching 8 Muharram, or null if none
    public Calendar getAchoraOneDay(PrefsCalendar prefs) {
        Calendar result = null;
        result = Calendar.getInstance();

        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH);

        for (int day = cal.get(Calendar.DAY_OF_MONTH); day <= cal.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            cal.set(Calendar.DAY_OF_MONTH, day);

            int hijriDay = HijriCalendarDate.getSimpleDateDayInt(cal, prefs.getHijriDateM());
            String hijriMonth = HijriCalendarDate.getSimpleDateMonth(cal, prefs.getHijriDateM());

            // Day 8 instead of 7. Everything else matches getAchoraTwoDays, including the fixed
            // 18:20 time and the null result outside that window.
            if (hijriMonth.equalsIgnoreCase("Muharram") && hijriDay == 8) {
                result.set(Calendar.DAY_OF_MONTH, day);
                result.set(Calendar.HOUR_OF_DAY, 18);
                result.set(Calendar.MINUTE, 20);
                result.set(Calendar.SECOND, 0);
                result.set(Calendar.MILLISECOND, 0);
                return result;

            }

        }
        return null;
    }

    public int getAchoraHour() {

        // Defaults to 18:20, the same time the two Achora helpers set; those helpers do not read
        // this setting.
        int h = pref.getInt("ashorahours_set", 18);
        return h;
    }

    public void setAchoraHour(int h) {
        editor.putInt("ashorahours_set", h);
        editor.commit();
    }

    public int getAchoraMinutes() {
        int h = pref.getInt("ashoraminutes_set", 20);
        return h;
    }

    public void setAchoraMinutes(int m) {
        editor.putInt("ashoraminutes_set", m);
        editor.commit();
    }

    public boolean isAchoraTimeChanged() {
        boolean s = pref.getBoolean(ACHORA_TIME_CHANGED, false);
        return s;
    }

    public void setAchoraChangeTime(boolean alarmOn) {
        editor.putBoolean(ACHORA_TIME_CHANGED, alarmOn);
        editor.commit();

    }

    public boolean isReadQuranAlarmSetFor() {

        // Off by default, with a default time of 15:30 from the quran_hours_set and
        // quran_minutes_set keys.
        boolean s = pref.getBoolean(READ_QURAN_IS_ALARM_SET, false);
        return s;

    }

    public void setReadQuranAlarmFor(boolean alarmOn) {
        editor.putBoolean(READ_QURAN_IS_ALARM_SET, alarmOn);
        editor.commit();

    }

    public int getReadQuranHour() {

        int h = pref.getInt("quran_hours_set", 15);
        return h;
    }

    public void setReadQuranHour(int h) {
        editor.putInt("quran_hours_set", h);
        editor.commit();
    }

    public int getReadQuranMinutes() {
        int h = pref.getInt("quran_minutes_set", 30);
        return h;
    }

    public void setReadQuranMinutes(int m) {
        editor.putInt("quran_minutes_set", m);
        editor.commit();
    }

    public boolean isReadQuranTimeChanged() {
        boolean s = pref.getBoolean(READ_QURAN_TIME_CHANGED, false);
        return s;
    }

    public void setReadQuranChangeTime(boolean alarmOn) {
        editor.putBoolean(READ_QURAN_TIME_CHANGED, alarmOn);
        editor.commit();

    }

    /** Mode silencieux au moment de la prière **/

    public static final String SILENT_MODE ="silent_mode_prayer";

    /**
     * Declared as Boolean but filled from a primitive, so it is never null; defaults to false.
     */
    public Boolean isSilentModePrayer() {
        boolean s = pref.getBoolean(SILENT_MODE, false);
        return s;
    }

    public void setSilentModePrayer(boolean is) {
        editor.putBoolean(SILENT_MODE, is);
        editor.commit();

    }

    public void setSilentModeMin(int min) {
        editor.putInt(SILENT_MODE_MIN, min);
        editor.commit();
    }

    public int getSilentModeMin() {
        // Returns 25 when unset.
        return pref.getInt(SILENT_MODE_MIN, 25);
    }

    public void setSilentModeMinAfterAzan(int min) {
        editor.putInt(NORMAL_MODE_MIN, min);
        editor.commit();
    }

    public int getSilentModeMinAfterAzan() {
        // Reads NORMAL_MODE_MIN and returns 1 when unset.
        return pref.getInt(NORMAL_MODE_MIN, 1);
    }



    public void setFridaySilentModeMin(int min) {
        editor.putInt(FRIDAY_SILENT_MODE_MIN, min);
        editor.commit();
    }

    public int getFridaySilentModeMin() {
        return pref.getInt(FRIDAY_SILENT_MODE_MIN, 45);
    }



    /**
     * Uses apply(), so the value is visible to this object's getters at once but reaches disk in
     * the background. Unlike commit(), no success result is produced.
     */
    public void savePreviousRingerModeBeforeSilent(int ringerMode) {
        editor.putInt(PREVIOUS_RINGER_MODE_BEFORE_SILENT, ringerMode);
        editor.apply();
    }


    public int getPreviousRingerModeBeforeSilent() {
        // AudioManager is looked up on every call, even when a value is saved, because Java
        // evaluates the fallback argument before getInt runs. Example: with nothing saved and the
        // ring stream at 5, the method returns 5.
        AudioManager audioManager = (AudioManager) _context.getSystemService(Context.AUDIO_SERVICE);
        return pref.getInt(PREVIOUS_RINGER_MODE_BEFORE_SILENT, audioManager.getStreamVolume(AudioManager.STREAM_RING));
    }

    public void savePreviousMusicModeBeforeSilent(int ringerMode) {
        editor.putInt(PREVIOUS_MUSIC_MODE_BEFORE_SILENT, ringerMode);
        editor.apply();
    }


    public int getPreviousMusicModeBeforeSilent() {
        // Same pattern, using the current STREAM_MUSIC volume as the fallback.
        AudioManager audioManager = (AudioManager) _context.getSystemService(Context.AUDIO_SERVICE);
        return pref.getInt(PREVIOUS_MUSIC_MODE_BEFORE_SILENT, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }


    public void savePreviousAlarmModeBeforeSilent(int ringerMode) {
        editor.putInt(PREVIOUS_ALARM_MODE_BEFORE_SILENT, ringerMode);
        editor.apply();
    }


    public int getPreviousAlarmModeBeforeSilent() {
        // Same pattern, using the current STREAM_ALARM volume as the fallback.
        AudioManager audioManager = (AudioManager) _context.getSystemService(Context.AUDIO_SERVICE);
        return pref.getInt(PREVIOUS_ALARM_MODE_BEFORE_SILENT, audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
    }


    public void savePreviousNotifModeBeforeSilent(int ringerMode) {
        editor.putInt(PREVIOUS_NOTIFICATION_MODE_BEFORE_SILENT, ringerMode);
        editor.apply();
    }


    public int getPreviousNotifModeBeforeSilent() {
        // Same pattern, using the current STREAM_NOTIFICATION volume as the fallback.
        AudioManager audioManager = (AudioManager) _context.getSystemService(Context.AUDIO_SERVICE);
        return pref.getInt(PREVIOUS_NOTIFICATION_MODE_BEFORE_SILENT, audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
    }


    //الأذكار بعد الآذان
    public boolean isFajrDouaeAfterAdhanEnabled() {
        // The Fajr flag uses the unprefixed key IS_DOUA_AFTER_ADHAN_ENABLED and defaults to false.
        return pref.getBoolean(IS_DOUA_AFTER_ADHAN_ENABLED, false);
    }

    public void setFajrDouaeAfterAdhanState(boolean st) {
        editor.putBoolean(IS_DOUA_AFTER_ADHAN_ENABLED, st);
        // Written with apply(), like the other flags of this group, so the write finishes in the
        // background.
        editor.apply();
    }



    public boolean isDuhrDouaeAfterAdhanEnabled() {
        return pref.getBoolean(IS_DUHR_DOUA_AFTER_ADHAN_ENABLED, false);
    }

    public void setDuhrDouaeAfterAdhanState(boolean st) {
        editor.putBoolean(IS_DUHR_DOUA_AFTER_ADHAN_ENABLED, st);
        editor.apply();
    }


    public boolean isAsrDouaeAfterAdhanEnabled() {
        return pref.getBoolean(IS_ASR_DOUA_AFTER_ADHAN_ENABLED, false);
    }

    public void setAsrDouaeAfterAdhanState(boolean st) {
        editor.putBoolean(IS_ASR_DOUA_AFTER_ADHAN_ENABLED, st);
        editor.apply();
    }



    public boolean isMaghrebDouaeAfterAdhanEnabled() {
        return pref.getBoolean(IS_MAGHREB_DOUA_AFTER_ADHAN_ENABLED, false);
    }

    public void setMaghrebDouaeAfterAdhanState(boolean st) {
        editor.putBoolean(IS_MAGHREB_DOUA_AFTER_ADHAN_ENABLED, st);
        editor.apply();
    }



    public boolean isIshaDouaeAfterAdhanEnabled() {
        return pref.getBoolean(IS_ISHA_DOUA_AFTER_ADHAN_ENABLED, false);
    }

    public void setIshaDouaeAfterAdhanState(boolean st) {
        editor.putBoolean(IS_ISHA_DOUA_AFTER_ADHAN_ENABLED, st);
        editor.apply();
    }

    public long getFajrTime() {
        // Same key as getMatinFajrTime; returns 0 when nothing was stored.
        long t = pref.getLong(MATIN_FAJR_TIME, 0);
        return t;
    }

    public void setFajrTime(long m) {
        editor.putLong(MATIN_FAJR_TIME, m);
        editor.commit();
    }

    public long getMghrebTime() {
        // Same key as getSoirMghrebTime, so setMaghrebTime and setSoirMaghrebTime overwrite each
        // other.
        long t = pref.getLong(SOIR_MAGHREB_TIME, 0);
        return t;
    }

    public void setMaghrebTime(long m) {
        editor.putLong(SOIR_MAGHREB_TIME, m);
        editor.commit();
    }

    public int getShowAlarmAgain() {

        // Returns 1 when unset. It is independent of getShowAgain because it reads a different
        // key.
        int t = pref.getInt(DONT_SHOW_AGAIN_ALARM, 1);
        return t;
    }

    public void setShowAlarmAgain(int times) {
        editor.putInt(DONT_SHOW_AGAIN_ALARM, times);
        editor.commit();
    }



    }
