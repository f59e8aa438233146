/*
 * Maps a country code, and for Canada, the USA and Australia also a region or city, to default
 * prayer settings kept in CityPrefs, then turns those stored settings into a configured Prayer
 * object from the arabeyes ITL library. getMethodCalcul writes four settings: method name, madhab,
 * time-zone ID and clock format. It writes each one only when its CityPrefs status flag allows,
 * then calls setLatforMethod, which sets the high-latitude flag from the stored latitude. initTime
 * reads the same values back and picks a StandardMethod by comparing the stored method name with
 * the Arabic name constants, so every name written or listed must match a constant's text exactly.
 * The static cityPrefs field is shared by all three methods and is replaced on each call of
 * setLatforMethod or getMethodCalcul.
 */
package jalb.riz9came.destinee.HeurePriereVilles;

import android.content.Context;
import android.util.Log;
import comp.sahaab.hijri.caldroid.PrefsCalendar;
import comp.sahaab.hijricalendar.HijriCalendarDate;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import org.arabeyes.itl.prayertime.ExtremeMethod;
import org.arabeyes.itl.prayertime.Mathhab;
import org.arabeyes.itl.prayertime.Method;
import org.arabeyes.itl.prayertime.Prayer;
import org.arabeyes.itl.prayertime.StandardMethod;



// Calculation method names, option lists for madhab, time format and high-latitude methods,
// and the time zone lists shown to the user.
public class CalculationMethod {
    /**
     * Public and non-final, unlike the other names. It is the fallback method for country codes
     * that no branch matches, and for a stored location of exactly 0.0, 0.0. Its text also equals
     * the second entry of methodCalcul, which is how a user choice from that list reaches the
     * MUSLIM_LEAGUE branch of initTime.
     */
    public static String MUSLIM_LEAGUE = "رابطة العالم الإسلامي";
    /**
     * Its text is EGYPT_SURVEY's text followed by one more word. initTime compares whole strings
     * with equalsIgnoreCase, so neither constant can select the other's branch, even though one is
     * a prefix of the other. No country default in getMethodCalcul stores this name; it is reached
     * only through methodCalcul.
     */
    private static String EGYPT_NEW = "الهيئة المصرية العامة للمساحة مكرر";
    /**
     * KARACHI_HANAF and KARACHI_SHAF hold identical text, so a single stored name stands for both.
     * initTime has one branch for that text and picks StandardMethod.KARACHI_SHAF or KARACHI_HANAF
     * from the stored madhab, not from the method name.
     */
    private static String KARACHI_HANAF = "جامعة العلوم الإسلامية بكراتشي";
    /**
     * getMethodCalcul stores this constant for Bangladesh, India, Pakistan and Afghanistan. The
     * madhab written alongside it then decides which Karachi variant initTime builds.
     */
    private static String KARACHI_SHAF = "جامعة العلوم الإسلامية بكراتشي";
    /**
     * UMM_ALQURRA and UMM_ALQURRA_RAMADAN hold the same text, so one stored name serves both.
     * initTime switches to StandardMethod.UMM_ALQURRA_RAMADAN only while the Hijri month check
     * reports "Ramadhan".
     */
    private static String UMM_ALQURRA = "جامعة أم القرى بمكة المكرمة";
    private static String UMM_ALQURRA_RAMADAN = "جامعة أم القرى بمكة المكرمة";
    /**
     * Stored only for the UAE (ARE/AE) by getMethodCalcul. In initTime its offset table is the
     * only one that starts with nine minutes.
     */
    private static String GULF_REGION = "منطقة الخليج";
    /**
     * Stored only for Qatar. initTime gives it its own six-entry offset table {0,2,1,2,4,4}.
     */
    private static String QATAR = "وزارة الأوقاف والشؤون الإسلامية قطر";
    /**
     * Only the Algeria branch (DZA/DZ) stores this name. initTime uses zero offsets for it, with
     * offsets switched on.
     */
    private static String ALGERIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS_AND_WAKFS = "وزارة الشؤون الدينية و الأوقاف الجزائر";
    /**
     * Stored only for Kuwait. Its text differs from the Bahrain and Qatar names only in the
     * country word at the end, and initTime matches on the full text.
     */
    private static String KUWAIT = "وزارة الأوقاف والشؤون الإسلامية الكويت";
    /**
     * Shared by Canada, the USA, the U.S. Minor Outlying Islands and Mexico. In initTime this
     * branch never calls setUseOffset, so the Method from fromStandard keeps whatever offset state
     * it was built with.
     */
    private static String NORTH_AMERICA = "الجمعية الإسلامية بأمريكا الشمالية";
    /**
     * No country default writes this name; it is reachable only by choosing it from methodCalcul.
     */
    private static String FRANCE_15 = "زاوية 15 درجة - فرنسا";
    /**
     * Stored for France and Monaco (FRA, FR, MCO, MC). Its offset table is the only one whose
     * first entry is negative (-2).
     */
    private static String UNION_ORGANIZATION_ISLAMIC_DE_FRANCE = "اتحاد المنظمات الإسلامية بفرنسا (UOIF)";
    /**
     * No country default writes this name. Its offset table in initTime ends in -19, the largest
     * shift of any table in this class.
     */
    private static String MOSQUEE_DE_PARIS_FRANCE = "مسجد باريس الكبير";
    /**
     * Stored only for Iran. initTime builds this method without setMathhab and never reads the
     * madhab for it, so the madhab written for Iran has no effect on the result.
     */
    private static String INSTITUTE_OF_GEOPHYSICS_UNIVERSITY_OF_TEHRAN = "معهد الجيوفيزياء بجامعة طهران";
    /**
     * Stored only for Tunisia. initTime pairs it with an all-zero offset table.
     */
    private static String TUNISIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS = "وزارة الشؤون الدينية تونس";
    /**
     * Stored for Morocco and Western Sahara. initTime's branch for it sets no madhab, only the
     * high-latitude method and fixed offsets.
     */
    private static String MOROCCO_AWQAF = "وزارة الأوقاف المغربية";
    /**
     * The Oman and Yemen branches write an inline literal with the same text instead of this
     * field. initTime matches on text, so the literal and this field must stay identical.
     */
    private static String OMAN = "وزارة الأوقاف والشؤون الدينية عمان";
    /**
     * The Bahrain branch writes an inline literal equal to this text rather than the field.
     * Changing one without the other would leave Bahrain with a stored name that no initTime
     * branch matches.
     */
    private static String BAHRAIN = "وزارة الأوقاف والشؤون الإسلامية البحرين";
    /**
     * Stored only for Spain.
     */
    private static String FEDERATION_ISLAMIC_ASSOCIATIONS_BASQUE = "اتحاد الجمعيات الإسلامية في بلاد الباسك";
    /**
     * Stored only for Turkey. Its offset table has -4 in the second slot.
     */
    private static String DIYANET_ISLERI_BASKANLIGI_TURKEY = "رئاسة الشؤون الدينية - تركيا";
    /**
     * No country default writes this name. initTime gives it zero offsets.
     */
    private static String LONDON_UNIFIED_PRAYER_TIMES = "مواقيت الصلاة الموحدة في لندن";
    /**
     * No country default writes this name; Malaysia itself is mapped to MUSLIM_LEAGUE in
     * getMethodCalcul.
     */
    private static String DEPARTMENT_OF_ISLAMIC_ADVANCEMENT_MALAYSIA = "(JAKIM) قسم التقدم الإسلامي ماليزيا";
    /**
     * No country default writes this name; Indonesia itself is mapped to MUSLIM_LEAGUE.
     */
    private static String KEMENTERIAN_AGAMA_RI_INDONESIA = "وزارة الشؤون الدينية في إندونيسيا";
    /**
     * No country default writes this name; Singapore itself is mapped to MUSLIM_LEAGUE.
     */
    private static String MAJLIS_UGAMA_ISLAM_SINGAPURA = "المجلس الديني الإسلامي في سنغافورة";
    private static String SHIA_ITHNA_ANSARI = "الشيعة إثنا عشري";
    private static String MOONSIGHTING_COMMITTEE = "";
    private static String FIXED_ISHAA = "";
    /**
     * No country default writes this name; Russia is mapped to MUSLIM_LEAGUE. initTime pairs it
     * with StandardMethod.SPIRITUAL_ADMINISTRATION_OF_MUSLIMS_OF_RUSSIA.
     */
    private static String SPIRITUAL_ADMINISTRATION_OF_MUSLIMS_OF_RUSSI = "الإدارة الروحية لمسلمي روسيا";
    /**
     * The most common country default. It is stored for Iraq, Jordan, Egypt, Israel, Lebanon,
     * Palestine, Syria, Libya, Sudan and most sub-Saharan countries handled below.
     */
    private static String EGYPT_SURVEY = "الهيئة المصرية العامة للمساحة";
    /**
     * Shared state for every method here. It stays null until setLatforMethod or getMethodCalcul
     * runs, and each of those calls replaces it with a new CityPrefs for the given context.
     * initTime relies on its own call to setLatforMethod to fill this field before the first read.
     */
    private static CityPrefs cityPrefs;
    /**
     * These strings are written as enum constant names. initTime passes the stored extreme-method
     * name to ExtremeMethod.valueOf, which needs an exact, case-sensitive match and throws
     * IllegalArgumentException otherwise.
     */
    public static String[] altitudeExtremeMethod = new String[]{"NONE_EX", "ANGLE_BASED", "SEVEN_NIGHT_ALWAYS", "HALF_ALWAYS"};
    /**
     * Parallel to altitudeExtremeMethod: entry i here labels entry i there, and both hold four
     * entries. Reordering or inserting in one array without the other shows a label beside the
     * wrong method.
     */
    public static String[] altitudeExtremeMethod_ar = new String[]{"لا يوجد", "الطريقة المستندة الى الزاوية", "طريقة سُبع الليل", "طريقة منتصف الليل"};

    // Turns the high-latitude adjustment on for cities at or above 48.5° latitude.
    public static void setLatforMethod(Context context){
        // Replaces the shared field, so every later read in initTime or getMethodCalcul goes
        // through this instance.
        cityPrefs = new CityPrefs(context);
        double lat = cityPrefs.getCityLat();
        // The test is inclusive and one-sided. A latitude of 48.5 turns the adjustment on and
        // 48.49 turns it off. Southern latitudes are negative, so even -60 turns it off.
        if (lat>=48.5){
            cityPrefs.setLatitudeExtremeMethodStatus(true);
        }else {
            // false is written explicitly rather than left alone. A flag set to true for an
            // earlier northern city is therefore cleared once the stored latitude drops below
            // 48.5.
            cityPrefs.setLatitudeExtremeMethodStatus(false);
        }
    }

