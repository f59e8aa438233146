/*
 * Stores the chosen city and the prayer-time settings in a private shared-preferences file named
 * "city", with one key per setting. Each setter puts its value through the single editor made in
 * the constructor and commits it at once, so the value is persisted when the setter returns. Each
 * getter reads the same file and returns a fixed default when its key is absent; the muezzin names
 * instead fall back to string resources. Latitude and longitude are kept as floats. The adapter
 * writes the city fields when a row is tapped, and any CityPrefs built on the same app reads them
 * back.
 */
package jalb.riz9came.destinee.HeurePriereVilles;

import android.content.Context;
import android.content.SharedPreferences;

import jalb.riz9came.destinee.R;

public class CityPrefs {
	/**
	 * These strings are the storage keys. Changing a value leaves settings saved under the old key
	 * unread, so the getters fall back to their defaults.
	 */
	public static final String PREFS_COUNTRY_CODE              =   "country_code";
	public static final String PREFS_NAME 						=   "city";
	public static final String TOKEN 							=   "token";
	public static final String City_NAME 						=   "city_name";
	public static final String City_NAME_AR 					=   "city_name_ar";
	public static final String Region_NAME 					=   "region_name";
	public static final String Region_NAME_AR 					=   "region_name_ar";
	public static final String ADMIN_AREA 						=   "admin_area";
	public static final String COUNTRY_NAME 					=   "country_name";
	public static final String City_LAT 						=   "city_lat";
	public static final String City_LNG 						=   "city_lng_ar";
	public static final String City_MODE 						=   "city_mode";
	public static final String LATITUDE_ADJUSTEMENT_METHOD     =   "lattitude_adjustement_medthod";
	public static final String LATITUDE_ADJUSTEMENT_METHOD_STATUS     =   "lattitude_adjustement_medthod_status";
	public static final String COUNTRY_ISO_CODE 				=   "country_iso_code";
	public static final String BACKGROUND_MODE 				=   "background_mode";

	public static final String METHOD_CALCUL 			        =   "method_calcul";  // auto or manuel
	public static final String METHOD_CALCULSTR 		        =   "method_calculstr"; //methode
	public static final String TIMEZONE_CALCUL 				=   "timezone_calcul";
	public static final String TIMEZOONE_AUTO 					=   "timezoone_auto";
	public static final String TIMEFORMAT_AUTO 				=   "time_format_auto";
	public static final String MADHAB 							=   "madhab";

	public static final String FAJR_MUEZZIN         		    =   "fajr_muezzin";
	public static final String DUHR_MUEZZIN 					=   "duhr_muezzin";
	public static final String ASR_MUEZZIN 					=   "asr_muezzin";
	public static final String MAGHREB_MUEZZIN 				=   "maghreb_muezzin";
	public static final String ISHA_MUEZZIN 				    =   "isha_muezzin";

	public static final String FAJR_MIN         		        =   "fajr_min";
	public static final String CHOROQ_MIN         		        =   "choroq_min";
	public static final String DUHR_MIN 						=   "duhr_min";
	public static final String ASR_MIN 							=   "asr_min";
	public static final String MAGHREB_MIN 						=   "maghreb_min";
	public static final String ISHA_MIN 				        =   "isha_min";

	public static final String FAJR_MUEZZINID         		    =   "fajr_muezzin_id";
	public static final String DUHR_MUEZZINID 					=   "duhr_muezzin_id";
	public static final String ASR_MUEZZINID 					=   "asr_muezzin_id";
	public static final String MAGHREB_MUEZZINID 				=   "maghreb_muezzin_id";
	public static final String ISHA_MUEZZINID 				    =   "isha_muezzin_id";

	public static final String TIME_FORMAT 					=    "time_format";

	public static final String PHONE_PROTECTED = "phone_protected";

	public static final String RATING_STATUS 					=    "rating_status" ;

	public static final String STATUS_TIME_FORMAT 					=    "status_time_format" ;

	public static final String STATUS_METHOD_CALCUL 				=    "status_method_calcul" ;
	public static final String STATUS_MADHAB 						=    "status_madhab" ;

	public static final String STATUS_TIMEZONE_CALCUL 				=    "status_timezone_calcul" ;

	public  static final String USER_ID = "user_id";

	/**
	 * Opens the file in mode 0, which is Context.MODE_PRIVATE, and creates the one editor every
	 * setter reuses. PRIVATE_MODE already holds 0 here because field initializers run before the
	 * constructor body.
	 */
	public CityPrefs(Context context) {

		this._context      = context;
		this.pref 		   = context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
		this.editor 	   = pref.edit();
	}

	int 	 PRIVATE_MODE = 0;
	Context  _context        ;
	SharedPreferences pref   ;
	SharedPreferences.Editor editor ;

