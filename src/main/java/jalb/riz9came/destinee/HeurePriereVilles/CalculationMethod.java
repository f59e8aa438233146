package jalb.riz9came.destinee.HeurePriereVilles;

import android.content.Context;

// Calculation method names, option lists for madhab, time format and high-latitude methods,
// and the time zone lists shown to the user.
public class CalculationMethod {
    public static String MUSLIM_LEAGUE = "رابطة العالم الإسلامي";
    private static String EGYPT_NEW = "الهيئة المصرية العامة للمساحة مكرر";
    private static String KARACHI_HANAF = "جامعة العلوم الإسلامية بكراتشي";
    private static String KARACHI_SHAF = "جامعة العلوم الإسلامية بكراتشي";
    private static String UMM_ALQURRA = "جامعة أم القرى بمكة المكرمة";
    private static String UMM_ALQURRA_RAMADAN = "جامعة أم القرى بمكة المكرمة";
    private static String GULF_REGION = "منطقة الخليج";
    private static String QATAR = "وزارة الأوقاف والشؤون الإسلامية قطر";
    private static String ALGERIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS_AND_WAKFS = "وزارة الشؤون الدينية و الأوقاف الجزائر";
    private static String KUWAIT = "وزارة الأوقاف والشؤون الإسلامية الكويت";
    private static String NORTH_AMERICA = "الجمعية الإسلامية بأمريكا الشمالية";
    private static String FRANCE_15 = "زاوية 15 درجة - فرنسا";
    private static String UNION_ORGANIZATION_ISLAMIC_DE_FRANCE = "اتحاد المنظمات الإسلامية بفرنسا (UOIF)";
    private static String MOSQUEE_DE_PARIS_FRANCE = "مسجد باريس الكبير";
    private static String INSTITUTE_OF_GEOPHYSICS_UNIVERSITY_OF_TEHRAN = "معهد الجيوفيزياء بجامعة طهران";
    private static String TUNISIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS = "وزارة الشؤون الدينية تونس";
    private static String MOROCCO_AWQAF = "وزارة الأوقاف المغربية";
    private static String OMAN = "وزارة الأوقاف والشؤون الدينية عمان";
    private static String BAHRAIN = "وزارة الأوقاف والشؤون الإسلامية البحرين";
    private static String FEDERATION_ISLAMIC_ASSOCIATIONS_BASQUE = "اتحاد الجمعيات الإسلامية في بلاد الباسك";
    private static String DIYANET_ISLERI_BASKANLIGI_TURKEY = "رئاسة الشؤون الدينية - تركيا";
    private static String LONDON_UNIFIED_PRAYER_TIMES = "مواقيت الصلاة الموحدة في لندن";
    private static String DEPARTMENT_OF_ISLAMIC_ADVANCEMENT_MALAYSIA = "(JAKIM) قسم التقدم الإسلامي ماليزيا";
    private static String KEMENTERIAN_AGAMA_RI_INDONESIA = "وزارة الشؤون الدينية في إندونيسيا";
    private static String MAJLIS_UGAMA_ISLAM_SINGAPURA = "المجلس الديني الإسلامي في سنغافورة";
    private static String SHIA_ITHNA_ANSARI = "الشيعة إثنا عشري";
    private static String MOONSIGHTING_COMMITTEE = "";
    private static String FIXED_ISHAA = "";
    private static String SPIRITUAL_ADMINISTRATION_OF_MUSLIMS_OF_RUSSI = "الإدارة الروحية لمسلمي روسيا";
    private static String EGYPT_SURVEY = "الهيئة المصرية العامة للمساحة";
    private static CityPrefs cityPrefs;
    /**
     * Codes pair by index with altitudeExtremeMethod_ar, so index 2 is both "SEVEN_NIGHT_ALWAYS"
     * and its Arabic label. Both arrays must keep four entries in matching order.
     */
    public static String[] altitudeExtremeMethod = new String[]{"NONE_EX", "ANGLE_BASED", "SEVEN_NIGHT_ALWAYS", "HALF_ALWAYS"};
    public static String[] altitudeExtremeMethod_ar = new String[]{"لا يوجد", "الطريقة المستندة الى الزاوية", "طريقة سُبع الليل", "طريقة منتصف الليل"};

