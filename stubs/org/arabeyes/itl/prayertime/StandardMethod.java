/*
 * Stand-in for ITL Java (org.arabeyes.itl), which no package registry serves. Written from the
 * app's call sites only; the astronomy is handed to com.batoulapps.adhan.
 */
package org.arabeyes.itl.prayertime;

/**
 * Calculation authorities with their published twilight angles in degrees below the horizon.
 * Isha is either an angle or, where ishaInterval is above 0, that many minutes after Maghrib.
 */
public enum StandardMethod {
    /** Egyptian General Authority of Survey, older angles. */
    EGYPT_SURVEY(20.0, 18.0, 0, Mathhab.SHAFII),
    /** Egyptian General Authority of Survey, current angles. */
    EGYPT_NEW(19.5, 17.5, 0, Mathhab.SHAFII),
    /** University of Islamic Sciences, Karachi, Shafi'i Asr. */
    KARACHI_SHAF(18.0, 18.0, 0, Mathhab.SHAFII),
    /** University of Islamic Sciences, Karachi, Hanafi Asr. */
    KARACHI_HANAF(18.0, 18.0, 0, Mathhab.HANAFI),
    /** Islamic Society of North America (ISNA). */
    NORTH_AMERICA(15.0, 15.0, 0, Mathhab.SHAFII),
    /** Muslim World League. */
    MUSLIM_LEAGUE(18.0, 17.0, 0, Mathhab.SHAFII),
    /** Umm al-Qura University, Makkah: Isha 90 minutes after Maghrib. */
    UMM_ALQURRA(18.5, 0.0, 90, Mathhab.SHAFII),
    /** Umm al-Qura University, Makkah, in Ramadan: Isha 120 minutes after Maghrib. */
    UMM_ALQURRA_RAMADAN(18.5, 0.0, 120, Mathhab.SHAFII),
    /** Gulf region: Isha 90 minutes after Maghrib. */
    GULF_REGION(19.5, 0.0, 90, Mathhab.SHAFII),
    /** Ministry of Awqaf and Islamic Affairs, Qatar: Isha 90 minutes after Maghrib. */
    QATAR(18.0, 0.0, 90, Mathhab.SHAFII),
    /** Ministry of Awqaf and Islamic Affairs, Kuwait. */
    KUWAIT(18.0, 17.5, 0, Mathhab.SHAFII),
    /** Ministry of Awqaf and Islamic Affairs, Bahrain: Umm al-Qura angles. */
    BAHRAIN(18.5, 0.0, 90, Mathhab.SHAFII),
    /** Ministry of Awqaf and Religious Affairs, Oman. */
    OMAN(18.0, 18.0, 0, Mathhab.SHAFII),
    /** Ministry of Religious Affairs and Wakfs, Algeria. */
    ALGERIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS_AND_WAKFS(18.0, 17.0, 0, Mathhab.SHAFII),
    /** Ministry of Religious Affairs, Tunisia. */
    TUNISIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS(18.0, 18.0, 0, Mathhab.SHAFII),
    /** Ministry of Habous and Islamic Affairs, Morocco. */
    MOROCCO_AWQAF(19.0, 17.0, 0, Mathhab.SHAFII),
    /** France, 15 degrees. */
    FRANCE_15(15.0, 15.0, 0, Mathhab.SHAFII),
    /** Union des Organisations Islamiques de France (UOIF), 12 degrees. */
    UNION_ORGANIZATION_ISLAMIC_DE_FRANCE(12.0, 12.0, 0, Mathhab.SHAFII),
    /** Grande Mosquee de Paris, 18 degrees. */
    MOSQUEE_DE_PARIS_FRANCE(18.0, 18.0, 0, Mathhab.SHAFII),
    /** Institute of Geophysics, University of Tehran (its 4.5 degree Maghrib is not modelled). */
    INSTITUTE_OF_GEOPHYSICS_UNIVERSITY_OF_TEHRAN(17.7, 14.0, 0, Mathhab.SHAFII),
    /** Federation of Islamic Associations of the Basque Country: Muslim World League angles. */
    FEDERATION_ISLAMIC_ASSOCIATIONS_BASQUE(18.0, 17.0, 0, Mathhab.SHAFII),
    /** Diyanet Isleri Baskanligi, Turkey (its temkin minutes come from the offsets). */
    DIYANET_ISLERI_BASKANLIGI_TURKEY(18.0, 17.0, 0, Mathhab.SHAFII),
    /** London Unified Prayer Times, approximated with Muslim World League angles. */
    LONDON_UNIFIED_PRAYER_TIMES(18.0, 17.0, 0, Mathhab.SHAFII),
    /** Jabatan Kemajuan Islam Malaysia (JAKIM). */
    DEPARTMENT_OF_ISLAMIC_ADVANCEMENT_MALAYSIA(20.0, 18.0, 0, Mathhab.SHAFII),
    /** Kementerian Agama Republik Indonesia (KEMENAG). */
    KEMENTERIAN_AGAMA_RI_INDONESIA(20.0, 18.0, 0, Mathhab.SHAFII),
    /** Majlis Ugama Islam Singapura (MUIS). */
    MAJLIS_UGAMA_ISLAM_SINGAPURA(20.0, 18.0, 0, Mathhab.SHAFII),
    /** Spiritual Administration of Muslims of Russia. */
    SPIRITUAL_ADMINISTRATION_OF_MUSLIMS_OF_RUSSIA(16.0, 15.0, 0, Mathhab.SHAFII);

    final double fajrAngle;
    final double ishaAngle;
    final int ishaInterval;
    final Mathhab mathhab;

    StandardMethod(double fajrAngle, double ishaAngle, int ishaInterval, Mathhab mathhab) {
        this.fajrAngle = fajrAngle;
        this.ishaAngle = ishaAngle;
        this.ishaInterval = ishaInterval;
        this.mathhab = mathhab;
    }
}