	/**
	 * Returns "" when the key is absent and the stored string when present. SharedPreferences
	 * throws ClassCastException if the key holds a non-string value.
	 */
	public String getString( String PREF_NAME ){
		if( pref.contains(PREF_NAME) )
			return pref.getString(PREF_NAME, null);
		else
			return "";
	}

	/**
	 * Generic setter paired with getString; it accepts any key name, including the constants
	 * above.
	 */
	public void setString( String PREF_NAME, String VAL ){
		editor.putString(PREF_NAME, VAL);
		editor.commit();
	}

	public void setToken( String token ){
		editor.putString(TOKEN, token);
		editor.commit();
	}

	public String getToken( ){
		return pref.getString(TOKEN, "");
	}



	/**
	 * Writes under City_NAME. The adapter passes the Arabic city name here, while setCityName_ar
	 * writes to its own separate key.
	 */
	public void setCityName (String  nom)
	{
		editor.putString(City_NAME, nom); 
		editor.commit();
	}

	/**
	 * Reads the "country_code" key that setCountryIsoCode writes, not COUNTRY_ISO_CODE, which
	 * getCityCountryIsoCode reads. Falls back to "AT" when never set.
	 */
	public String getCountryIsoCode() {
		return pref.getString(PREFS_COUNTRY_CODE, "AT");
	}

	public void setCountryIsoCode(String   name_ar	) {
		editor.putString(PREFS_COUNTRY_CODE, name_ar);
		editor.commit();
	}
	public String getCountryName() {
		return pref.getString(COUNTRY_NAME, "austria");
	}

	public void setCountryName(String   name_ar	) {
		editor.putString(COUNTRY_NAME, name_ar);
		editor.commit();
	}

	public String getCityName() {
		return pref.getString(City_NAME, "");
	}

	public void setCityName_ar(String   name_ar	) {
		editor.putString(City_NAME_AR, name_ar);
		editor.commit();
	}
	public String getCityName_ar() {
		return pref.getString(City_NAME_AR, "");
	}

	public void setCityRegion (String  region)
	{
		editor.putString(Region_NAME, region); 
		editor.commit();
	}
	
	public String getCityRegion() {
		return pref.getString(Region_NAME, "");
	}
	
	public void setCityRegion_ar(String   region_ar	) {
		editor.putString(Region_NAME_AR, region_ar);
		editor.commit();
	}
	public String getCityRegion_ar() {
		return pref.getString(Region_NAME_AR, "");
	}


	
	/**
	 * Narrowed to float, which keeps about seven significant digits. For example, 33.5731234 is
	 * stored within about 0.000002 of that value, and getCityLat widens the float rather than
	 * returning the original double.
	 */
	public void setCityLat (double  lat)
	{
		editor.putFloat(City_LAT, (float) lat); 
		editor.commit();
	}
	
	public double getCityLat() {
		
		// Reads 0 when no city was saved, so callers cannot tell an unset coordinate from 0
		// degrees. The same holds for getCityLng.
		return pref.getFloat( City_LAT,0);
	}
	
	public void setCityLng (double  lng)
	{
		editor.putFloat(City_LNG, (float) lng); 
		editor.commit();
	}
	public double getCityLng() {

		return pref.getFloat( City_LNG,0);
	}

	public void setCityMode(String  mode)
	{
		editor.putString(City_MODE, mode); 
		editor.commit();
	}

	public String  getCityMode()
	{
		return pref.getString( City_MODE, "");
	}

	public void setCityCountryIsoCode(String  mode)
	{
		editor.putString(COUNTRY_ISO_CODE, mode);
		editor.commit();
	}

	public String  getCityCountryIsoCode()
	{
		return pref.getString( COUNTRY_ISO_CODE, "");
	}

	public void setBackgroundPMode(String  mode)
	{
		editor.putString(BACKGROUND_MODE, mode);
		editor.commit();
	}

	/**
	 * Kept as a string rather than a boolean; reads "true" when unset.
	 */
	public String  getBackgroundPMode()
	{
		return pref.getString( BACKGROUND_MODE, "true");
	}

	public void setMethodCalcul(String  name)
	{
		editor.putString(METHOD_CALCULSTR, name);
		editor.commit();
	}
	/**
	 * Boolean flag stored under METHOD_CALCUL, separate from the method name under
	 * METHOD_CALCULSTR; isMethodCalculAutoManuel reads it as true when unset.
	 */
	public void setMethodCalculAutoManuel( boolean  is)
	{
		editor.putBoolean(METHOD_CALCUL, is);
		editor.commit();
	}
	public String  getMethodCalcul()
	{
		// Falls back to CalculationMethod.MUSLIM_LEAGUE when no method name was saved.
		return pref.getString( METHOD_CALCULSTR, CalculationMethod.MUSLIM_LEAGUE);
	}