    /**
     * initTime treats only this first entry, compared case-insensitively, as the SHAFII side.
     * Every other stored madhab takes the HANAFI side (or KARACHI_HANAF), including this second
     * entry and the different label that getMethodCalcul writes for Bangladesh, India and
     * Afghanistan.
     */
    public static String[] madhab = new String[]{"مذهب الجمهور", "حنفي"};
    /**
     * Holds the same "24" and "12" strings that getMethodCalcul writes through setTimeFormat.
     */
    public static String[] timeformatArray = new String[]{"24", "12"};
    /**
     * Every entry's text equals one of the name constants above, and each of these 25 entries has
     * a matching branch in initTime. This class never reads the order of the list; only the text
     * matters for calculation.
     */
    public static String[] methodCalcul = new String[]{"جامعة أم القرى بمكة المكرمة", "رابطة العالم الإسلامي", "الهيئة المصرية العامة للمساحة", "الهيئة المصرية العامة للمساحة مكرر", "وزارة الأوقاف المغربية", "جامعة العلوم الإسلامية بكراتشي", "منطقة الخليج", "وزارة الأوقاف والشؤون الإسلامية قطر", "وزارة الشؤون الدينية و الأوقاف الجزائر", "وزارة الأوقاف والشؤون الإسلامية الكويت", "الجمعية الإسلامية بأمريكا الشمالية", "زاوية 15 درجة - فرنسا", "اتحاد المنظمات الإسلامية بفرنسا (UOIF)", "مسجد باريس الكبير", "معهد الجيوفيزياء بجامعة طهران", "وزارة الشؤون الدينية تونس", "وزارة الأوقاف والشؤون الدينية عمان", "وزارة الأوقاف والشؤون الإسلامية البحرين", "اتحاد الجمعيات الإسلامية في بلاد الباسك", "رئاسة الشؤون الدينية - تركيا", "مواقيت الصلاة الموحدة في لندن", "(JAKIM) قسم التقدم الإسلامي ماليزيا", "المجلس الديني الإسلامي في سنغافورة", "وزارة الشؤون الدينية في إندونيسيا", "الإدارة الروحية لمسلمي روسيا"};
    /**
     * Parallel to timezoneLocation: both hold 64 entries, matched by index. Etc/GMT+12 uses the
     * POSIX sign convention, meaning twelve hours behind UTC, which is why its label reads
     * GMT-12:00. getMethodCalcul also stores IDs that are absent here, such as Asia/Dhaka,
     * Europe/Oslo and America/Toronto.
     */
    public static String[] timezoneID = new String[]{"Etc/GMT+12", "Etc/GMT+11", "Pacific/Samoa", "Pacific/Honolulu", "Pacific/Marquesas", "America/Anchorage", "America/Tijuana", "America/Los_Angeles", "America/Phoenix", "America/Chicago", "America/Guatemala", "America/Mexico_City", "America/Bogota", "America/New_York", "America/Indianapolis", "America/Caracas", "America/Halifax", "America/Santiago", "America/St_Johns", "America/Buenos_Aires", "America/Sao_Paulo", "America/Godthab", "Etc/GMT+2", "Atlantic/Azores", "Africa/Casablanca", "Europe/London", "Europe/Warsaw", "Africa/Lagos", "Europe/Budapest", "Europe/Paris", "Europe/Berlin", "Africa/Johannesburg", "Asia/Damascus", "Europe/Kiev", "Europe/Minsk", "Europe/Istanbul", "Asia/Amman", "Asia/Beirut", "Asia/Jerusalem", "Africa/Cairo", "Asia/Riyadh", "Europe/Moscow", "Asia/Baghdad", "Africa/Nairobi", "Asia/Tehran", "Asia/Dubai", "Asia/Kabul", "Asia/Karachi", "Asia/Calcutta", "Asia/Almaty", "Asia/Bangkok", "Australia/Perth", "Asia/Singapore", "Asia/Shanghai", "Asia/Pyongyang", "Asia/Seoul", "Asia/Tokyo", "Australia/Darwin", "Australia/Hobart", "Australia/Sydney", "Asia/Magadan", "Pacific/Fiji", "Pacific/Auckland", "Etc/GMT-12"};
    /**
     * The offsets in these labels are fixed text. The offset actually used comes from
     * java.util.TimeZone for the paired ID, including any daylight-saving shift.
     */
    public static String[] timezoneLocation = new String[]{"(GMT-12:00) International Date Line West", "(GMT-11:00) Coordinated Universal Time-11", "(GMT-11:00) Samoa", "(GMT-10:00) Hawaii", "(GMT-09:30) Marquesas Islands", "(GMT-09:00) Alaska", "(GMT-08:00) Baja California", "(GMT-08:00) Pacific Time (US & Canada)", "(GMT-07:00) Arizona", "(GMT-06:00) Central Time (US & Canada)", "(GMT-06:00) Central America", "(GMT-06:00) Guadalajara,Mexico City, Monterrey", "(GMT-05:00) Bogota, Lima, Quito", "(GMT-05:00) Eastern Time (US & Canada)", "(GMT-05:00) Indiana (East)", "(GMT-04:30) Caracas", "(GMT-04:00) Atlantic Time (Canada)", "(GMT-04:00) Santiago", "(GMT-03:30) Newfoundland", "(GMT-03:00) Buenos Aires", "(GMT-03:00) Brasilia", "(GMT-03:00) Greenland", "(GMT-02:00) Mid-Atlantic", "(GMT-01:00) Azores", "(GMT+00:00) Casablanca", "(GMT+00:00) Greenwich Mean Time : Dublin,Edinburgh,Lisbon, London", "(GMT+01:00) Sarajevo,Skopje, Warsaw, Zagreb", "(GMT+01:00) West Central Africa", "(GMT+01:00) Belgrade,Bratislava, Budapest, Ljubljana, Prague", "(GMT+01:00) Brussels, Copenhagen,Madrid, Paris", "(GMT+01:00) Amsterdam,Berlin, Bern, Rome,Stockholm, Vienna", "(GMT+02:00) Harare, Pretoria", "(GMT+02:00) Damascus", "(GMT+02:00) Helsinki, Kyiv, Riga, Sofia, Tallinn, Vilnius", "(GMT+02:00) Minsk", "(GMT+02:00) Athens,Bucharest, Istanbul", "(GMT+02:00) Amman", "(GMT+02:00) Beirut", "(GMT+02:00) Jerusalem", "(GMT+02:00) Cairo", "(GMT+03:00) Kuwait, Riyadh", "(GMT+03:00) Moscow, St. Petersburg, Volgograd", "(GMT+03:00) Baghdad", "(GMT+03:00) Nairobi", "(GMT+03:30) Tehran", "(GMT+04:00) Abu Dhabi, Muscat", "(GMT+04:30) Kabul", "(GMT+05:00) Islamabad,Karachi", "(GMT+05:30) Chennai, Kolkata, Mumbai,New Delhi", "(GMT+06:00) Astana", "(GMT+07:00) Bangkok, Hanoi,Jakarta", "(GMT+08:00) Perth", "(GMT+08:00) Kuala Lumpur,Singapore", "(GMT+08:00) Beijing,Chongqing,Hong Kong, Urumqi", "(GMT+08:30) Pyongyang", "(GMT+09:00) Seoul", "(GMT+09:00) Osaka,Sapporo, Tokyo", "(GMT+09:30) Darwin", "(GMT+10:00) Hobart", "(GMT+10:00) Canberra,Melbourne, Sydney", "(GMT+11:00) Magadan, Solomon Is.,New Caledonia", "(GMT+12:00) Fiji", "(GMT+12:00) Auckland, Wellington", "(GMT+12:00) Coordinated Universal Time+12"};




