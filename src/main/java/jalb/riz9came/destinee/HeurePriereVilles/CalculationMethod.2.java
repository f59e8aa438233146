package jalb.riz9came.destinee.HeurePriereVilles;

import android.content.Context;
import android.util.Log;

/**
 * Maps a country code to default prayer settings and writes them into CityPrefs. The settings are
 * calculation method, madhab, timezone and time format. The stored values are the literal strings
 * shown here: Arabic labels for method and madhab, IANA zone IDs for timezone, and "12" or "24"
 * for time format. Changing a label's text changes what gets persisted.
 */
public class CalculationMethod {

    /**
     * Besides the Muslim League branches, this label is the fallback for any code that matches no
     * branch. The zero-coordinate step at the top of getMethodCalcul writes the same text as a
     * literal, so edit both together.
     */
    public static String MUSLIM_LEAGUE = "رابطة العالم الإسلامي";
    /**
     * These labels are static but not final, so reassigning one changes what every later call
     * stores.
     */
    private static String EGYPT_SURVEY = "الهيئة المصرية العامة للمساحة";
    private static String TUNISIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS = "وزارة الشؤون الدينية تونس";
    private static String MOROCCO_AWQAF = "وزارة الأوقاف المغربية";
    private static String KARACHI_SHAF = "جامعة العلوم الإسلامية بكراتشي";
    private static String NORTH_AMERICA = "الجمعية الإسلامية بأمريكا الشمالية";
    private static String QATAR = "وزارة الأوقاف والشؤون الإسلامية قطر";
    private static String GULF_REGION = "منطقة الخليج";
    private static String UMM_ALQURRA = "جامعة أم القرى بمكة المكرمة";
    private static String DIYANET_ISLERI_BASKANLIGI_TURKEY = "رئاسة الشؤون الدينية - تركيا";

    /**
     * Replaced on every call to getMethodCalcul, so it always wraps the Context of the most recent
     * call. The closing log line reads from this field, not from a local variable.
     */
    private static CityPrefs cityPrefs;