	public Boolean  isMethodCalculAutoManuel()
	{
		return pref.getBoolean( METHOD_CALCUL, true);
	}


	public void setTimezoneCalcul( String  name)
	{
		editor.putString(TIMEZONE_CALCUL, name);
		editor.commit();
	}
	public String  getTimezoneCalcul()
	{
		// Falls back to "Europe/Berlin" when unset, independent of the "AT" default in
		// getCountryIsoCode.
		return pref.getString( TIMEZONE_CALCUL, "Europe/Berlin");
	}

	public Boolean  isTimeZooneAuto()
	{
		return pref.getBoolean( TIMEZOONE_AUTO, true);
	}

	public void setTimeZooneAuto( boolean  is)
	{
		editor.putBoolean(TIMEZOONE_AUTO, is);
		editor.commit();
	}
	public Boolean isTimeFormatAuto( )
	{
		return pref.getBoolean( TIMEFORMAT_AUTO, true);
	}
	public void setTimeFormateAuto( boolean  is)
	{
		editor.putBoolean(TIMEFORMAT_AUTO, is);
		editor.commit();
	}




	public void setMadhab( String  mad)
	{
		editor.putString(MADHAB, mad);
		editor.commit();
	}
	public String  getMadhab()
	{
		// The default is a fixed Arabic literal, so code comparing madhab values must use exactly
		// the same text.
		return pref.getString( MADHAB, "مذهب الجمهور" );
	}

	/**
	 * Each of the six minute settings stores a plain int under its own key and reads 0 when unset.
	 * No range is checked, so negative values are kept as given.
	 */
	public void setFajrMin ( int  min)
	{
		editor.putInt(FAJR_MIN, min);
		editor.commit();
	}

	public int  getFajrMin()
	{
		return pref.getInt( FAJR_MIN, 0 );
	}
	public void setChoroqMin ( int  min)
	{
		editor.putInt(CHOROQ_MIN, min);
		editor.commit();
	}
	public int  getChoroqMin()
	{
		return pref.getInt( CHOROQ_MIN, 0 );
	}
	public void setDuhrMin ( int  min)
	{
		editor.putInt(DUHR_MIN, min);
		editor.commit();
	}

	public int  getDuhrMin()
	{
		return pref.getInt( DUHR_MIN, 0 );
	}

	public void setAsrMin ( int  min)
	{
		editor.putInt(ASR_MIN, min);
		editor.commit();
	}

	public int  getAsrMin()
	{
		return pref.getInt( ASR_MIN, 0 );
	}

	public void setMaghrebMin ( int  min)
	{
		editor.putInt(MAGHREB_MIN, min);
		editor.commit();
	}

	public int  getMaghrebMin()
	{
		return pref.getInt( MAGHREB_MIN, 0 );
	}

	public void setIshaMin ( int  min)
	{
		editor.putInt(ISHA_MIN, min);
		editor.commit();
	}

	public int  getIshaMin()
	{
		return pref.getInt( ISHA_MIN, 0 );
	}
	public void setPhoneProtected (boolean st)
	{
		editor.putBoolean(PHONE_PROTECTED, st);
		editor.commit();
	}
	public Boolean getPhoneProtected()
	{
		return pref.getBoolean( PHONE_PROTECTED, false);
	}

	public void setIshaMuezzin( String  mue)
	{
		editor.putString(ISHA_MUEZZIN, mue);
		editor.commit();
	}

	public String  getIshaMuezzin()
	{
		// The default is looked up from resources through the stored context on every call, so it
		// follows the current configuration. The other muezzin-name getters work the same way.
		return pref.getString( ISHA_MUEZZIN, _context.getResources().getString(R.string.muezzem4));
	}

	public void setMaghrebMuezzin( String  mue)
	{
		editor.putString(MAGHREB_MUEZZIN, mue);
		editor.commit();
	}
	public String  getMaghrebMuezzin()
	{
		return pref.getString( MAGHREB_MUEZZIN, _context.getResources().getString(R.string.muezzem3));
	}

	public void setAsrMuezzin( String  mue)
	{
		editor.putString(ASR_MUEZZIN, mue);
		editor.commit();
	}
	public String  getAsrMuezzin()
	{
		return pref.getString( ASR_MUEZZIN, _context.getResources().getString(R.string.muezzem2));
	}

	public void setDuhrMuezzin( String  mue)
	{
		editor.putString(DUHR_MUEZZIN, mue);
		editor.commit();
	}
	public String  getDuhrMuezzin()
	{
		return pref.getString( DUHR_MUEZZIN, _context.getResources().getString(R.string.muezzem1));
	}