    /**
     * Takes an ISO-style country code in either three-letter or two-letter form, matched
     * case-insensitively, and returns nothing; all results go to CityPrefs. For example, "de"
     * stores MUSLIM_LEAGUE, the first madhab entry, Europe/Berlin and "24", each only if its
     * status flag is true. A null code skips every branch but still runs the latitude step at the
     * end.
     */
    public static void getMethodCalcul(String codeCountry, Context context) {
        // A new CityPrefs is created here and replaced again by setLatforMethod at the end, so
        // this instance is used only for the country step.
        cityPrefs = new CityPrefs(context);
        // Both coordinates must be exactly 0.0. In that case the method is written without
        // checking its status flag, and a country branch below may overwrite it when that flag is
        // true. The literal must equal MUSLIM_LEAGUE's text.
        if (cityPrefs.getCityLat() == 0.0 && cityPrefs.getCityLng() == 0.0) {
            cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
        }
        // String concatenation prints a null code as "null", so this log line runs before the null
        // check without failing.
        Log.d("TAG", "calc method: addresses received. code is" + codeCountry);

        // The first branch whose code matches wins, and no later branch is tested after that.
        if (codeCountry != null) {
            if (codeCountry.equalsIgnoreCase("CAN") || codeCountry.equalsIgnoreCase("CA")) {
                // Canada
                if (cityPrefs.getStatusMethodCalcul()) {
                    // Every setting in every branch follows this pattern: the setter runs only
                    // when the matching status getter returns true. When the flag is false, the
                    // value stored earlier (by the user or a previous run) stays in place.
                    cityPrefs.setMethodCalcul(NORTH_AMERICA);
                }
                // Canada, like most countries below, gets the first entry of the madhab array,
                // which initTime maps to SHAFII.
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                // Only in "auto" city mode is the Canadian time zone derived from region and city.
                // In any other mode the stored zone is left untouched, whereas the USA and
                // Australia branches set a zone whatever the mode.
                if (cityPrefs.getCityMode().equalsIgnoreCase("auto")) {
                    // The region tests are split into two independent chains. This first one
                    // handles only Quebec and Ontario, and the second chain below runs afterwards
                    // as well, so its result can overwrite the value set here.
                    if (cityPrefs.getCountryRegion().equalsIgnoreCase("Quebec")) {
                        //Quebec
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            // Quebec is written here and again by the final fallback of the second
                            // chain, so both writes leave America/Montreal.
                            cityPrefs.setTimezoneCalcul("America/Montreal");//Canada
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Ontario")) {
                        //Ontario
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            // This is Ontario's default. The city checks in the second chain
                            // replace it for listed cities; any other Ontario city keeps
                            // America/Toronto.
                            cityPrefs.setTimezoneCalcul("America/Toronto");
                        }
                    }
                    // Ontario's cities outside Toronto's zone override it here. This second
                    // chain also tests the provinces below.
                    if (cityPrefs.getCountryRegion().equalsIgnoreCase("Ontario")) {
                        // City names are compared case-insensitively but otherwise exactly.
                        // "ottawa" matches, while a name with extra words or different spelling
                        // falls through and keeps Toronto.
                        if (cityPrefs.getCityName().equalsIgnoreCase("Ottawa") || cityPrefs.getCityName().equalsIgnoreCase("Laurentian Hills") || cityPrefs.getCityName().equalsIgnoreCase("Mattawa")) {
                            if (cityPrefs.getStatusTimezoneCalcul()) {
                                cityPrefs.setTimezoneCalcul("America/Montreal");
                            }
                        } else if (cityPrefs.getCityName().equalsIgnoreCase("Thunder_Bay")) {
                            if (cityPrefs.getStatusTimezoneCalcul()) {
                                // The test needs the name spelled with an underscore. A stored
                                // name "Thunder Bay" with a space reaches none of these checks and
                                // keeps America/Toronto.
                                cityPrefs.setTimezoneCalcul("America/Thunder_Bay");
                            }
                        } else if (cityPrefs.getCityName().equalsIgnoreCase("Kenora") || cityPrefs.getCityName().equalsIgnoreCase("Fort Frances") || cityPrefs.getCityName().equalsIgnoreCase("Sioux Lookout") || cityPrefs.getCityName().equalsIgnoreCase("Emo") || cityPrefs.getCityName().equalsIgnoreCase("Ignace") || cityPrefs.getCityName().equalsIgnoreCase("Sioux Narrows-Nestor Falls")) {
                            if (cityPrefs.getStatusTimezoneCalcul()) {
                                // These six northwestern Ontario places get the same zone as all
                                // of Manitoba below.
                                cityPrefs.setTimezoneCalcul("America/Winnipeg");
                            }

                        } else if (cityPrefs.getCityName().equalsIgnoreCase("Atikokan")) {
                            if (cityPrefs.getStatusTimezoneCalcul()) {
                                // Atikokan gets its own ID instead of the Toronto or Winnipeg one.
                                cityPrefs.setTimezoneCalcul("America/Atikokan");
                            }
                        } else if (cityPrefs.getCityName().equalsIgnoreCase("Nipigon")) {
                            if (cityPrefs.getStatusTimezoneCalcul()) {
                                cityPrefs.setTimezoneCalcul("America/Nipigon");
                            }
                        } else if (cityPrefs.getCityName().equalsIgnoreCase("Laird")) {
                            if (cityPrefs.getStatusTimezoneCalcul()) {
                                // Laird is the one Ontario place mapped to a US zone ID.
                                cityPrefs.setTimezoneCalcul("America/Detroit");
                            }
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Alberta")) {
                        // Alberta
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            // Alberta and the provinces below are matched by full English region
                            // name only. An abbreviation such as "AB" matches none of them and
                            // ends in the final fallback, which stores America/Montreal.
                            cityPrefs.setTimezoneCalcul("America/Edmonton");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Manitoba")) {
                        // Manitoba
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            // Same ID as the Kenora group in Ontario above.
                            cityPrefs.setTimezoneCalcul("America/Winnipeg");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Newfoundland and Labrador")) {
                        // Newfoundland and Labrador
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            // This is the only Canadian mapping here whose UTC offset includes a
                            // half hour; timezoneLocation labels the same ID as GMT-03:30.
                            cityPrefs.setTimezoneCalcul("America/St_Johns");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Saskatchewan")) {
                        // Saskatchewan
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            // Saskatchewan gets its own ID rather than sharing Manitoba's.
                            cityPrefs.setTimezoneCalcul("America/Regina");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("New Brunswick")) {
                        // New Brunswick
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            // New Brunswick gets America/Moncton, a separate ID from the Halifax
                            // one used for Nova Scotia.
                            cityPrefs.setTimezoneCalcul("America/Moncton");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("British Columbia")) {
                        // British Columbia
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            // British Columbia is mapped as a whole; no city exceptions exist for
                            // it.
                            cityPrefs.setTimezoneCalcul("America/Vancouver");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Nova Scotia") || cityPrefs.getCountryRegion().equalsIgnoreCase("Prince Edward Island")) {
                        // Nova Scotia, Prince Edward Island
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            // Two provinces share this one ID.
                            cityPrefs.setTimezoneCalcul("America/Halifax");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Yukon")) {
                        // Yukon
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            // Yukon gets America/Whitehorse.
                            cityPrefs.setTimezoneCalcul("America/Whitehorse");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Nunavut")) {
                        // Nunavut
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            // All of Nunavut is given this single ID, with no city exceptions.
                            cityPrefs.setTimezoneCalcul("America/Iqaluit");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Northwest Territories")) {
                        // Northwest Territories
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            // Every city in this territory gets America/Yellowknife here.
                            cityPrefs.setTimezoneCalcul("America/Yellowknife");
                        }
                    } else {
                        // Les autres provinces et territoires ont des fuseaux horaires plus complexes qui dépendent parfois de la ville spécifique
                        // Northwest Territories
                        if (cityPrefs.getCountryRegion().equalsIgnoreCase("Northwest Territories")) {
                            if (cityPrefs.getCityName().equalsIgnoreCase("Inuvik")) {
                                if (cityPrefs.getStatusTimezoneCalcul()) {
                                    cityPrefs.setTimezoneCalcul("America/Inuvik");
                                }
                            }
                        } else {
                            // Any region not matched above ends here and gets America/Montreal.
                            // That includes Quebec, an empty region string and unexpected
                            // spellings.
                            if (cityPrefs.getStatusTimezoneCalcul()) {
                                cityPrefs.setTimezoneCalcul("America/Montreal");
                            }
                        }
                    }

                }
                if (cityPrefs.getStatusTimeFormat()) {
                    // Canada is the only North American default with the 24-hour format, and this
                    // runs whatever the city mode.
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("USA") || codeCountry.equalsIgnoreCase("US")) {
                // United States of America

                if (cityPrefs.getStatusMethodCalcul()) {
                    // Unlike Canada, the USA branch sets the time zone without checking the city
                    // mode.
                    cityPrefs.setMethodCalcul(NORTH_AMERICA);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }

                // States are matched by full English name. An abbreviation such as "NY" matches no
                // list and reaches the final else, which also stores America/New_York.
                if (cityPrefs.getCountryRegion().equalsIgnoreCase("New York") || cityPrefs.getCountryRegion().equalsIgnoreCase("Connecticut") || cityPrefs.getCountryRegion().equalsIgnoreCase("Delaware") || cityPrefs.getCountryRegion().equalsIgnoreCase("Georgia") || cityPrefs.getCountryRegion().equalsIgnoreCase("Maine") || cityPrefs.getCountryRegion().equalsIgnoreCase("Maryland") || cityPrefs.getCountryRegion().equalsIgnoreCase("Massachusetts") || cityPrefs.getCountryRegion().equalsIgnoreCase("New Hampshire") || cityPrefs.getCountryRegion().equalsIgnoreCase("New Jersey") || cityPrefs.getCountryRegion().equalsIgnoreCase("North Carolina") || cityPrefs.getCountryRegion().equalsIgnoreCase("Ohio") || cityPrefs.getCountryRegion().equalsIgnoreCase("Pennsylvania") || cityPrefs.getCountryRegion().equalsIgnoreCase("Rhode Island") || cityPrefs.getCountryRegion().equalsIgnoreCase("South Carolina") || cityPrefs.getCountryRegion().equalsIgnoreCase("Vermont") || cityPrefs.getCountryRegion().equalsIgnoreCase("Virginia") || cityPrefs.getCountryRegion().equalsIgnoreCase("Florida") || cityPrefs.getCountryRegion().equalsIgnoreCase("Indiana") || cityPrefs.getCountryRegion().equalsIgnoreCase("Michigan") || cityPrefs.getCountryRegion().equalsIgnoreCase("West Virginia") || cityPrefs.getCountryRegion().equalsIgnoreCase("District of Columbia")) {
                    //Eastern Time Zone (ET)
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("America/New_York");
                    }

                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Alabama") || cityPrefs.getCountryRegion().equalsIgnoreCase("Arkansas") || cityPrefs.getCountryRegion().equalsIgnoreCase("Illinois") || cityPrefs.getCountryRegion().equalsIgnoreCase("Iowa") || cityPrefs.getCountryRegion().equalsIgnoreCase("Louisiana") || cityPrefs.getCountryRegion().equalsIgnoreCase("Minnesota") || cityPrefs.getCountryRegion().equalsIgnoreCase("Missouri") || cityPrefs.getCountryRegion().equalsIgnoreCase("Mississippi") || cityPrefs.getCountryRegion().equalsIgnoreCase("Oklahoma") || cityPrefs.getCountryRegion().equalsIgnoreCase("Wisconsin") ||
                        cityPrefs.getCountryRegion().equalsIgnoreCase("Kansas") || cityPrefs.getCountryRegion().equalsIgnoreCase("Kentucky") || cityPrefs.getCountryRegion().equalsIgnoreCase("Nebraska") || cityPrefs.getCountryRegion().equalsIgnoreCase("South Dakota") || cityPrefs.getCountryRegion().equalsIgnoreCase("Tennessee") || cityPrefs.getCountryRegion().equalsIgnoreCase("Texas")
                ) {
                    //Central Time Zone (CT)

                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        // Each listed state maps to one zone as a whole, so every city in a state
                        // that straddles a zone line gets the same Central ID.
                        cityPrefs.setTimezoneCalcul("America/Chicago");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Arizona") || cityPrefs.getCountryRegion().equalsIgnoreCase("Colorado") || cityPrefs.getCountryRegion().equalsIgnoreCase("Idaho") || cityPrefs.getCountryRegion().equalsIgnoreCase("Montana") || cityPrefs.getCountryRegion().equalsIgnoreCase("New Mexico") || cityPrefs.getCountryRegion().equalsIgnoreCase("Utah") || cityPrefs.getCountryRegion().equalsIgnoreCase("Wyoming")) {
                    //Mountain Time Zone (MT)

                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        // The ternary picks America/Phoenix for Arizona and America/Denver for the
                        // other six states; for example, "Utah" stores America/Denver.
                        cityPrefs.setTimezoneCalcul(cityPrefs.getCountryRegion().equalsIgnoreCase("Arizona") ? "America/Phoenix" : "America/Denver");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("California") || cityPrefs.getCountryRegion().equalsIgnoreCase("Nevada") || cityPrefs.getCountryRegion().equalsIgnoreCase("Oregon") || cityPrefs.getCountryRegion().equalsIgnoreCase("Washington")
                ) {
                    //Pacific Time Zone (PT)

                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        // Four western states share America/Los_Angeles.
                        cityPrefs.setTimezoneCalcul("America/Los_Angeles");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Puerto Rico") || cityPrefs.getCountryRegion().equalsIgnoreCase("United States Virgin Islands")) {
                    // Atlantic Time Zone (AT)
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        // Two territories share this ID.
                        cityPrefs.setTimezoneCalcul("America/Puerto_Rico");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Alaska")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        // All of Alaska gets America/Anchorage, with no city exceptions.
                        cityPrefs.setTimezoneCalcul("America/Anchorage");
                    }

                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Hawaii")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        // Hawaii gets Pacific/Honolulu.
                        cityPrefs.setTimezoneCalcul("Pacific/Honolulu");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("American Samoa")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        // American Samoa gets Pacific/Samoa, which also appears in timezoneID.
                        cityPrefs.setTimezoneCalcul("Pacific/Samoa");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Guam")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        // Guam gets Pacific/Guam.
                        cityPrefs.setTimezoneCalcul("Pacific/Guam");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("District of Columbia")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("America/New_York");
                    }
                } else {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        // This is the fallback for every region not listed above, so an empty or
                        // unknown region still ends with an Eastern ID rather than no zone.
                        cityPrefs.setTimezoneCalcul("America/New_York");
                    }
                }

                if (cityPrefs.getStatusTimeFormat()) {
                    // The USA, its minor islands and Mexico default to the 12-hour format.
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("UMI") || codeCountry.equalsIgnoreCase("UM")) {
                // U.S. Minor Outlying Islands
                if (cityPrefs.getStatusMethodCalcul()) {
                    // The minor islands have no region checks; one fixed zone is written for all
                    // of them.
                    cityPrefs.setMethodCalcul(NORTH_AMERICA);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // A fixed Eastern ID is used for every island in this group.
                    cityPrefs.setTimezoneCalcul("America/New_York");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("BGD") || codeCountry.equalsIgnoreCase("BD")) {
                // Bangladesh
                if (cityPrefs.getStatusMethodCalcul()) {
                    // Stored together with the madhab below, this sends initTime to
                    // StandardMethod.KARACHI_HANAF. The stored madhab is not madhab[0], so the
                    // Karachi branch takes its Hanafi side.
                    cityPrefs.setMethodCalcul(KARACHI_SHAF);
                }
                if (cityPrefs.getStatusMadhab()) {
                    // This label differs from both entries of the madhab array. initTime checks
                    // only for madhab[0], so this text takes every HANAFI path just as madhab[1]
                    // would.
                    cityPrefs.setMadhab("المذهب الحنفي");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Asia/Dhaka is not in timezoneID, so the stored ID has no matching entry
                    // there.
                    cityPrefs.setTimezoneCalcul("Asia/Dhaka");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("IND") || codeCountry.equalsIgnoreCase("IN")) {
                // India
                if (cityPrefs.getStatusMethodCalcul()) {
                    // India gets the same method and madhab pair as Bangladesh, so initTime builds
                    // KARACHI_HANAF for it.
                    cityPrefs.setMethodCalcul(KARACHI_SHAF);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("المذهب الحنفي");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Asia/Calcutta is also the ID used below for Sri Lanka.
                    cityPrefs.setTimezoneCalcul("Asia/Calcutta");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("PAK") || codeCountry.equalsIgnoreCase("PK")) {
                // Pakistan
                if (cityPrefs.getStatusMethodCalcul()) {
                    // Pakistan stores the same Karachi name as India but with madhab[0], so
                    // initTime builds StandardMethod.KARACHI_SHAF instead.
                    cityPrefs.setMethodCalcul(KARACHI_SHAF);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // This ID is shared with Tajikistan, Turkmenistan, Uzbekistan and the Maldives
                    // below.
                    cityPrefs.setTimezoneCalcul("Asia/Karachi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("AFG") || codeCountry.equalsIgnoreCase("AF")) {
                // Afganistan
                if (cityPrefs.getStatusMethodCalcul()) {
                    // Afghanistan follows the Bangladesh pattern: Karachi name plus the Hanafi
                    // label.
                    cityPrefs.setMethodCalcul(KARACHI_SHAF);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("المذهب الحنفي");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Kabul");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    // Afghanistan is the only Karachi-method country here whose default is the
                    // 24-hour format.
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("BHR") || codeCountry.equalsIgnoreCase("BH")) {
                // Bahrain
                if (cityPrefs.getStatusMethodCalcul()) {
                    // This literal has to stay identical to the BAHRAIN field's text, because
                    // initTime looks up the branch by text.
                    cityPrefs.setMethodCalcul("وزارة الأوقاف والشؤون الإسلامية البحرين");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Bahrain, Kuwait, Qatar, Saudi Arabia and Yemen all store Asia/Riyadh.
                    cityPrefs.setTimezoneCalcul("Asia/Riyadh");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("IRQ") || codeCountry.equalsIgnoreCase("IQ")) {
                // Irak
                if (cityPrefs.getStatusMethodCalcul()) {
                    // Iraq uses the Egyptian survey method rather than a Gulf method.
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Baghdad");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("JOR") || codeCountry.equalsIgnoreCase("JO")) {
                // Jordan
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Jordan gets its own ID, Asia/Amman, instead of a shared one.
                    cityPrefs.setTimezoneCalcul("Asia/Amman");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("KWT") || codeCountry.equalsIgnoreCase("KW")) {
                // Koweit
                if (cityPrefs.getStatusMethodCalcul()) {
                    // Kuwait stores its own method name, and initTime gives that name its own
                    // offset table.
                    cityPrefs.setMethodCalcul(KUWAIT);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Riyadh");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("OMN") || codeCountry.equalsIgnoreCase("OM")) {
                // Oman
                if (cityPrefs.getStatusMethodCalcul()) {
                    // This literal must match the OMAN field's text; the Yemen branch writes the
                    // same literal.
                    cityPrefs.setMethodCalcul("وزارة الأوقاف والشؤون الدينية عمان");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Oman and the UAE share Asia/Dubai, as do Mauritius, Seychelles, Armenia,
                    // Azerbaijan and Georgia below.
                    cityPrefs.setTimezoneCalcul("Asia/Dubai");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("QAT") || codeCountry.equalsIgnoreCase("QA")) {
                // Qatar
                if (cityPrefs.getStatusMethodCalcul()) {
                    // Qatar stores its own method name but shares the Riyadh zone ID.
                    cityPrefs.setMethodCalcul(QATAR);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Riyadh");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("SAU") || codeCountry.equalsIgnoreCase("SA")) {
                // Saudi Arabia
                if (cityPrefs.getStatusMethodCalcul()) {
                    // Saudi Arabia is the only country default with the Umm al-Qura name. Traced
                    // through initTime during a month reported as "Ramadhan", it builds
                    // UMM_ALQURRA_RAMADAN with SHAFII and offsets {1,2,2,2,2,2}.
                    cityPrefs.setMethodCalcul(UMM_ALQURRA);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Riyadh");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("ARE") || codeCountry.equalsIgnoreCase("AE")) {
                // UAE
                if (cityPrefs.getStatusMethodCalcul()) {
                    // The UAE is the only country default with the Gulf name.
                    cityPrefs.setMethodCalcul(GULF_REGION);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Dubai");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("YEM") || codeCountry.equalsIgnoreCase("YE")) {
                // Yemen
                if (cityPrefs.getStatusMethodCalcul()) {
                    // Yemen stores the Oman method name through the same literal text as the Oman
                    // branch.
                    cityPrefs.setMethodCalcul("وزارة الأوقاف والشؤون الدينية عمان");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Riyadh");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("IRN") || codeCountry.equalsIgnoreCase("IR")) {
                // Iran
                if (cityPrefs.getStatusMethodCalcul()) {
                    // The madhab written for Iran is never read by initTime, because the Tehran
                    // branch skips the madhab test.
                    cityPrefs.setMethodCalcul(INSTITUTE_OF_GEOPHYSICS_UNIVERSITY_OF_TEHRAN);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Asia/Tehran has a half-hour offset; the timezoneLocation label shows
                    // GMT+03:30.
                    cityPrefs.setTimezoneCalcul("Asia/Tehran");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("EGY") || codeCountry.equalsIgnoreCase("EG")) {
                //Egypt
                if (cityPrefs.getStatusMethodCalcul()) {
                    // Egypt stores EGYPT_SURVEY, not EGYPT_NEW.
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Cairo");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("DZA") || codeCountry.equalsIgnoreCase("DZ")) {
                //Algeria
                if (cityPrefs.getStatusMethodCalcul()) {
                    // The Algeria branch is the only writer of the Algerian ministry name.
                    cityPrefs.setMethodCalcul(ALGERIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS_AND_WAKFS);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Algeria and Tunisia are given Africa/Lagos, the same ID as the central
                    // African countries below.
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("AGO") || codeCountry.equalsIgnoreCase("AO")) {
                //Angola
                if (cityPrefs.getStatusMethodCalcul()) {
                    // Angola starts the long run of African defaults that store EGYPT_SURVEY.
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Africa/Lagos is the shared ID for Angola, Benin, Cameroon, CAR, Chad, both
                    // Congos, Equatorial Guinea, Gabon, Niger and Nigeria.
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("BEN") || codeCountry.equalsIgnoreCase("BJ")) {
                //Benin
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("BWA") || codeCountry.equalsIgnoreCase("BW")) {
                //Botswana
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Botswana starts the Africa/Johannesburg group, which also covers Burundi,
                    // Lesotho, Malawi, Mozambique, Namibia, Rwanda, Swaziland, Zambia and
                    // Zimbabwe.
                    cityPrefs.setTimezoneCalcul("Africa/Johannesburg");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("BFA") || codeCountry.equalsIgnoreCase("BF")) {
                //Burkina Faso
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Burkina Faso starts the Africa/Abidjan group, which also covers Ivory Coast,
                    // Gambia, Ghana, Guinea, Guinea-Bissau, Liberia, Mauritania, Sao Tome,
                    // Senegal, Sierra Leone, Togo and Mali.
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("BDI") || codeCountry.equalsIgnoreCase("BI")) {
                //Burundi
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Johannesburg");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("CMR") || codeCountry.equalsIgnoreCase("CM")) {
                //Cameroon
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("CPV") || codeCountry.equalsIgnoreCase("CV")) {
                //Cape Verde
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Cape Verde is the only country here mapped to an Atlantic zone ID.
                    cityPrefs.setTimezoneCalcul("Atlantic/Cape_Verde");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("CAF") || codeCountry.equalsIgnoreCase("CF")) {
                //Central African Republic
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("TCD") || codeCountry.equalsIgnoreCase("TD")) {
                //Chad
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // The Chad branch writes no time format, so whatever format was stored before
                    // stays in place.
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
            } else if (codeCountry.equalsIgnoreCase("COM") || codeCountry.equalsIgnoreCase("KM")) {
                //Comoros
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Comoros starts the Africa/Nairobi group, which also covers Djibouti,
                    // Eritrea, Ethiopia, Kenya, Madagascar, Somalia, Tanzania and Uganda.
                    cityPrefs.setTimezoneCalcul("Africa/Nairobi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("COG") || codeCountry.equalsIgnoreCase("CG")) {
                //Congo
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("COD") || codeCountry.equalsIgnoreCase("CD")) {
                //Democratic Republic of Congo
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("CIV") || codeCountry.equalsIgnoreCase("CI")) {
                //Ivory Coast
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("DJI") || codeCountry.equalsIgnoreCase("DJ")) {
                //Djibouti
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Nairobi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("GNQ") || codeCountry.equalsIgnoreCase("GQ")) {
                // Equatorial Guinea
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("ERI") || codeCountry.equalsIgnoreCase("ER")) {
                // Eritrea
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Nairobi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("ETH") || codeCountry.equalsIgnoreCase("ET")) {
                // Ethiopia
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Nairobi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    // Ethiopia and Kenya are the two Nairobi-group countries that default to the
                    // 12-hour format.
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("GAB") || codeCountry.equalsIgnoreCase("GA")) {
                // Gabon
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("GMB") || codeCountry.equalsIgnoreCase("GM")) {
                // Gambia
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("GHA") || codeCountry.equalsIgnoreCase("GH")) {
                //Ghana
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("GIN") || codeCountry.equalsIgnoreCase("GN")) {
                // Guinea
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("GNB") || codeCountry.equalsIgnoreCase("GW")) {
                // Guinea-Bissau
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("ISR") || codeCountry.equalsIgnoreCase("IL")) {
                // Israel
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Israel and Palestine are given different IDs, Asia/Jerusalem here and
                    // Asia/Gaza below.
                    cityPrefs.setTimezoneCalcul("Asia/Jerusalem");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("KEN") || codeCountry.equalsIgnoreCase("KE")) {
                // Kenya
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Nairobi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("LBN") || codeCountry.equalsIgnoreCase("LB")) {
                // Lebanon
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Lebanon gets Asia/Beirut and, like Syria, the 12-hour format.
                    cityPrefs.setTimezoneCalcul("Asia/Beirut");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("LSO") || codeCountry.equalsIgnoreCase("LS")) {
                // Lesotho
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Johannesburg");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("LBR") || codeCountry.equalsIgnoreCase("LR")) {
                // Liberia
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("LBY") || codeCountry.equalsIgnoreCase("LY")) {
                // Libya
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Libya is the only country mapped to Africa/Tripoli.
                    cityPrefs.setTimezoneCalcul("Africa/Tripoli");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("MDG") || codeCountry.equalsIgnoreCase("MG")) {
                // Madagascar
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Nairobi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("MWI") || codeCountry.equalsIgnoreCase("MW")) {
                // Malawi
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Johannesburg");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("MRT") || codeCountry.equalsIgnoreCase("MR")) {
                // Mauritania
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("MUS") || codeCountry.equalsIgnoreCase("MU")) {
                // Mauritius
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Mauritius is mapped to Asia/Dubai rather than to an African ID.
                    cityPrefs.setTimezoneCalcul("Asia/Dubai");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("MAR") || codeCountry.equalsIgnoreCase("MA")) {
                // Maroc
                if (cityPrefs.getStatusMethodCalcul()) {
                    // Morocco and Western Sahara both store MOROCCO_AWQAF and Africa/Casablanca.
                    cityPrefs.setMethodCalcul(MOROCCO_AWQAF);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Casablanca");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("MOZ") || codeCountry.equalsIgnoreCase("MZ")) {
                // Mozambique
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Johannesburg");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("NAM") || codeCountry.equalsIgnoreCase("NA")) {
                // Namibia
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Johannesburg");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("NER") || codeCountry.equalsIgnoreCase("NE")) {
                // Niger
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    // Niger defaults to the 12-hour format, while its Lagos-zone neighbours get
                    // 24.
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("NGA") || codeCountry.equalsIgnoreCase("NG")) {
                // Nigeria
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("PSE") || codeCountry.equalsIgnoreCase("PS")) {
                // Palestine
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Asia/Gaza is not in timezoneID.
                    cityPrefs.setTimezoneCalcul("Asia/Gaza");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("RWA") || codeCountry.equalsIgnoreCase("RW")) {
                // Rwanda
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Johannesburg");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("STP") || codeCountry.equalsIgnoreCase("ST")) {
                // Sao Tome and Principe
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("SEN") || codeCountry.equalsIgnoreCase("SN")) {
                // Senegal
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("SYC") || codeCountry.equalsIgnoreCase("SC")) {
                // Seychelles
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Seychelles, like Mauritius, stores Asia/Dubai.
                    cityPrefs.setTimezoneCalcul("Asia/Dubai");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("SLE") || codeCountry.equalsIgnoreCase("SL")) {
                // Sierra Leone
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("SOM") || codeCountry.equalsIgnoreCase("SO")) {
                // Somalia
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Nairobi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("SSD") || codeCountry.equalsIgnoreCase("SS")) {
                // South Sudan
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // South Sudan and Sudan share Africa/Khartoum.
                    cityPrefs.setTimezoneCalcul("Africa/Khartoum");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("SDN") || codeCountry.equalsIgnoreCase("SD")) {
                // Sudan
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Khartoum");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("SWZ") || codeCountry.equalsIgnoreCase("SZ")) {
                // Swaziland
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Johannesburg");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("SYR") || codeCountry.equalsIgnoreCase("SY")) {
                // Syria
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Syria gets its own ID, Asia/Damascus, which also appears in timezoneID.
                    cityPrefs.setTimezoneCalcul("Asia/Damascus");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("TZA") || codeCountry.equalsIgnoreCase("TZ")) {
                // Tanzania
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Nairobi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("TGO") || codeCountry.equalsIgnoreCase("TG")) {
                // Togo
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("TUN") || codeCountry.equalsIgnoreCase("TN")) {
                // Tunisia
                if (cityPrefs.getStatusMethodCalcul()) {
                    // Tunisia is the only country default with the Tunisian name; initTime applies
                    // zero offsets to it.
                    cityPrefs.setMethodCalcul(TUNISIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Tunisia shares Africa/Lagos with Algeria and central Africa.
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("UGA") || codeCountry.equalsIgnoreCase("UG")) {
                // Uganda
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Nairobi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("ESH") || codeCountry.equalsIgnoreCase("EH")) {
                // Western Sahara
                if (cityPrefs.getStatusMethodCalcul()) {
                    // Western Sahara copies Morocco's method and zone.
                    cityPrefs.setMethodCalcul(MOROCCO_AWQAF);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Casablanca");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("ZMB") || codeCountry.equalsIgnoreCase("ZM")) {
                // Zambia
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Johannesburg");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("ZWE") || codeCountry.equalsIgnoreCase("ZW")) {
                // Zimbabwe
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Johannesburg");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("ALB") || codeCountry.equalsIgnoreCase("AL")) {
                // Albania
                if (cityPrefs.getStatusMethodCalcul()) {
                    // Albania starts the run of European and Asian defaults that store
                    // MUSLIM_LEAGUE, which initTime builds without any offset call.
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Europe/Tirane is not in timezoneID.
                    cityPrefs.setTimezoneCalcul("Europe/Tirane");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("ARG") || codeCountry.equalsIgnoreCase("AR")) {
                // Argentina
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Argentina defaults to the 12-hour format.
                    cityPrefs.setTimezoneCalcul("America/Buenos_Aires");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("ARM") || codeCountry.equalsIgnoreCase("AM")) {
                // Armenia
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Armenia is given Asia/Dubai.
                    cityPrefs.setTimezoneCalcul("Asia/Dubai");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("FRA") || codeCountry.equalsIgnoreCase("FR") || codeCountry.equalsIgnoreCase("MCO") || codeCountry.equalsIgnoreCase("MC")) {
                // France and Principality of Monaco
                if (cityPrefs.getStatusMethodCalcul()) {
                    // France and Monaco are the only defaults that store the UOIF name; every
                    // other method available for France is reached only through methodCalcul.
                    cityPrefs.setMethodCalcul(UNION_ORGANIZATION_ISLAMIC_DE_FRANCE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Europe/Paris is shared with Spain, Denmark, Belgium and Luxembourg.
                    cityPrefs.setTimezoneCalcul("Europe/Paris");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("GBR") || codeCountry.equalsIgnoreCase("GB")) {
                // United Kingdom
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Europe/London is also used for Portugal, Ireland and the final fallback for
                    // unknown codes.
                    cityPrefs.setTimezoneCalcul("Europe/London");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("ITA") || codeCountry.equalsIgnoreCase("IT")) {
                // Italy
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Italy gets Europe/Berlin, as do Germany, Austria, Switzerland, the
                    // Netherlands and Sweden.
                    cityPrefs.setTimezoneCalcul("Europe/Berlin");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("MEX") || codeCountry.equalsIgnoreCase("MX")) {
                // Mexico
                if (cityPrefs.getStatusMethodCalcul()) {
                    // Mexico uses the same method as the USA and Canada.
                    cityPrefs.setMethodCalcul(NORTH_AMERICA);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("America/Mexico_City");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("MLI") || codeCountry.equalsIgnoreCase("ML")) {
                // Mali
                if (cityPrefs.getStatusMethodCalcul()) {
                    // Mali stores EGYPT_SURVEY and Africa/Abidjan, like its West African
                    // neighbours.
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("TUR") || codeCountry.equalsIgnoreCase("TR")) {
                // Turkey
                if (cityPrefs.getStatusMethodCalcul()) {
                    // Turkey is the only country default with the Turkish name.
                    cityPrefs.setMethodCalcul(DIYANET_ISLERI_BASKANLIGI_TURKEY);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Istanbul");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("DEU") || codeCountry.equalsIgnoreCase("DE")) {
                // Germany
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Berlin");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("ESP") || codeCountry.equalsIgnoreCase("ES")) {
                // Spain
                if (cityPrefs.getStatusMethodCalcul()) {
                    // Spain is the only country default with the Basque federation name.
                    cityPrefs.setMethodCalcul(FEDERATION_ISLAMIC_ASSOCIATIONS_BASQUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Paris");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
                // Logged after the writes, so it shows the stored method. When the method flag is
                // false, that is the value stored before this call rather than the Basque name.
                Log.e("set clacul meth", cityPrefs.getMethodCalcul());
            } else if (codeCountry.equalsIgnoreCase("BRA") || codeCountry.equalsIgnoreCase("BR")) {
                // Brazil
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Brazil gets America/Sao_Paulo and the 24-hour format.
                    cityPrefs.setTimezoneCalcul("America/Sao_Paulo");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("CHL") || codeCountry.equalsIgnoreCase("CL")) {
                // Chili
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Chile gets America/Santiago.
                    cityPrefs.setTimezoneCalcul("America/Santiago");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("COL") || codeCountry.equalsIgnoreCase("CO")) {
                // Colombia
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // America/Bogota is shared by Colombia, Ecuador and Peru.
                    cityPrefs.setTimezoneCalcul("America/Bogota");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("ECU") || codeCountry.equalsIgnoreCase("EC")) {
                // Ecuador
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("America/Bogota");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("PRY") || codeCountry.equalsIgnoreCase("PY")) {
                // Paraguay
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // America/Asuncion is not in timezoneID.
                    cityPrefs.setTimezoneCalcul("America/Asuncion");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("PER") || codeCountry.equalsIgnoreCase("PE")) {
                // Peru
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("America/Bogota");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("BOL") || codeCountry.equalsIgnoreCase("BO")) {
                // Bolivia
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Bolivia gets America/La_Paz and the 12-hour format.
                    cityPrefs.setTimezoneCalcul("America/La_Paz");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("CUB") || codeCountry.equalsIgnoreCase("CU")) {
                // Cuba
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Cuba gets America/Havana and the 24-hour format.
                    cityPrefs.setTimezoneCalcul("America/Havana");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("HTI") || codeCountry.equalsIgnoreCase("HT")) {
                // Haiti
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Haiti is mapped to America/Indianapolis.
                    cityPrefs.setTimezoneCalcul("America/Indianapolis");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("HUN") || codeCountry.equalsIgnoreCase("HU")) {
                // Hungary
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Europe/Budapest is shared with Serbia, Slovakia, Slovenia and the Czech
                    // Republic.
                    cityPrefs.setTimezoneCalcul("Europe/Budapest");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("BLR") || codeCountry.equalsIgnoreCase("BY")) {
                // Belarus
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Belarus gets Europe/Minsk.
                    cityPrefs.setTimezoneCalcul("Europe/Minsk");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("AUT") || codeCountry.equalsIgnoreCase("AT")) {
                // Austria
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Berlin");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("AUS") || codeCountry.equalsIgnoreCase("AU")) {
                // Australia
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                // Australian states and territories are matched by full English name. Any other
                // value, abbreviations included, ends in the Sydney fallback.
                if (cityPrefs.getCountryRegion().equalsIgnoreCase("Western Australia")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("Australia/Perth");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("New South Wales") || cityPrefs.getCountryRegion().equalsIgnoreCase("Victoria") || cityPrefs.getCountryRegion().equalsIgnoreCase("Queensland") || cityPrefs.getCountryRegion().equalsIgnoreCase("Tasmania") || cityPrefs.getCountryRegion().equalsIgnoreCase("Australian Capital Territory") || cityPrefs.getCountryRegion().equalsIgnoreCase("Jervis Bay Territory")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        // The ternary sends Queensland to Australia/Brisbane and the other five
                        // listed names to Australia/Sydney; for example, "Tasmania" stores
                        // Australia/Sydney, not Australia/Hobart.
                        cityPrefs.setTimezoneCalcul(cityPrefs.getCountryRegion().equalsIgnoreCase("Queensland") ? "Australia/Brisbane" : "Australia/Sydney");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("South Australia") || cityPrefs.getCountryRegion().equalsIgnoreCase("Northern Territory")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        // South Australia gets Australia/Adelaide, and the Northern Territory, the
                        // only other name that reaches here, gets Australia/Darwin.
                        cityPrefs.setTimezoneCalcul(cityPrefs.getCountryRegion().equalsIgnoreCase("South Australia") ? "Australia/Adelaide" : "Australia/Darwin");
                    }
                } else {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        // Covers every unlisted region, including an empty string.
                        cityPrefs.setTimezoneCalcul("Australia/Sydney");
                    }
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    // Australia defaults to the 12-hour format, whatever the region.
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("SRB") || codeCountry.equalsIgnoreCase("RS")) {
                // Serbie
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Budapest");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("CHE") || codeCountry.equalsIgnoreCase("CH")) {
                // Suisse
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Berlin");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("BGR") || codeCountry.equalsIgnoreCase("BG")) {
                // Bulgarie
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Europe/Kiev is shared by Bulgaria, Finland and Ukraine.
                    cityPrefs.setTimezoneCalcul("Europe/Kiev");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("DNK") || codeCountry.equalsIgnoreCase("DK")) {
                // Danemark
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Paris");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("FIN") || codeCountry.equalsIgnoreCase("FI")) {
                // Finlande
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Kiev");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("SVK") || codeCountry.equalsIgnoreCase("SK")) {
                // Slovakie
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Budapest");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("NOR") || codeCountry.equalsIgnoreCase("NO")) {
                // Norway
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Norway is the only country mapped to Europe/Oslo, which is not in
                    // timezoneID.
                    cityPrefs.setTimezoneCalcul("Europe/Oslo");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("UKR") || codeCountry.equalsIgnoreCase("UA")) {
                // Ukraine
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Kiev");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("HRV") || codeCountry.equalsIgnoreCase("HR")) {
                // Croatie
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Europe/Warsaw is shared by Croatia, Poland and Bosnia.
                    cityPrefs.setTimezoneCalcul("Europe/Warsaw");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("POL") || codeCountry.equalsIgnoreCase("PL")) {
                // Poland
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // The Poland branch writes no time format, so the previously stored format
                    // stays in place.
                    cityPrefs.setTimezoneCalcul("Europe/Warsaw");
                }
            } else if (codeCountry.equalsIgnoreCase("BIH") || codeCountry.equalsIgnoreCase("BA")) {
                // Bosnie
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Warsaw");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("SVN") || codeCountry.equalsIgnoreCase("SI")) {
                // Slovenie
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Budapest");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("ROU") || codeCountry.equalsIgnoreCase("RO")) {
                // Romanie
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Romania gets Europe/Bucharest.
                    cityPrefs.setTimezoneCalcul("Europe/Bucharest");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("NLD") || codeCountry.equalsIgnoreCase("NL")) {
                // Pays Bas
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Berlin");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("RUS") || codeCountry.equalsIgnoreCase("RU")) {
                // Russie
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // All of Russia gets the one Moscow ID, whatever the city.
                    cityPrefs.setTimezoneCalcul("Europe/Moscow");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("BEL") || codeCountry.equalsIgnoreCase("BE")) {
                // Belgique
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Paris");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("CZE") || codeCountry.equalsIgnoreCase("CZ")) {
                // République Tchèque
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Budapest");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("GRC") || codeCountry.equalsIgnoreCase("GR")) {
                // Grèce
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Greece gets Europe/Athens.
                    cityPrefs.setTimezoneCalcul("Europe/Athens");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("PRT") || codeCountry.equalsIgnoreCase("PT")) {
                // Portugal
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/London");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("SWE") || codeCountry.equalsIgnoreCase("SE")) {
                // Suède
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Berlin");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("IRL") || codeCountry.equalsIgnoreCase("IE")) {
                // Eire
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/London");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("LUX") || codeCountry.equalsIgnoreCase("LU")) {
                // Luxembourg
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Paris");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("VNM") || codeCountry.equalsIgnoreCase("VN")) {
                // Vietnam
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // The Vietnam branch writes no time format; Asia/Bangkok is shared with
                    // Thailand and Indonesia.
                    cityPrefs.setTimezoneCalcul("Asia/Bangkok");
                }
            } else if (codeCountry.equalsIgnoreCase("TJK") || codeCountry.equalsIgnoreCase("TJ")) {
                // Tajikistan
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Tajikistan is given Asia/Karachi, like Turkmenistan, Uzbekistan and the
                    // Maldives.
                    cityPrefs.setTimezoneCalcul("Asia/Karachi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("THA") || codeCountry.equalsIgnoreCase("TH")) {
                // Thailand
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Bangkok");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("TKM") || codeCountry.equalsIgnoreCase("TM") || codeCountry.equalsIgnoreCase("UZB") || codeCountry.equalsIgnoreCase("UZ")) {
                // Turkmenistan, Uzbekistan
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Karachi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("SGP") || codeCountry.equalsIgnoreCase("SG")) {
                // Singapore
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Singapore shares this ID with Malaysia and the Philippines.
                    cityPrefs.setTimezoneCalcul("Asia/Singapore");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("MMR") || codeCountry.equalsIgnoreCase("MM") || codeCountry.equalsIgnoreCase("LKA") || codeCountry.equalsIgnoreCase("LK")) {
                // Myanmar, Sri Lanka
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // The ternary re-tests the code: MMR or MM stores Asia/Yangon, and Sri Lanka's
                    // LKA or LK stores Asia/Calcutta.
                    cityPrefs.setTimezoneCalcul(codeCountry.equalsIgnoreCase("MMR") || codeCountry.equalsIgnoreCase("MM") ? "Asia/Yangon" : "Asia/Calcutta");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("MYS") || codeCountry.equalsIgnoreCase("MY") || codeCountry.equalsIgnoreCase("PHL") || codeCountry.equalsIgnoreCase("PH")) {
                // Malaysia, Philippines
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Malaysia and the Philippines both get Asia/Singapore.
                    cityPrefs.setTimezoneCalcul("Asia/Singapore");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("IDN") || codeCountry.equalsIgnoreCase("ID")) {
                // Indonesie
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // All of Indonesia gets the single Bangkok ID.
                    cityPrefs.setTimezoneCalcul("Asia/Bangkok");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("KAZ") || codeCountry.equalsIgnoreCase("KZ")) {
                // Kazakhstan
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Kazakhstan gets Asia/Almaty.
                    cityPrefs.setTimezoneCalcul("Asia/Almaty");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("CHN") || codeCountry.equalsIgnoreCase("CN")) {
                // China
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // China and Hong Kong share Asia/Shanghai.
                    cityPrefs.setTimezoneCalcul("Asia/Shanghai");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("JPN") || codeCountry.equalsIgnoreCase("JP")) {
                // Japan
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Japan gets Asia/Tokyo and the 24-hour format.
                    cityPrefs.setTimezoneCalcul("Asia/Tokyo");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("AZE") || codeCountry.equalsIgnoreCase("AZ") || codeCountry.equalsIgnoreCase("GEO") || codeCountry.equalsIgnoreCase("GE")) {
                // Azerbaijan, Georgia
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Azerbaijan and Georgia are given Asia/Dubai.
                    cityPrefs.setTimezoneCalcul("Asia/Dubai");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("KOR") || codeCountry.equalsIgnoreCase("KR")) {
                // Korea
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Seoul");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    // Korea defaults to the 12-hour format.
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("MDV") || codeCountry.equalsIgnoreCase("MV")) {
                // Maledives
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // The Maldives are given Asia/Karachi.
                    cityPrefs.setTimezoneCalcul("Asia/Karachi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("HKG") || codeCountry.equalsIgnoreCase("HK")) {
                // Hong Kong
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // Hong Kong shares the Shanghai ID with China.
                    cityPrefs.setTimezoneCalcul("Asia/Shanghai");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("PRT") || codeCountry.equalsIgnoreCase("PT")) {
                // Portugal
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/London");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else {
                // Any other country
                if (cityPrefs.getStatusMethodCalcul()) {
                    // The fallback for every unmatched non-null code, e.g. "XYZ", is
                    // MUSLIM_LEAGUE, madhab[0], Europe/London and "24", each still gated by its
                    // flag.
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/London");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            }
        }
        // Runs for every code, null included, after the country step. It builds one more
        // CityPrefs, replaces the shared field and writes the high-latitude flag from the stored
        // latitude.
        setLatforMethod(context);
        // Reads through the instance that setLatforMethod just installed, so it logs the stored
        // method name at error level after all writes.
        Log.e("clacul meth2", cityPrefs.getMethodCalcul());
    }

    // Builds the prayer times for the chosen calculation method, using the city preferences and the madhab setting.



	public static Prayer initTime(int defaultAdjust,Context context) {

		// Starts empty. Each matched branch below sets method, location and date; if the stored
		// name matches none of them, this object is returned with none of the three set.
		Prayer prayerTime =new Prayer();

		// Must run first. It fills the shared cityPrefs field, which is still null if nothing else
		// has run yet, and refreshes the high-latitude flag from the current latitude, so the flag
		// follows latitude on every call.
		setLatforMethod(context);
		// Logs the stored method name that the branch chain below is about to test.
		Log.e("clacul meth",cityPrefs.getMethodCalcul());
		// Branches are tested in order with equalsIgnoreCase on the full stored text. Morocco's
		// branch calls no setMathhab, so the madhab setting has no effect here.
		if (cityPrefs.getMethodCalcul().equalsIgnoreCase(MOROCCO_AWQAF)) {
			if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
				// ExtremeMethod.valueOf needs the stored name to match a constant exactly, case
				// included; any other text throws IllegalArgumentException out of initTime. The
				// six offsets are signed minute values, one per entry of the library's offset
				// array.
				prayerTime.setMethod(Method.fromStandard(StandardMethod.MOROCCO_AWQAF).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {1.0d,-1.0d,6.0d,2.0d,6.0d,1.0d}));

			} else {
				// Same offsets as the high-latitude case, so the stored flag changes only whether
				// an extreme method is attached.
				prayerTime.setMethod(Method.fromStandard(StandardMethod.MOROCCO_AWQAF).setUseOffset(true).setOffsetMinutes(new double[] {1.0d,-1.0d,6.0d,2.0d,6.0d,1.0d}));
			}
			// Latitude and longitude come from the stored city; the third argument is fixed at 0
			// for every method.
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			// TimeZone.getTimeZone returns GMT for an ID it does not recognise. A bad stored zone
			// therefore yields GMT-based times without an error. The date is taken as the current
			// moment on each call.
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}

		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(EGYPT_SURVEY)) {


			// Only an exact case-insensitive match with madhab[0] selects SHAFII; any other stored
			// text, even an empty one, selects HANAFI.
			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// EGYPT_SURVEY uses {1,2,1,1,2,3} on both the SHAFII and HANAFI sides; only
					// the madhab differs between the four variants.
					prayerTime.setMethod(Method.fromStandard(StandardMethod.EGYPT_SURVEY).setMathhab(Mathhab.SHAFII).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {1.0d,2.0d,1.0d,1.0d,2.0d,3.0d}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.EGYPT_SURVEY).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[] {1.0d,2.0d,1.0d,1.0d,2.0d,3.0d}));
				}
			} else {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.EGYPT_SURVEY).setMathhab(Mathhab.HANAFI).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {1.0d,2.0d,1.0d,1.0d,2.0d,3.0d}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.EGYPT_SURVEY).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[] {1.0d,2.0d,1.0d,1.0d,2.0d,3.0d}));
				}
			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}


	else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(EGYPT_NEW)) {


			// EGYPT_NEW uses {1,2,2,2,2,3}; it differs from EGYPT_SURVEY's table only in the third
			// and fourth entries (2 instead of 1).
			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.EGYPT_NEW).setMathhab(Mathhab.SHAFII).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {1.0d,2.0d,2.0d,2.0d,2.0d,3.0d}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.EGYPT_NEW).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[] {1.0d,2.0d,2.0d,2.0d,2.0d,3.0d}));
				}
			} else {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.EGYPT_NEW).setMathhab(Mathhab.HANAFI).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {1.0d,2.0d,2.0d,2.0d,2.0d,3.0d}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.EGYPT_NEW).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[] {1.0d,2.0d,2.0d,2.0d,2.0d,3.0d}));
				}
			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}


		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(TUNISIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS)) {


			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// Offsets are switched on but every entry is zero.
					prayerTime.setMethod(Method.fromStandard(StandardMethod.TUNISIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS).setMathhab(Mathhab.SHAFII).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.TUNISIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				}
			} else {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.TUNISIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS).setMathhab(Mathhab.HANAFI).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.TUNISIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				}
			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}

		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(ALGERIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS_AND_WAKFS)) {

			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// The zeros are written partly as 0 and partly as 0.0; all are the same double
					// value.
					prayerTime.setMethod(Method.fromStandard(StandardMethod.ALGERIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS_AND_WAKFS).setMathhab(Mathhab.SHAFII)
							.setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {0.0,0,0,0,0,0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.ALGERIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS_AND_WAKFS).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[] {0.0,0,0,0,0,0}));
				}
			} else {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.ALGERIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS_AND_WAKFS).setMathhab(Mathhab.HANAFI).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				} else {
					// Same all-zero table, written with a different mix of literals.
					prayerTime.setMethod(Method.fromStandard(StandardMethod.ALGERIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS_AND_WAKFS).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[] {0,0.0,0.0,0.0,0,0}));
				}
			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}


		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(MUSLIM_LEAGUE)) {

			// No setUseOffset or setOffsetMinutes call appears in this branch, so the Method keeps
			// the offset state that fromStandard gave it.
			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// The extreme method is chained after setMathhab; the builder order does not
					// change which settings end up applied.
					prayerTime.setMethod(Method.fromStandard(StandardMethod.MUSLIM_LEAGUE).setMathhab(Mathhab.SHAFII)
							.setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.MUSLIM_LEAGUE).setMathhab(Mathhab.SHAFII));
				}
			} else {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.MUSLIM_LEAGUE).setMathhab(Mathhab.HANAFI).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.MUSLIM_LEAGUE).setMathhab(Mathhab.HANAFI));
				}
			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}


		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(KARACHI_SHAF)) {

			// The Karachi branch applies the madhab by choosing between two standard methods
			// rather than calling setMathhab. Stored madhab[0] gives KARACHI_SHAF; any other text
			// gives KARACHI_HANAF.
			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// No offsets are applied on the Karachi side either, as with MUSLIM_LEAGUE.
					prayerTime.setMethod(Method.fromStandard(StandardMethod.KARACHI_SHAF)
							.setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.KARACHI_SHAF));
				}
			} else {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.KARACHI_HANAF).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.KARACHI_HANAF));
				}
			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}


		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(UMM_ALQURRA)) {
            // A PrefsCalendar is created on each call to supply the Hijri value passed to the
            // month lookup.
            PrefsCalendar prefsCalendar=new PrefsCalendar(context);
			// The returned month name must equal "Ramadhan" ignoring case. Any other spelling
			// keeps the regular UMM_ALQURRA method for the whole month.
			if (HijriCalendarDate.getSimpleDateMonth(Calendar.getInstance(),prefsCalendar.getHijriDateM()).equalsIgnoreCase("Ramadhan")) {

				if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

					if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
						// The Ramadan and regular variants use the same table {1,2,2,2,2,2}; the
						// switch changes only the StandardMethod.
						prayerTime.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA_RAMADAN).setMathhab(Mathhab.SHAFII).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {1.0,2.0,2.0,2.0,2.0,2.0}));
					} else {
						prayerTime.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA_RAMADAN).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[] {1.0,2.0,2.0,2.0,2.0,2.0}));
					}
				} else {
					if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
						prayerTime.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA_RAMADAN).setMathhab(Mathhab.HANAFI).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {1.0,2.0,2.0,2.0,2.0,2.0}));
					} else {
						prayerTime.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA_RAMADAN).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[] {1.0,2.0,2.0,2.0,2.0,2.0}));
					}
				}
			} else {
				if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

					if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
						// Outside Ramadan the same four combinations are built from
						// StandardMethod.UMM_ALQURRA.
						prayerTime.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA).setMathhab(Mathhab.SHAFII).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {1.0,2.0,2.0,2.0,2.0,2.0}));
					} else {
						prayerTime.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[] {1.0,2.0,2.0,2.0,2.0,2.0}));
					}
				} else {
					if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
						prayerTime.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA).setMathhab(Mathhab.HANAFI).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {1.0,2.0,2.0,2.0,2.0,2.0}));
					} else {
						prayerTime.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[] {1.0,2.0,2.0,2.0,2.0,2.0}));
					}
				}
			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}

		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(GULF_REGION)) {

			// The madhab test is repeated in each branch instead of once up front, because the
			// Tehran and Karachi branches handle madhab differently.
			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// The Gulf table {9,-1,4,2,5,1} has the largest positive first entry of any
					// method here, and its second entry is negative.
					prayerTime.setMethod(Method.fromStandard(StandardMethod.GULF_REGION).setMathhab(Mathhab.SHAFII)
							.setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {9.0,-1.0,4.0,2.0,5.0,1.0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.GULF_REGION).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[] {9.0,-1.0,4.0,2.0,5.0,1.0}));
				}
			} else {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.GULF_REGION).setMathhab(Mathhab.HANAFI).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {9.0,-1.0,4.0,2.0,5.0,1.0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.GULF_REGION).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[] {9.0,-1.0,4.0,2.0,5.0,1.0}));
				}
			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}


		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(QATAR)) {

			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// Qatar's table {0,2,1,2,4,4} is shared by all four Qatar variants.
					prayerTime.setMethod(Method.fromStandard(StandardMethod.QATAR).setMathhab(Mathhab.SHAFII)
							.setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {0.0,2.0,1.0,2.0,4.0,4.0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.QATAR).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[] {0.0,2.0,1.0,2.0,4.0,4.0}));
				}
			} else {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.QATAR).setMathhab(Mathhab.HANAFI).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {0.0,2.0,1.0,2.0,4.0,4.0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.QATAR).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[] {0.0,2.0,1.0,2.0,4.0,4.0}));
				}
			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}


		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(KUWAIT)) {

			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// The literal 2. is the same double as 2.0; the table reads {1,2,2,2,2,3}.
					prayerTime.setMethod(Method.fromStandard(StandardMethod.KUWAIT).setMathhab(Mathhab.SHAFII)
							.setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod()))
							.setUseOffset(true).setOffsetMinutes(new double[] {1.0,2.,2.0,2.0,2.0,3.0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.KUWAIT).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[] {1.0,2.,2.0,2.0,2.0,3.0}));
				}
			} else {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.KUWAIT).setMathhab(Mathhab.HANAFI).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod()))
							.setUseOffset(true).setOffsetMinutes(new double[] {1.0,2.,2.0,2.0,2.0,3.0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.KUWAIT).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[] {1.0,2.,2.0,2.0,2.0,3.0}));
				}
			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}


		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(NORTH_AMERICA)) {

			// Like MUSLIM_LEAGUE, this branch applies no offset call.
			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.NORTH_AMERICA).setMathhab(Mathhab.SHAFII)
							.setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.NORTH_AMERICA).setMathhab(Mathhab.SHAFII));
				}
			} else {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.NORTH_AMERICA).setMathhab(Mathhab.HANAFI).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.NORTH_AMERICA).setMathhab(Mathhab.HANAFI));
				}
			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}

		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(UNION_ORGANIZATION_ISLAMIC_DE_FRANCE)) {

			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// The UOIF table {-2,2,6,2,4,5} starts with a negative entry, the only table
					// here that does.
					prayerTime.setMethod(Method.fromStandard(StandardMethod.UNION_ORGANIZATION_ISLAMIC_DE_FRANCE).setMathhab(Mathhab.SHAFII)
							.setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {-2.0,2.0,6.0,2.0,4.0,5.0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.UNION_ORGANIZATION_ISLAMIC_DE_FRANCE).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[] {-2.0,2.0,6.0,2.0,4.0,5.0}));
				}
			} else {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.UNION_ORGANIZATION_ISLAMIC_DE_FRANCE).setMathhab(Mathhab.HANAFI).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {-2.0,2.0,6.0,2.0,4.0,5.0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.UNION_ORGANIZATION_ISLAMIC_DE_FRANCE).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[] {-2.0,2.0,6.0,2.0,4.0,5.0}));
				}
			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}

		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(MOSQUEE_DE_PARIS_FRANCE)) {

			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// Paris's table ends in -19, the largest magnitude of any table here; all four
					// Paris variants share it.
					prayerTime.setMethod(Method.fromStandard(StandardMethod.MOSQUEE_DE_PARIS_FRANCE).setMathhab(Mathhab.SHAFII)
							.setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {8.0,2.0,2.0,1.0,5.0,-19.0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.MOSQUEE_DE_PARIS_FRANCE).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[] {8.0,2.0,2.0,1.0,5.0,-19.0}));
				}
			} else {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.MOSQUEE_DE_PARIS_FRANCE).setMathhab(Mathhab.HANAFI).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {8.0,2.0,2.0,1.0,5.0,-19.0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.MOSQUEE_DE_PARIS_FRANCE).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[] {8.0,2.0,2.0,1.0,5.0,-19.0}));
				}
			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}

		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(INSTITUTE_OF_GEOPHYSICS_UNIVERSITY_OF_TEHRAN)) {
			// The Tehran branch has no madhab test at all, so the two madhab settings produce
			// identical results for it.
			if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
				prayerTime.setMethod(Method.fromStandard(StandardMethod.INSTITUTE_OF_GEOPHYSICS_UNIVERSITY_OF_TEHRAN)
						.setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {0.0,0,0,0,0,0}));
			} else {
				// Offsets are turned on with all zeros.
				prayerTime.setMethod(Method.fromStandard(StandardMethod.INSTITUTE_OF_GEOPHYSICS_UNIVERSITY_OF_TEHRAN).setUseOffset(true).setOffsetMinutes(new double[] {0.0,0,0,0,0,0}));

			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}

		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(BAHRAIN)) {
			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// Bahrain's table is {2,2,1,1,2,2}.
					prayerTime.setMethod(Method.fromStandard(StandardMethod.BAHRAIN).setMathhab(Mathhab.SHAFII).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {2.0,2.0,1.0,1.0,2.0,2.0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.BAHRAIN).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[] {2.0,2.0,1.0,1.0,2.0,2.0}));
				}
			} else {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.BAHRAIN).setMathhab(Mathhab.HANAFI).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {2.0,2.0,1.0,1.0,2.0,2.0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.BAHRAIN).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[] {2.0,2.0,1.0,1.0,2.0,2.0}));
				}
			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}

		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(OMAN)) {

			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// Oman's table {3,3,7,7,8,-3} ends with a negative entry. Yemen stores the
					// same method name and so gets the same table.
					prayerTime.setMethod(Method.fromStandard(StandardMethod.OMAN).setMathhab(Mathhab.SHAFII).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {3.0,3.0,7.0,7.0,8.0,-3.0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.OMAN).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[] {3.0,3.0,7.0,7.0,8.0,-3.0}));
				}
			} else {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.OMAN).setMathhab(Mathhab.HANAFI).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {3.0,3.0,7.0,7.0,8.0,-3.0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.OMAN).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[] {3.0,3.0,7.0,7.0,8.0,-3.0}));
				}
			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}


		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(DIYANET_ISLERI_BASKANLIGI_TURKEY)) {
			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// Turkey's table {2,-4,6,5,7,0} has the only negative second entry apart from
					// the Gulf and Morocco tables.
					prayerTime.setMethod(Method.fromStandard(StandardMethod.DIYANET_ISLERI_BASKANLIGI_TURKEY).setMathhab(Mathhab.SHAFII)
							.setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {2.0,-4.0,6.0,5.0,7.0,0.0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.DIYANET_ISLERI_BASKANLIGI_TURKEY).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[] {2.0,-4.0,6.0,5.0,7.0,0.0}));
				}
			} else {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.DIYANET_ISLERI_BASKANLIGI_TURKEY).setMathhab(Mathhab.HANAFI).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {2.0,-4.0,6.0,5.0,7.0,0.0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.DIYANET_ISLERI_BASKANLIGI_TURKEY).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[] {2.0,-4.0,6.0,5.0,7.0,0.0}));
				}
			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		} 

		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(FRANCE_15)) {

			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// FRANCE_15 uses {0,1,6,2,3,0}; no country default leads here.
					prayerTime.setMethod(Method.fromStandard(StandardMethod.FRANCE_15).setMathhab(Mathhab.SHAFII).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {0.0,1.0,6.0,2.0,3.0,0.0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.FRANCE_15).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[] {0.0,1.0,6.0,2.0,3.0,0.0}));
				}
			} else {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.FRANCE_15).setMathhab(Mathhab.HANAFI).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {0.0,1.0,6.0,2.0,3.0,0.0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.FRANCE_15).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[] {0.0,1.0,6.0,2.0,3.0,0.0}));
				}
			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		} 

		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(LONDON_UNIFIED_PRAYER_TIMES)) {

			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// London uses all-zero offsets with offsets switched on.
					prayerTime.setMethod(Method.fromStandard(StandardMethod.LONDON_UNIFIED_PRAYER_TIMES).setMathhab(Mathhab.SHAFII).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.LONDON_UNIFIED_PRAYER_TIMES).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				}
			} else {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.LONDON_UNIFIED_PRAYER_TIMES).setMathhab(Mathhab.HANAFI).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.LONDON_UNIFIED_PRAYER_TIMES).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				}
			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		} 


		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(KEMENTERIAN_AGAMA_RI_INDONESIA)) {

			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// Indonesia's ministry method uses all-zero offsets.
					prayerTime.setMethod(Method.fromStandard(StandardMethod.KEMENTERIAN_AGAMA_RI_INDONESIA).setMathhab(Mathhab.SHAFII).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.KEMENTERIAN_AGAMA_RI_INDONESIA).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				}
			} else {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.KEMENTERIAN_AGAMA_RI_INDONESIA).setMathhab(Mathhab.HANAFI).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.KEMENTERIAN_AGAMA_RI_INDONESIA).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				}
			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}

		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(DEPARTMENT_OF_ISLAMIC_ADVANCEMENT_MALAYSIA)) {

			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// Malaysia's department method uses all-zero offsets.
					prayerTime.setMethod(Method.fromStandard(StandardMethod.DEPARTMENT_OF_ISLAMIC_ADVANCEMENT_MALAYSIA).setMathhab(Mathhab.SHAFII).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.DEPARTMENT_OF_ISLAMIC_ADVANCEMENT_MALAYSIA).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				}
			} else {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.DEPARTMENT_OF_ISLAMIC_ADVANCEMENT_MALAYSIA).setMathhab(Mathhab.HANAFI).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.DEPARTMENT_OF_ISLAMIC_ADVANCEMENT_MALAYSIA).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				}
			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}

		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(MAJLIS_UGAMA_ISLAM_SINGAPURA)) {

			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// Singapore's council method uses all-zero offsets.
					prayerTime.setMethod(Method.fromStandard(StandardMethod.MAJLIS_UGAMA_ISLAM_SINGAPURA).setMathhab(Mathhab.SHAFII)
							.setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.MAJLIS_UGAMA_ISLAM_SINGAPURA).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				}
			} else {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.MAJLIS_UGAMA_ISLAM_SINGAPURA).setMathhab(Mathhab.HANAFI).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.MAJLIS_UGAMA_ISLAM_SINGAPURA).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				}
			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}

		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(SPIRITUAL_ADMINISTRATION_OF_MUSLIMS_OF_RUSSI)) {

			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// The stored name is compared with
					// SPIRITUAL_ADMINISTRATION_OF_MUSLIMS_OF_RUSSI, and the library constant
					// passed is SPIRITUAL_ADMINISTRATION_OF_MUSLIMS_OF_RUSSIA.
					prayerTime.setMethod(Method.fromStandard(StandardMethod.SPIRITUAL_ADMINISTRATION_OF_MUSLIMS_OF_RUSSIA).setMathhab(Mathhab.SHAFII)
							.setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.SPIRITUAL_ADMINISTRATION_OF_MUSLIMS_OF_RUSSIA).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				}
			} else {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.SPIRITUAL_ADMINISTRATION_OF_MUSLIMS_OF_RUSSIA).setMathhab(Mathhab.HANAFI).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.SPIRITUAL_ADMINISTRATION_OF_MUSLIMS_OF_RUSSIA).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				}
			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}

		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(FEDERATION_ISLAMIC_ASSOCIATIONS_BASQUE)) {

			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// The Basque table is {1,0,2,2,3,2}, used for Spain's default.
					prayerTime.setMethod(Method.fromStandard(StandardMethod.FEDERATION_ISLAMIC_ASSOCIATIONS_BASQUE).setMathhab(Mathhab.SHAFII)
							.setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {1.0,0.0,2.0,2.0,3.0,2.0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.FEDERATION_ISLAMIC_ASSOCIATIONS_BASQUE).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[] {1.0,0.0,2.0,2.0,3.0,2.0}));
				}
			} else {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.FEDERATION_ISLAMIC_ASSOCIATIONS_BASQUE).setMathhab(Mathhab.HANAFI).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {1.0,0.0,2.0,2.0,3.0,2.0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.FEDERATION_ISLAMIC_ASSOCIATIONS_BASQUE).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[] {1.0,0.0,2.0,2.0,3.0,2.0}));
				}
			}
			// Location and date are set the same way in every branch, after the method, using the
			// stored coordinates and zone ID.
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}

		// When a branch matched, the caller gets a Prayer with method, location and today's date
		// already set. When none matched, it gets the bare object built at the start.
		return prayerTime;
	}

}