    /**
     * Applies country defaults, then calls setLatforMethod with the same context. Each of the four
     * settings is only overwritten when its matching getStatus... flag returns true, so a false
     * flag keeps the stored value. The method, madhab and time-format writes never depend on city
     * mode; only the Canadian timezone does. Codes are matched case-insensitively as ISO alpha-3
     * or alpha-2 ("FRA" or "fr"). The first matching branch wins because the chain is else-if, so
     * a code listed twice only ever reaches its first branch. A null code skips every country rule
     * but still runs the zero-coordinate step and setLatforMethod. An empty or unknown code lands
     * in the final else.
     */
    public static void getMethodCalcul(String codeCountry, Context context) {
        // A new CityPrefs is built on each call. Every read and write below goes through this
        // instance.
        cityPrefs = new CityPrefs(context);
        // The exact 0.0/0.0 pair is treated as "no location yet". Java's == also treats -0.0 as
        // equal to 0.0, so a negative zero counts too. Any other pair, even 0.0/0.0001, skips this
        // step.
        if (cityPrefs.getCityLat() == 0.0 && cityPrefs.getCityLng() == 0.0) {
            // This write ignores getStatusMethodCalcul. If the method flag is true, a matching
            // country branch below then overwrites it. With a null code it stays as written here.
            cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
        }
        // String concatenation prints "null" when the code is null, so this line never throws.
        // There is no space between "is" and the code, e.g. "code isFR".
        Log.d("TAG", "calc method: addresses received. code is" + codeCountry);

        // Only null is rejected here. Neither blank nor whitespace codes are trimmed, so " FR"
        // matches no branch and gets the fallback defaults.
        if (codeCountry != null) {
            // Both the alpha-3 and alpha-2 forms must be listed for each country. A country added
            // with only one form silently falls to the fallback for the other.
            if (codeCountry.equalsIgnoreCase("CAN") || codeCountry.equalsIgnoreCase("CA")) {
                // Canada
                if (cityPrefs.getStatusMethodCalcul()) {
                    // Canada, the USA, U.S. Minor Outlying Islands and Mexico all share this
                    // method label.
                    cityPrefs.setMethodCalcul(NORTH_AMERICA);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                // Canadian timezones are only assigned in "auto" city mode. In any other mode this
                // branch leaves the stored timezone alone even when the timezone flag is true.
                // getCityMode() and getCountryRegion() are dereferenced directly, so a null return
                // from either throws here.
                if (cityPrefs.getCityMode().equalsIgnoreCase("auto")) {
                    // Region names must match these English spellings exactly, ignoring case.
                    // "Québec" with an accent does not equal "Quebec" and falls through to the
                    // last else.
                    if (cityPrefs.getCountryRegion().equalsIgnoreCase("Quebec")) {
                        //Quebec
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            // The Montreal zone ID here is the same one used as the Canadian
                            // catch-all below. Changing one without the other splits Quebec from
                            // unmatched regions.
                            cityPrefs.setTimezoneCalcul("America/Montreal");//Canada
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Ontario")) {
                        //Ontario
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Toronto");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Ontario")) {
                        if (cityPrefs.getCityName().equalsIgnoreCase("Ottawa") || cityPrefs.getCityName().equalsIgnoreCase("Laurentian Hills") || cityPrefs.getCityName().equalsIgnoreCase("Mattawa")) {
                            if (cityPrefs.getStatusTimezoneCalcul()) {
                                cityPrefs.setTimezoneCalcul("America/Montreal");
                            }
                        } else if (cityPrefs.getCityName().equalsIgnoreCase("Thunder_Bay")) {
                            if (cityPrefs.getStatusTimezoneCalcul()) {
                                cityPrefs.setTimezoneCalcul("America/Thunder_Bay");
                            }
                        } else if (cityPrefs.getCityName().equalsIgnoreCase("Kenora") || cityPrefs.getCityName().equalsIgnoreCase("Fort Frances") || cityPrefs.getCityName().equalsIgnoreCase("Sioux Lookout") || cityPrefs.getCityName().equalsIgnoreCase("Emo") || cityPrefs.getCityName().equalsIgnoreCase("Ignace") || cityPrefs.getCityName().equalsIgnoreCase("Sioux Narrows-Nestor Falls")) {
                            if (cityPrefs.getStatusTimezoneCalcul()) {
                                cityPrefs.setTimezoneCalcul("America/Winnipeg");
                            }

                        } else if (cityPrefs.getCityName().equalsIgnoreCase("Atikokan")) {
                            if (cityPrefs.getStatusTimezoneCalcul()) {
                                cityPrefs.setTimezoneCalcul("America/Atikokan");
                            }
                        } else if (cityPrefs.getCityName().equalsIgnoreCase("Nipigon")) {
                            if (cityPrefs.getStatusTimezoneCalcul()) {
                                cityPrefs.setTimezoneCalcul("America/Nipigon");
                            }
                        } else if (cityPrefs.getCityName().equalsIgnoreCase("Laird")) {
                            if (cityPrefs.getStatusTimezoneCalcul()) {
                                cityPrefs.setTimezoneCalcul("America/Detroit");
                            }
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Alberta")) {
                        // Alberta
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Edmonton");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Manitoba")) {
                        // Manitoba
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Winnipeg");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Newfoundland and Labrador")) {
                        // Newfoundland and Labrador
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/St_Johns");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Saskatchewan")) {
                        // Saskatchewan
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Regina");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("New Brunswick")) {
                        // New Brunswick
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Moncton");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("British Columbia")) {
                        // British Columbia
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Vancouver");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Nova Scotia") || cityPrefs.getCountryRegion().equalsIgnoreCase("Prince Edward Island")) {
                        // Nova Scotia, Prince Edward Island
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Halifax");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Yukon")) {
                        // Yukon
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Whitehorse");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Nunavut")) {
                        // Nunavut
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Iqaluit");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Northwest Territories")) {
                        // Northwest Territories
                        if (cityPrefs.getStatusTimezoneCalcul()) {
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
                            // Every Canadian region not named earlier ends here and gets the
                            // Montreal zone. This includes misspellings and names in other
                            // languages.
                            if (cityPrefs.getStatusTimezoneCalcul()) {
                                cityPrefs.setTimezoneCalcul("America/Montreal");
                            }
                        }
                    }

                }
                // The 24-hour format is set for Canada whatever the city mode, unlike the timezone
                // above.
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("USA") || codeCountry.equalsIgnoreCase("US")) {
                // United States of America

                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(NORTH_AMERICA);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }

                // State names are compared one by one, ignoring case. A state missing from every
                // list drops to the final else and gets the New York zone.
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
                        cityPrefs.setTimezoneCalcul("America/Chicago");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Arizona") || cityPrefs.getCountryRegion().equalsIgnoreCase("Colorado") || cityPrefs.getCountryRegion().equalsIgnoreCase("Idaho") || cityPrefs.getCountryRegion().equalsIgnoreCase("Montana") || cityPrefs.getCountryRegion().equalsIgnoreCase("New Mexico") || cityPrefs.getCountryRegion().equalsIgnoreCase("Utah") || cityPrefs.getCountryRegion().equalsIgnoreCase("Wyoming")) {
                    //Mountain Time Zone (MT)

                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("America/Phoenix");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("California") || cityPrefs.getCountryRegion().equalsIgnoreCase("Nevada") || cityPrefs.getCountryRegion().equalsIgnoreCase("Oregon") || cityPrefs.getCountryRegion().equalsIgnoreCase("Washington")
                ) {
                    //Pacific Time Zone (PT)

                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("America/Los_Angeles");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Puerto Rico") || cityPrefs.getCountryRegion().equalsIgnoreCase("United States Virgin Islands")) {
                    // Atlantic Time Zone (AT)
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("America/Halifax");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Alaska")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("America/Anchorage");
                    }

                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Hawaii")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("Pacific/Honolulu");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("American Samoa")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("Pacific/Samoa");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Guam")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("America/Sydney");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("District of Columbia")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("America/New_York");
                    }
                } else {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("America/New_York");
                    }
                }

                // The US is set to the 12-hour format whatever the region branch chose.
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("UMI") || codeCountry.equalsIgnoreCase("UM")) {
                // U.S. Minor Outlying Islands
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(NORTH_AMERICA);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("America/New_York");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("BGD") || codeCountry.equalsIgnoreCase("BD")) {
                // Bangladesh
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(KARACHI_SHAF);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("المذهب الحنفي");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Almaty");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("IND") || codeCountry.equalsIgnoreCase("IN")) {
                // India
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(KARACHI_SHAF);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("المذهب الحنفي");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Calcutta");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("PAK") || codeCountry.equalsIgnoreCase("PK")) {
                // Pakistan
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(KARACHI_SHAF);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Karachi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("AFG") || codeCountry.equalsIgnoreCase("AF")) {
                // Afganistan
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(KARACHI_SHAF);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("المذهب الحنفي");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Kabul");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("BHR") || codeCountry.equalsIgnoreCase("BH")) {
                // Bahrain
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("وزارة الأوقاف والشؤون الإسلامية البحرين");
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
            } else if (codeCountry.equalsIgnoreCase("IRQ") || codeCountry.equalsIgnoreCase("IQ")) {
                // Irak
                if (cityPrefs.getStatusMethodCalcul()) {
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
                    cityPrefs.setTimezoneCalcul("Asia/Amman");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("KWT") || codeCountry.equalsIgnoreCase("KW")) {
                // Koweit
                if (cityPrefs.getStatusMethodCalcul()) {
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
                    cityPrefs.setMethodCalcul("وزارة الأوقاف والشؤون الدينية عمان");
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
            } else if (codeCountry.equalsIgnoreCase("QAT") || codeCountry.equalsIgnoreCase("QA")) {
                // Qatar
                if (cityPrefs.getStatusMethodCalcul()) {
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
                    cityPrefs.setMethodCalcul(INSTITUTE_OF_GEOPHYSICS_UNIVERSITY_OF_TEHRAN);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Tehran");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (codeCountry.equalsIgnoreCase("EGY") || codeCountry.equalsIgnoreCase("EG")) {
                //Egypt
                if (cityPrefs.getStatusMethodCalcul()) {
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
                    cityPrefs.setMethodCalcul(ALGERIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS_AND_WAKFS);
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
            } else if (codeCountry.equalsIgnoreCase("AGO") || codeCountry.equalsIgnoreCase("AO")) {
                //Angola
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
                    cityPrefs.setTimezoneCalcul("Europe/London");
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
                    cityPrefs.setTimezoneCalcul("Atlantic/Azores");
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
                    cityPrefs.setTimezoneCalcul("Europe/London");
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
                    // Ethiopia, Kenya, Lebanon, Libya, Niger and Syria are the EGYPT_SURVEY
                    // countries set to 12-hour rather than 24-hour format.
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Nairobi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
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
                    cityPrefs.setTimezoneCalcul("Europe/London");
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
                    cityPrefs.setTimezoneCalcul("Europe/London");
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
                    cityPrefs.setTimezoneCalcul("Europe/London");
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
                    cityPrefs.setTimezoneCalcul("Europe/London");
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
                    cityPrefs.setTimezoneCalcul("Europe/London");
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
                    cityPrefs.setTimezoneCalcul("Africa/Cairo");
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
                    cityPrefs.setTimezoneCalcul("Europe/London");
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
                    cityPrefs.setTimezoneCalcul("Asia/Dubai");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("MAR") || codeCountry.equalsIgnoreCase("MA")) {
                // Maroc
                if (cityPrefs.getStatusMethodCalcul()) {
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
                    cityPrefs.setTimezoneCalcul("Asia/Riyadh");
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
                    cityPrefs.setTimezoneCalcul("Europe/London");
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
                    cityPrefs.setTimezoneCalcul("Europe/London");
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
                    cityPrefs.setTimezoneCalcul("Europe/London");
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
                    cityPrefs.setTimezoneCalcul("Africa/Cairo");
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
                    cityPrefs.setTimezoneCalcul("Africa/Cairo");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("SWZ") || codeCountry.equalsIgnoreCase("SW")) {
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
                    cityPrefs.setTimezoneCalcul("Europe/London");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("TUN") || codeCountry.equalsIgnoreCase("TN")) {
                // Tunisia
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(TUNISIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS);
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
            } else if (codeCountry.equalsIgnoreCase("ARG") || codeCountry.equalsIgnoreCase("AR")) {
                // Argentina
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(MUSLIM_LEAGUE);
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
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
                    cityPrefs.setTimezoneCalcul("Asia/Dubai");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (codeCountry.equalsIgnoreCase("FRA") || codeCountry.equalsIgnoreCase("FR") || codeCountry.equalsIgnoreCase("MCO") || codeCountry.equalsIgnoreCase("MC")) {
                // France and Principality of Monaco
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul(UNION_ORGANIZATION_ISLAMIC_DE_FRANCE);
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
            } else if (codeCountry.equalsIgnoreCase("GBR") || codeCountry.equalsIgnoreCase("GB")) {
                // United Kingdom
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
            } else if (codeCountry.equalsIgnoreCase("ITA") || codeCountry.equalsIgnoreCase("IT")) {
                // Italy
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
            } else if (codeCountry.equalsIgnoreCase("MEX") || codeCountry.equalsIgnoreCase("MX")) {
                // Mexico
                if (cityPrefs.getStatusMethodCalcul()) {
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
                    cityPrefs.setMethodCalcul(EGYPT_SURVEY);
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
            } else if (codeCountry.equalsIgnoreCase("TUR") || codeCountry.equalsIgnoreCase("TR")) {
                // Turkey
                if (cityPrefs.getStatusMethodCalcul()) {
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
                // Logs the method as stored after this branch. If the method flag was false, this
                // shows the earlier value, not a Spain default.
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
                    cityPrefs.setTimezoneCalcul("America/Sao_Paul");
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
                    cityPrefs.setTimezoneCalcul("America/Halifax");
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
                    cityPrefs.setTimezoneCalcul("America/Halifax");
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
                    cityPrefs.setTimezoneCalcul("America/Halifax");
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
                if (cityPrefs.getCountryRegion().equalsIgnoreCase("Western America")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("America/Perth");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("New South Wales") || cityPrefs.getCountryRegion().equalsIgnoreCase("Victoria") || cityPrefs.getCountryRegion().equalsIgnoreCase("Queensland") || cityPrefs.getCountryRegion().equalsIgnoreCase("Tasmania") || cityPrefs.getCountryRegion().equalsIgnoreCase("Australian Capital Territory") || cityPrefs.getCountryRegion().equalsIgnoreCase("Jervis Bay Territory")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("America/Sydney");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("South America") || cityPrefs.getCountryRegion().equalsIgnoreCase("Northern Territory")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("America/Darwin");
                    }
                } else {
                    // Any Australian region not in the two lists above, including empty or
                    // differently spelled names, gets the same zone ID as the eastern group.
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("America/Sydney");
                    }
                }
                // Australia is one of the few Muslim League countries set to 12-hour format.
                // Argentina, Paraguay, Peru, Bolivia, Haiti and Korea are the others.
                if (cityPrefs.getStatusTimeFormat()) {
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
                    cityPrefs.setTimezoneCalcul("Europe/Minsk");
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
                    cityPrefs.setTimezoneCalcul("Europe/Budapest");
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
                    cityPrefs.setTimezoneCalcul("Europe/Istanbul");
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
                    cityPrefs.setTimezoneCalcul("Europe/Istanbul");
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
                    cityPrefs.setTimezoneCalcul("Asia/Calcutta");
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
        // Runs after every preference write above, including when the code is null, so it sees the
        // values just stored.
        setLatforMethod(context);
        // Reads through the static field set at the start of this call. It logs the final method
        // after both the zero-coordinate step and the country branch.
        Log.e("clacul meth2", cityPrefs.getMethodCalcul());
    }
}