	public void setFajrMuezzin( String  mue)
	{
		editor.putString(FAJR_MUEZZIN, mue);
		editor.commit();
	}
	public String  getFajrMuezzin()
	{
		return pref.getString( FAJR_MUEZZIN, _context.getResources().getString(R.string.muezzem1f));
	}


	public void setIshaMuezzinID( String  mue)
	{
		editor.putString(ISHA_MUEZZINID, mue);
		editor.commit();
	}

	public String  getIshaMuezzinID()
	{
		// The ID defaults are fixed literals, each paired by prayer with the resource default of
		// the matching name getter.
		return pref.getString( ISHA_MUEZZINID, "adan4");
	}

	public void setMaghrebMuezzinID( String  mue)
	{
		editor.putString(MAGHREB_MUEZZINID, mue);
		editor.commit();
	}
	public String  getMaghrebMuezzinID()
	{
		return pref.getString( MAGHREB_MUEZZINID, "adan3");
	}

	public void setAsrMuezzinID( String  mue)
	{
		editor.putString(ASR_MUEZZINID, mue);
		editor.commit();
	}
	public String  getAsrMuezzinID()
	{
		return pref.getString( ASR_MUEZZINID, "adan2");
	}

	public void setDuhrMuezzinID( String  mue)
	{
		editor.putString(DUHR_MUEZZINID, mue);
		editor.commit();
	}
	public String  getDuhrMuezzinID()
	{
		return pref.getString( DUHR_MUEZZINID, "adan1");
	}

	public void setFajrMuezzinID( String  mue)
	{
		editor.putString(    FAJR_MUEZZINID, mue);
		editor.commit();
	}
	public String  getFajrMuezzinID()
	{
		return pref.getString(FAJR_MUEZZINID, "adan1f");
	}

	public void setTimeFormat(String  format)
	{
		editor.putString(TIME_FORMAT, format);
		editor.commit();
	}

	public String  getTimeFormat()
	{
		// Stored as a string; reads "24" when unset.
		return pref.getString( TIME_FORMAT, "24");
	}

	public void setStatusTimeFormat(boolean  st)
	{
		editor.putBoolean(STATUS_TIME_FORMAT, st);
		editor.commit();
	}
	public boolean  getStatusTimeFormat()
	{
		// All four status getters here read true until their setter stores false.
		return pref.getBoolean( STATUS_TIME_FORMAT, true);
	}

	public void setStatusMethodCalcul(boolean  st)
	{
		editor.putBoolean(STATUS_METHOD_CALCUL, st);
		editor.commit();
	}
	public boolean getStatusMethodCalcul()
	{
		return pref.getBoolean( STATUS_METHOD_CALCUL, true);
	}

	public void setStatusMadhab (boolean  st)
	{
		editor.putBoolean(STATUS_MADHAB, st);
		editor.commit();
	}
	public boolean  getStatusMadhab()
	{
		return pref.getBoolean( STATUS_MADHAB, true);
	}

	public void setStatusTimezoneCalcul(boolean  st)
	{
		editor.putBoolean(STATUS_TIMEZONE_CALCUL, st);
		editor.commit();
	}
	public boolean  getStatusTimezoneCalcul()
	{
		return pref.getBoolean( STATUS_TIMEZONE_CALCUL, true);
	}

	public void setRatingStatus (boolean st) {
		editor.putBoolean(RATING_STATUS, st);
		editor.commit();
	}
	public Boolean getRatingStatus() {
		return pref.getBoolean(RATING_STATUS, true);
	}
	public String getCountryRegion() {
		// Backed by ADMIN_AREA, where the adapter writes the Arabic region name, separately from
		// Region_NAME_AR; reads "New_York" when unset.
		return pref.getString(ADMIN_AREA, "New_York");
	}

	public void setCountryRegion(String   region_ar	) {
		editor.putString( ADMIN_AREA, region_ar);
		editor.commit();
	}

	public void setLatitudeExtremeMethod( String  method)
	{
		editor.putString(LATITUDE_ADJUSTEMENT_METHOD, method);
		editor.commit();
	}
	public String getLatitudeExtremeMethod()
	{
		// Reads "ANGLE_BASED" when unset.
		return pref.getString( LATITUDE_ADJUSTEMENT_METHOD, "ANGLE_BASED");
	}

	public void setLatitudeExtremeMethodStatus( boolean  status)
	{
		editor.putBoolean(LATITUDE_ADJUSTEMENT_METHOD_STATUS, status);
		editor.commit();
	}

	public Boolean  isLatitudeExtremeMethodOn()
	{
		// Reads false when unset, so the adjustment stays off until
		// setLatitudeExtremeMethodStatus(true) is called.
		return pref.getBoolean( LATITUDE_ADJUSTEMENT_METHOD_STATUS, false);
	}
}