    // Turns the high-latitude adjustment on for cities at or above 48.5° latitude.
    public static void setLatforMethod(Context context){
        // Each call builds a new CityPrefs from the given context and replaces the shared static
        // field. The latitude comes from whatever city is stored when the call runs.
        cityPrefs = new CityPrefs(context);
        double lat = cityPrefs.getCityLat();
        // The boundary is inclusive and tests the signed value, so 48.5 turns the adjustment on
        // and 48.49 turns it off. A southern city such as -60 also turns it off, because it is
        // below 48.5.
        if (lat>=48.5){
            // The status is written on every call, whichever branch runs. Moving to a
            // lower-latitude city therefore clears a flag that an earlier city set.
            cityPrefs.setLatitudeExtremeMethodStatus(true);
        }else {
            cityPrefs.setLatitudeExtremeMethodStatus(false);
        }
    }

    public static String[] madhab = new String[]{"مالكي ـ شافعي ـ حنبلي", "حنفي"};
    /**
     * The two clock formats offered, as the strings "24" and "12".
     */
    public static String[] timeformatArray = new String[]{"24", "12"};
    /**
     * Names offered for the calculation-method choice. Several of the constants above hold the
     * same text as entries here, so changing a name in one place leaves the other unchanged.
     */
    public static String[] methodCalcul = new String[]{"جامعة أم القرى بمكة المكرمة", "رابطة العالم الإسلامي", "الهيئة المصرية العامة للمساحة", "الهيئة المصرية العامة للمساحة مكرر", "وزارة الأوقاف المغربية", "جامعة العلوم الإسلامية بكراتشي", "منطقة الخليج", "وزارة الأوقاف والشؤون الإسلامية قطر", "وزارة الشؤون الدينية و الأوقاف الجزائر", "وزارة الأوقاف والشؤون الإسلامية الكويت", "الجمعية الإسلامية بأمريكا الشمالية", "زاوية 15 درجة - فرنسا", "اتحاد المنظمات الإسلامية بفرنسا (UOIF)", "مسجد باريس الكبير", "معهد الجيوفيزياء بجامعة طهران", "وزارة الشؤون الدينية تونس", "وزارة الأوقاف والشؤون الدينية عمان", "وزارة الأوقاف والشؤون الإسلامية البحرين", "اتحاد الجمعيات الإسلامية في بلاد الباسك", "رئاسة الشؤون الدينية - تركيا", "مواقيت الصلاة الموحدة في لندن", "(JAKIM) قسم التقدم الإسلامي ماليزيا", "المجلس الديني الإسلامي في سنغافورة", "وزارة الشؤون الدينية في إندونيسيا", "الإدارة الروحية لمسلمي روسيا"};
    /**
     * Entries pair with timezoneLocation by index, so timezoneLocation[i] is the label for
     * timezoneID[i]. Add, remove or reorder an entry at the same position in both arrays, or a
     * chosen label will map to the wrong zone.
     */
    public static String[] timezoneID = new String[]{"Etc/GMT+12", "Etc/GMT+11", "Pacific/Samoa", "Pacific/Honolulu", "Pacific/Marquesas", "America/Anchorage", "America/Tijuana", "America/Los_Angeles", "America/Phoenix", "America/Chicago", "America/Guatemala", "America/Mexico_City", "America/Bogota", "America/New_York", "America/Indianapolis", "America/Caracas", "America/Halifax", "America/Santiago", "America/St_Johns", "America/Buenos_Aires", "America/Sao_Paul", "America/Godthab", "Etc/GMT+2", "Atlantic/Azores", "Africa/Casablanca", "Europe/London", "Europe/Warsaw", "Africa/Lagos", "Europe/Budapest", "Europe/Paris", "Europe/Berlin", "Africa/Johannesburg", "Asia/Damascus", "Europe/Kiev", "Europe/Minsk", "Europe/Istanbul", "Asia/Amman", "Asia/Beirut", "Asia/Jerusalem", "Africa/Cairo", "Asia/Riyadh", "Europe/Moscow", "Asia/Baghdad", "Africa/Nairobi", "Asia/Tehran", "Asia/Dubai", "Asia/Kabul", "Asia/Karachi", "Asia/Calcutta", "Asia/Almaty", "Asia/Bangkok", "Australia/Perth", "Asia/Singapore", "Asia/Shanghai", "Asia/Pyongyang", "Asia/Seoul", "Asia/Tokyo", "Australia/Darwin", "Australia/Hobart", "Australia/Sydney", "Asia/Magadan", "Pacific/Fiji", "Pacific/Auckland", "Etc/GMT-12"};
    /**
     * Display labels for timezoneID, kept in the same order; each offset is written into the text
     * and is not computed from the zone.
     */
    public static String[] timezoneLocation = new String[]{"(GMT-12:00) International Date Line West", "(GMT-11:00) Coordinated Universal Time-11", "(GMT-11:00) Samoa", "(GMT-10:00) Hawaii", "(GMT-09:30) Marquesas Islands", "(GMT-09:00) Alaska", "(GMT-08:00) Baja California", "(GMT-08:00) Pacific Time (US & Canada)", "(GMT-07:00) Arizona", "(GMT-06:00) Central Time (US & Canada)", "(GMT-06:00) Central America", "(GMT-06:00) Guadalajara,Mexico City, Monterrey", "(GMT-05:00) Bogota, Lima, Quito", "(GMT-05:00) Eastern Time (US & Canada)", "(GMT-05:00) Indiana (East)", "(GMT-04:30) Caracas", "(GMT-04:00) Atlantic Time (Canada)", "(GMT-04:00) Santiago", "(GMT-03:30) Newfoundland", "(GMT-03:00) Buenos Aires", "(GMT-03:00) Brasilia", "(GMT-03:00) Greenland", "(GMT-02:00) Mid-Atlantic", "(GMT-01:00) Azores", "(GMT+00:00) Casablanca", "(GMT+00:00) Greenwich Mean Time : Dublin,Edinburgh,Lisbon, London", "(GMT+01:00) Sarajevo,Skopje, Warsaw, Zagreb", "(GMT+01:00) West Central Africa", "(GMT+01:00) Belgrade,Bratislava, Budapest, Ljubljana, Prague", "(GMT+01:00) Brussels, Copenhagen,Madrid, Paris", "(GMT+01:00) Amsterdam,Berlin, Bern, Rome,Stockholm, Vienna", "(GMT+02:00) Harare, Pretoria", "(GMT+02:00) Damascus", "(GMT+02:00) Helsinki, Kyiv, Riga, Sofia, Tallinn, Vilnius", "(GMT+02:00) Minsk", "(GMT+02:00) Athens,Bucharest, Istanbul", "(GMT+02:00) Amman", "(GMT+02:00) Beirut", "(GMT+02:00) Jerusalem", "(GMT+02:00) Cairo", "(GMT+03:00) Kuwait, Riyadh", "(GMT+03:00) Moscow, St. Petersburg, Volgograd", "(GMT+03:00) Baghdad", "(GMT+03:00) Nairobi", "(GMT+03:30) Tehran", "(GMT+04:00) Abu Dhabi, Muscat", "(GMT+04:30) Kabul", "(GMT+05:00) Islamabad,Karachi", "(GMT+05:30) Chennai, Kolkata, Mumbai,New Delhi", "(GMT+06:00) Astana", "(GMT+07:00) Bangkok, Hanoi,Jakarta", "(GMT+08:00) Perth", "(GMT+08:00) Kuala Lumpur,Singapore", "(GMT+08:00) Beijing,Chongqing,Hong Kong, Urumqi", "(GMT+08:30) Pyongyang", "(GMT+09:00) Seoul", "(GMT+09:00) Osaka,Sapporo, Tokyo", "(GMT+09:30) Darwin", "(GMT+10:00) Hobart", "(GMT+10:00) Canberra,Melbourne, Sydney", "(GMT+11:00) Magadan, Solomon Is.,New Caledonia", "(GMT+12:00) Fiji", "(GMT+12:00) Auckland, Wellington", "(GMT+12:00) Coordinated Universal Time+12"};
}
