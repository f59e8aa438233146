package jalb.riz9came.destinee.Settings;
import android.util.Log;
import androidx.appcompat.app.AppCompatActivity;
import jalb.riz9came.destinee.HeurePriereVilles.CityPrefs;

/**
 * Picks the default calculation method, madhab, time zone and time format from the country code.
 */
public class SettingLocation extends AppCompatActivity {

    /**
     * Must be assigned before getMethodCalcul runs. The method reads it on its first line without
     * a null check, so an unset field throws NullPointerException there.
     */
    CityPrefs cityPrefs;

    /**
     * Fills the calculation method, madhab, time zone and time format in cityPrefs from
     * countrycode. Each code is accepted in its two-letter and three-letter form, compared without
     * regard to case, and the first matching branch wins. Each value is written only when its own
     * status getter returns true. When that flag is false, the stored value is left as it was.
     * Nothing is returned; every result lives in cityPrefs.
     */
    void getMethodCalcul(String countrycode) {

        // Runs before the country code is checked and ignores getStatusMethodCalcul, so
        // coordinates of exactly 0,0 always store this method, even when countrycode is null. It
        // runs first, so a country branch below still overwrites it when the method status flag is
        // true. Only the exact pair 0,0 triggers this; a zero latitude with any other longitude
        // does not.
        if ((cityPrefs.getCityLat() == 0) && (cityPrefs.getCityLng() == 0)) {
            // Same text the MAR and ESH branches store. A change here has to be made there too, or
            // the same method ends up stored under two spellings.
            cityPrefs.setMethodCalcul("وزارة الأوقاف المغربية");
        }

        // String concatenation turns a null countrycode into the text "null", so this log line
        // runs safely before the null check below.
        Log.d("TAG", "calc method: addresses received. code is" + countrycode);

        // With a null code, only the 0,0 default above can change anything. Madhab, time zone and
        // time format are left untouched.
        if (countrycode != null) {
            Log.d("TAG", "country code is" + countrycode);
            // Every branch from here on tests a three-letter code and its two-letter form. A code
            // matching none of them, including an empty string, reaches the final else and gets
            // its fallback values.
            if (countrycode.equalsIgnoreCase("CAN") || (countrycode.equalsIgnoreCase("CA"))) {
                // Canada shares this method string with the US, UMI and MEX branches. Change it in
                // all four together.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الجمعية الإسلامية بأمريكا الشمالية");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                // The Canadian time zone is taken from the province only when the city mode is
                // "auto". In any other mode the stored zone is kept, even with the time zone flag
                // set. getCityMode() and getCountryRegion() must not return null here, because
                // equalsIgnoreCase is called on their results.
                if (cityPrefs.getCityMode().equalsIgnoreCase("auto")) {
                    // Provinces are matched by their full English name, ignoring case. A region
                    // string in another language, or with extra text, matches none of them and
                    // falls to the final default of this chain.
                    if (cityPrefs.getCountryRegion().equalsIgnoreCase("Quebec")) {
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Montreal");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Ontario")) {
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Toronto");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Ontario")) {
                        if (cityPrefs.getCityName().equalsIgnoreCase("Ottawa") || (cityPrefs.getCityName().equalsIgnoreCase("Laurentian Hills")) || (cityPrefs.getCityName().equalsIgnoreCase("Mattawa"))) {
                            if (cityPrefs.getStatusTimezoneCalcul()) {
                                cityPrefs.setTimezoneCalcul("America/Montreal");
                            }
                        } else if (cityPrefs.getCityName().equalsIgnoreCase("Thunder_Bay")) {
                            if (cityPrefs.getStatusTimezoneCalcul()) {
                                cityPrefs.setTimezoneCalcul("America/Thunder_Bay");
                            }
                        } else if (cityPrefs.getCityName().equalsIgnoreCase("Kenora") || (cityPrefs.getCityName().equalsIgnoreCase("Fort Frances")) || (cityPrefs.getCityName().equalsIgnoreCase("Sioux Lookout")) || (cityPrefs.getCityName().equalsIgnoreCase("Emo")) || (cityPrefs.getCityName().equalsIgnoreCase("Ignace")) || (cityPrefs.getCityName().equalsIgnoreCase("Sioux Narrows-Nestor Falls"))) {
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
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Edmonton");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Manitoba")) {
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Winnipeg");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Newfoundland and Labrador")) {
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/St_Johns");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Saskatchewan")) {
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Regina");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("New Brunswick")) {
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Moncton");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("British Columbia")) {
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Vancouver");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Nova Scotia") || (cityPrefs.getCountryRegion().equalsIgnoreCase("Prince Edward Island"))) {
                        // Two provinces share one zone in this branch. A region equal to either
                        // name takes it.
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Halifax");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Yukon")) {
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Whitehorse");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Nunavut")) {
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Iqaluit");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Northwest Territories")) {
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Yellowknife");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Northwest Territories") && cityPrefs.getCityName().equalsIgnoreCase("Inuvik")) {
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Inuvik");
                        }
                    } else {
                        // Any province not matched above, including an empty region string, gets
                        // this value.
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Montreal");
                        }
                    }
                }
                // Applied to every Canadian code whatever the city mode, unlike the time zone
                // above, which needs "auto".
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("USA") || (countrycode.equalsIgnoreCase("US"))) {
                // The US method and madhab match the Canada branch. Unlike Canada, the zone below
                // is chosen from the region in every city mode, not only "auto".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الجمعية الإسلامية بأمريكا الشمالية");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                // States are compared by full English name, ignoring case, and the lists are
                // tested top to bottom. A name that appears in more than one list takes the first
                // list's value. getCountryRegion() must not return null here.
                if (cityPrefs.getCountryRegion().equalsIgnoreCase("New York") || (cityPrefs.getCountryRegion().equalsIgnoreCase("Connecticut")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Delaware")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Georgia")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Maine")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Maryland")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Massachusetts")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("New Hampshire")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("New Jersey")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("North Carolina")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Ohio")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Pennsylvania")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Rhode Island")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("South Carolina")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Vermont")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Virginia")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Florida")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Indiana")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Michigan")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("West Virginia")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("District of Columbia"))) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("Canada/New_York");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Alabama") || (cityPrefs.getCountryRegion().equalsIgnoreCase("Arkansas")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Illinois")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Iowa")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Louisiana")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Minnesota")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Missouri")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Mississippi")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Oklahoma")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Wisconsin")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Kansas")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Kentucky")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Nebraska")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("South Dakota")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Tennessee")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Texas"))) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("Canada/Chicago");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Arizona") || (cityPrefs.getCountryRegion().equalsIgnoreCase("Colorado")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Idaho")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Montana")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("New Mexico")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Utah")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Wyoming"))) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("Canada/Phoenix");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("California") || (cityPrefs.getCountryRegion().equalsIgnoreCase("Nevada")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Oregon")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Washington"))) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("Canada/Los_Angeles");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Puerto Rico") || (cityPrefs.getCountryRegion().equalsIgnoreCase("United States Virgin Islands"))) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("Canada/Halifax");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Alaska")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("Canada/Anchorage");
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
                        cityPrefs.setTimezoneCalcul("Canada/Sydney");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("District of Columbia")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("Canada/New_York");
                    }
                } else {
                    // A state not in any list, including an empty region string, gets the same
                    // value as the first list.
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("Canada/New_York");
                    }
                }
                // The US stores "12" for every region. Canada, just above, stores "24".
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("UMI") || (countrycode.equalsIgnoreCase("UM"))) {
                // UMI takes the US method, madhab and time format, but a single fixed zone with no
                // region lookup.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الجمعية الإسلامية بأمريكا الشمالية");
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
            } else if (countrycode.equalsIgnoreCase("BGD") || (countrycode.equalsIgnoreCase("BD"))) {
                // BGD, IND and AFG store the second madhab value. PAK, listed between them, stores
                // the common one used by almost every other branch. All four share the same method
                // string.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("جامعة العلوم الإسلامية بكراتشي");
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
            } else if (countrycode.equalsIgnoreCase("IND") || (countrycode.equalsIgnoreCase("IN"))) {
                // IND uses the same method and madhab strings as BGD. Only the zone differs.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("جامعة العلوم الإسلامية بكراتشي");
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
            } else if (countrycode.equalsIgnoreCase("PAK") || (countrycode.equalsIgnoreCase("PK"))) {
                // PAK shares the method string with BGD, IND and AFG, but not their madhab.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("جامعة العلوم الإسلامية بكراتشي");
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
            } else if (countrycode.equalsIgnoreCase("AFG") || (countrycode.equalsIgnoreCase("AF"))) {
                // AFG matches BGD and IND for method and madhab, but stores "24" where they store
                // "12".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("جامعة العلوم الإسلامية بكراتشي");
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
            } else if (countrycode.equalsIgnoreCase("BHR") || (countrycode.equalsIgnoreCase("BH"))) {
                // BHR has a method string of its own. Its zone is shared with KWT, QAT, SAU, YEM
                // and PSE.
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
            } else if (countrycode.equalsIgnoreCase("IRQ") || (countrycode.equalsIgnoreCase("IQ"))) {
                // IRQ stores the same method string as EGY and most of the African branches below.
                // Change them together to keep the shared value consistent.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("JOR") || (countrycode.equalsIgnoreCase("JO"))) {
                // JOR uses the EGY method string with its own zone and "12".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("KWT") || (countrycode.equalsIgnoreCase("KW"))) {
                // KWT has its own method string. Its zone and format are the same as SAU's.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("وزارة الأوقاف والشؤون الإسلامية الكويت");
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
            } else if (countrycode.equalsIgnoreCase("OMN") || (countrycode.equalsIgnoreCase("OM"))) {
                // OMN's method string is reused by the YEM branch. Renaming it here alone would
                // split the two.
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
            } else if (countrycode.equalsIgnoreCase("QAT") || (countrycode.equalsIgnoreCase("QA"))) {
                // QAT has its own method string and the SAU zone.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("وزارة الأوقاف والشؤون الإسلامية قطر");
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
            } else if (countrycode.equalsIgnoreCase("SAU") || (countrycode.equalsIgnoreCase("SA"))) {
                // SAU's method string appears in no other branch. Its zone is reused by several
                // Gulf branches and PSE.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("جامعة أم القرى بمكة المكرمة");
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
            } else if (countrycode.equalsIgnoreCase("ARE") || (countrycode.equalsIgnoreCase("AE"))) {
                // ARE has its own method string and shares its zone with OMN, MUS, SYC, ARM, AZE
                // and GEO.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة العامة للشؤون الإسلامية و الأوقاف الإمارات العربية المتحدة");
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
            } else if (countrycode.equalsIgnoreCase("YEM") || (countrycode.equalsIgnoreCase("YE"))) {
                // YEM combines the OMN method string with the SAU zone.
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
            } else if (countrycode.equalsIgnoreCase("IRN") || (countrycode.equalsIgnoreCase("IR"))) {
                // IRN's method string is used by no other branch.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("معهد الجيوفيزياء بجامعة طهران");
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
            } else if (countrycode.equalsIgnoreCase("EGY") || (countrycode.equalsIgnoreCase("EG"))) {
                // This method string is the one most African branches below repeat. Changing it
                // here without changing them makes EGY differ from its neighbours.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("DZA") || (countrycode.equalsIgnoreCase("DZ"))) {
                // DZA has its own method string. It stores "24", while EGY above stores "12".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("وزارة الشؤون الدينية و الأوقاف الجزائر");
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
            } else if (countrycode.equalsIgnoreCase("AGO") || (countrycode.equalsIgnoreCase("AO"))) {
                // From AGO onward, most African branches store the EGY method string and the
                // common madhab, and differ only in zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("BEN") || (countrycode.equalsIgnoreCase("BJ"))) {
                // BEN is in the group sharing AGO's zone. Those branches should be changed
                // together when that zone value changes.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("BWA") || (countrycode.equalsIgnoreCase("BW"))) {
                // BWA is in the group sharing one southern zone with BDI, LSO, MWI, MOZ, NAM, RWA,
                // ZMB and ZWE.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("BFA") || (countrycode.equalsIgnoreCase("BF"))) {
                // BFA is in the group sharing GBR's zone. That group includes CIV, GMB, GHA, GIN,
                // GNB, LBR, MRT, STP, SEN, SLE, TGO, MLI and PRT.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("BDI") || (countrycode.equalsIgnoreCase("BI"))) {
                // BDI shares BWA's zone and "24".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("CMR") || (countrycode.equalsIgnoreCase("CM"))) {
                // CMR shares AGO's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("CPV") || (countrycode.equalsIgnoreCase("CV"))) {
                // CPV is the only branch storing this zone. Its method and format follow the
                // African group.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("CAF") || (countrycode.equalsIgnoreCase("CF"))) {
                // CAF shares AGO's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("TCD") || (countrycode.equalsIgnoreCase("TD"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
            } else if (countrycode.equalsIgnoreCase("COM") || (countrycode.equalsIgnoreCase("KM"))) {
                // COM is in the group sharing one eastern zone with DJI, ERI, ETH, KEN, MDG, SOM,
                // TZA and UGA.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("COG") || (countrycode.equalsIgnoreCase("CG"))) {
                // COG, like COD below, stores AGO's zone and "24".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("COD") || (countrycode.equalsIgnoreCase("CD"))) {
                // COD stores the same values as COG.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("CIV") || (countrycode.equalsIgnoreCase("CI"))) {
                // CIV shares BFA's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("DJI") || (countrycode.equalsIgnoreCase("DJ"))) {
                // DJI shares COM's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("GNQ") || (countrycode.equalsIgnoreCase("GQ"))) {
                // GNQ shares AGO's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("ERI") || (countrycode.equalsIgnoreCase("ER"))) {
                // ERI shares COM's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("ETH") || (countrycode.equalsIgnoreCase("ET"))) {
                // ETH shares COM's zone, but stores "12" where most of its group stores "24".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("GAB") || (countrycode.equalsIgnoreCase("GA"))) {
                // GAB shares AGO's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("GMB") || (countrycode.equalsIgnoreCase("GM"))) {
                // GMB shares BFA's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("GHA") || (countrycode.equalsIgnoreCase("GH"))) {
                // GHA shares BFA's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("GIN") || (countrycode.equalsIgnoreCase("GN"))) {
                // GIN shares BFA's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("GNB") || (countrycode.equalsIgnoreCase("GW"))) {
                // GNB shares BFA's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("ISR") || (countrycode.equalsIgnoreCase("IL"))) {
                // ISR stores the EGY method string with a zone used by no other branch.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("KEN") || (countrycode.equalsIgnoreCase("KE"))) {
                // KEN is in COM's zone group, but stores "12" like ETH.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("LBN") || (countrycode.equalsIgnoreCase("LB"))) {
                // LBN stores the EGY method string, its own zone, and "12".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("LSO") || (countrycode.equalsIgnoreCase("LS"))) {
                // LSO shares BWA's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("LBR") || (countrycode.equalsIgnoreCase("LR"))) {
                // LBR shares BFA's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("LBY") || (countrycode.equalsIgnoreCase("LY"))) {
                // LBY takes EGY's zone and EGY's "12", unlike the "24" of most African branches.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("MDG") || (countrycode.equalsIgnoreCase("MG"))) {
                // MDG shares COM's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("MWI") || (countrycode.equalsIgnoreCase("MW"))) {
                // MWI shares BWA's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("MRT") || (countrycode.equalsIgnoreCase("MR"))) {
                // MRT shares BFA's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("MUS") || (countrycode.equalsIgnoreCase("MU"))) {
                // MUS stores the EGY method string with ARE's zone.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("MAR") || (countrycode.equalsIgnoreCase("MA"))) {
                // MAR shares this method string with ESH and with the 0,0 default at the top of
                // the method.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("وزارة الأوقاف المغربية");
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
            } else if (countrycode.equalsIgnoreCase("MOZ") || (countrycode.equalsIgnoreCase("MZ"))) {
                // MOZ shares BWA's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("NAM") || (countrycode.equalsIgnoreCase("NA"))) {
                // NAM shares BWA's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("NER") || (countrycode.equalsIgnoreCase("NE"))) {
                // NER shares AGO's zone, but stores "12" where the rest of that group stores "24".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("NGA") || (countrycode.equalsIgnoreCase("NG"))) {
                // NGA shares AGO's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("PSE") || (countrycode.equalsIgnoreCase("PS"))) {
                // PSE stores the EGY method string with SAU's zone and "24".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("RWA") || (countrycode.equalsIgnoreCase("RW"))) {
                // RWA shares BWA's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("STP") || (countrycode.equalsIgnoreCase("ST"))) {
                // STP shares BFA's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("SEN") || (countrycode.equalsIgnoreCase("SN"))) {
                // SEN shares BFA's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("SYC") || (countrycode.equalsIgnoreCase("SC"))) {
                // SYC stores the EGY method string with ARE's zone.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("SLE") || (countrycode.equalsIgnoreCase("SL"))) {
                // SLE shares BFA's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("SOM") || (countrycode.equalsIgnoreCase("SO"))) {
                // SOM shares COM's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("SSD") || (countrycode.equalsIgnoreCase("SS"))) {
                // SSD stores EGY's zone with "24", where EGY itself stores "12".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("SDN") || (countrycode.equalsIgnoreCase("SD"))) {
                // SDN stores the same values as SSD.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("SWZ") || (countrycode.equalsIgnoreCase("SW"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("SYR") || (countrycode.equalsIgnoreCase("SY"))) {
                // SYR stores the EGY method string, its own zone, and "12".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("TZA") || (countrycode.equalsIgnoreCase("TZ"))) {
                // TZA shares COM's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("TGO") || (countrycode.equalsIgnoreCase("TG"))) {
                // TGO shares BFA's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("TUN") || (countrycode.equalsIgnoreCase("TN"))) {
                // TUN has its own method string and shares AGO's zone.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("وزارة الشؤون الدينية تونس");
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
            } else if (countrycode.equalsIgnoreCase("UGA") || (countrycode.equalsIgnoreCase("UG"))) {
                // UGA shares COM's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("ESH") || (countrycode.equalsIgnoreCase("EH"))) {
                // ESH stores exactly the MAR values for method, madhab, zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("وزارة الأوقاف المغربية");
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
            } else if (countrycode.equalsIgnoreCase("ZMB") || (countrycode.equalsIgnoreCase("ZM"))) {
                // ZMB shares BWA's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("ZWE") || (countrycode.equalsIgnoreCase("ZW"))) {
                // ZWE shares BWA's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("ALB") || (countrycode.equalsIgnoreCase("AL"))) {
                // From ALB onward, most branches store this method string, which is also the final
                // fallback. A change to it belongs in all of them.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("ARG") || (countrycode.equalsIgnoreCase("AR"))) {
                // ARG stores the common method string with its own zone and "12".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("ARM") || (countrycode.equalsIgnoreCase("AM"))) {
                // ARM shares ARE's zone.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("FRA") || (countrycode.equalsIgnoreCase("FR")) || (countrycode.equalsIgnoreCase("MCO")) || (countrycode.equalsIgnoreCase("MC"))) {
                // This branch also matches the Monaco codes MCO and MC. It is the only one storing
                // this method string.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("اتحاد المنظمات الإسلامية بفرنسا");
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
            } else if (countrycode.equalsIgnoreCase("GBR") || (countrycode.equalsIgnoreCase("GB"))) {
                // GBR's zone is shared with PRT, IRL and the large West African group above.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("ITA") || (countrycode.equalsIgnoreCase("IT"))) {
                // ITA shares its zone with DEU, AUT, CHE, NLD and SWE.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("MEX") || (countrycode.equalsIgnoreCase("MX"))) {
                // MEX reuses the North American method string from the Canada and US branches, and
                // stores "12".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الجمعية الإسلامية بأمريكا الشمالية");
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
            } else if (countrycode.equalsIgnoreCase("MLI") || (countrycode.equalsIgnoreCase("ML"))) {
                // MLI sits among the common-method branches but stores the EGY method string. Its
                // zone is BFA's.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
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
            } else if (countrycode.equalsIgnoreCase("TUR") || (countrycode.equalsIgnoreCase("TR"))) {
                // TUR uses the common method string and "24". Its zone value is also stored by ROU
                // and GRC.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Istanbu");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("DEU") || (countrycode.equalsIgnoreCase("DE"))) {
                // DEU stores the same values as ITA.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("ESP") || (countrycode.equalsIgnoreCase("ES"))) {
                // ESP shares FRA's zone, but not FRA's method string.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("BRA") || (countrycode.equalsIgnoreCase("BR"))) {
                // BRA stores the common method string and "24".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("CHL") || (countrycode.equalsIgnoreCase("CL"))) {
                // CHL has a zone used by no other branch.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("COL") || (countrycode.equalsIgnoreCase("CO"))) {
                // COL shares its zone with ECU and PER.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("ECU") || (countrycode.equalsIgnoreCase("EC"))) {
                // ECU stores the same values as COL.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("PRY") || (countrycode.equalsIgnoreCase("PY"))) {
                // PRY shares its zone with BOL and CUB, and stores "12".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("PER") || (countrycode.equalsIgnoreCase("PE"))) {
                // PER shares COL's zone, but stores "12".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("BOL") || (countrycode.equalsIgnoreCase("BO"))) {
                // BOL stores the same values as PRY.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("CUB") || (countrycode.equalsIgnoreCase("CU"))) {
                // CUB shares PRY's zone, but stores "24".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("HTI") || (countrycode.equalsIgnoreCase("HT"))) {
                // HTI has a zone used by no other branch, and stores "12".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("HUN") || (countrycode.equalsIgnoreCase("HU"))) {
                // HUN's zone is shared with SRB, SVK, UKR, SVN and CZE.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("BLR") || (countrycode.equalsIgnoreCase("BY"))) {
                // BLR's zone value is also stored by NOR.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("AUT") || (countrycode.equalsIgnoreCase("AT"))) {
                // AUT stores the same values as ITA.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("AUS") || (countrycode.equalsIgnoreCase("AU"))) {
                // AUS is the only branch outside North America that reads the region. As in the US
                // branch, there is no city mode check.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                // getCountryRegion() must not return null here, because equalsIgnoreCase is called
                // on its result.
                if (cityPrefs.getCountryRegion().equalsIgnoreCase("Western America")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("America/Perth");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("New South Wales") || (cityPrefs.getCountryRegion().equalsIgnoreCase("Victoria")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Queensland")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Tasmania")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Australian Capital Territory")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Jervis Bay Territory"))) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("America/Sydney");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("South America") || (cityPrefs.getCountryRegion().equalsIgnoreCase("Northern Territory"))) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("America/Darwin");
                    }
                } else {
                    // A region matching none of the names above, including an empty string, gets
                    // the same value as the New South Wales group.
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("America/Sydney");
                    }
                }
                // AUS stores "12" for every region.
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("SRB") || (countrycode.equalsIgnoreCase("RS"))) {
                // SRB shares HUN's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("CHE") || (countrycode.equalsIgnoreCase("CH"))) {
                // CHE stores the same values as ITA.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("BGR") || (countrycode.equalsIgnoreCase("BG"))) {
                // BGR shares ALB's zone. FIN also uses it.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("DNK") || (countrycode.equalsIgnoreCase("DK"))) {
                // DNK shares FRA's zone, with the common method string.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("FIN") || (countrycode.equalsIgnoreCase("FI"))) {
                // FIN shares ALB's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("SVK") || (countrycode.equalsIgnoreCase("SK"))) {
                // SVK shares HUN's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("NOR") || (countrycode.equalsIgnoreCase("NO"))) {
                // NOR stores the same zone value as BLR.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("UKR") || (countrycode.equalsIgnoreCase("UA"))) {
                // UKR shares HUN's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("HRV") || (countrycode.equalsIgnoreCase("HR"))) {
                // HRV shares its zone with POL and BIH.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("POL") || (countrycode.equalsIgnoreCase("PL"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Warsaw");
                }
            } else if (countrycode.equalsIgnoreCase("BIH") || (countrycode.equalsIgnoreCase("BA"))) {
                // BIH shares HRV's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("SVN") || (countrycode.equalsIgnoreCase("SI"))) {
                // SVN shares HUN's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("ROU") || (countrycode.equalsIgnoreCase("RO"))) {
                // ROU stores the same zone value as TUR.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Istanbu");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("NLD") || (countrycode.equalsIgnoreCase("NL"))) {
                // NLD stores the same values as ITA.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("RUS") || (countrycode.equalsIgnoreCase("RU"))) {
                // RUS has a zone used by no other branch.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("BEL") || (countrycode.equalsIgnoreCase("BE"))) {
                // BEL shares FRA's zone, with the common method string.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("CZE") || (countrycode.equalsIgnoreCase("CZ"))) {
                // CZE shares HUN's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("GRC") || (countrycode.equalsIgnoreCase("GR"))) {
                // GRC stores the same zone value as TUR.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Istanbu");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("PRT") || (countrycode.equalsIgnoreCase("PT"))) {
                // PRT takes GBR's values.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("SWE") || (countrycode.equalsIgnoreCase("SE"))) {
                // SWE stores the same values as ITA.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("IRL") || (countrycode.equalsIgnoreCase("IE"))) {
                // IRL takes GBR's values.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("LUX") || (countrycode.equalsIgnoreCase("LU"))) {
                // LUX shares FRA's zone, with the common method string.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("VNM") || (countrycode.equalsIgnoreCase("VN"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Bangkok");
                }
            } else if (countrycode.equalsIgnoreCase("TJK") || (countrycode.equalsIgnoreCase("TJ"))) {
                // TJK shares PAK's zone, but not PAK's method string.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("THA") || (countrycode.equalsIgnoreCase("TH"))) {
                // THA shares its zone with VNM and IDN.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if ((countrycode.equalsIgnoreCase("TKM") || (countrycode.equalsIgnoreCase("TM"))) || (countrycode.equalsIgnoreCase("UZB") || (countrycode.equalsIgnoreCase("UZ")))) {
                // Four codes, two countries: both pairs store the same values, including PAK's
                // zone.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if (countrycode.equalsIgnoreCase("SGP") || (countrycode.equalsIgnoreCase("SG"))) {
                // SGP's zone is also used for MYS and PHL.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if ((countrycode.equalsIgnoreCase("MMR") || (countrycode.equalsIgnoreCase("MM"))) || (countrycode.equalsIgnoreCase("LKA") || (countrycode.equalsIgnoreCase("LK")))) {
                // Four codes, two countries: both pairs store IND's zone, with the common method
                // string and "24".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if ((countrycode.equalsIgnoreCase("MYS") || (countrycode.equalsIgnoreCase("MY"))) || (countrycode.equalsIgnoreCase("PHL") || (countrycode.equalsIgnoreCase("PH")))) {
                // Four codes, two countries: both pairs store SGP's zone and format.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if ((countrycode.equalsIgnoreCase("IDN") || (countrycode.equalsIgnoreCase("ID")))) {
                // IDN stores THA's zone.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if ((countrycode.equalsIgnoreCase("KAZ") || (countrycode.equalsIgnoreCase("KZ")))) {
                // KAZ stores the zone also used for BGD, with the common method string.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if ((countrycode.equalsIgnoreCase("CHN") || (countrycode.equalsIgnoreCase("CN")))) {
                // CHN shares its zone with HKG.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if ((countrycode.equalsIgnoreCase("JPN") || (countrycode.equalsIgnoreCase("JP")))) {
                // JPN has a zone used by no other branch.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if ((countrycode.equalsIgnoreCase("AZE") || (countrycode.equalsIgnoreCase("AZ"))) || (countrycode.equalsIgnoreCase("GEO") || (countrycode.equalsIgnoreCase("GE")))) {
                // Four codes, two countries: both pairs store ARE's zone.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if ((countrycode.equalsIgnoreCase("KOR") || (countrycode.equalsIgnoreCase("KR")))) {
                // KOR stores "12", unlike the "24" of most Asian branches here.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if ((countrycode.equalsIgnoreCase("MDV") || (countrycode.equalsIgnoreCase("MV")))) {
                // MDV shares PAK's zone.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if ((countrycode.equalsIgnoreCase("HKG") || (countrycode.equalsIgnoreCase("HK")))) {
                // HKG stores the same values as CHN.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
            } else if ((countrycode.equalsIgnoreCase("PRT") || (countrycode.equalsIgnoreCase("PT")))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
                // any other country
                if (cityPrefs.getStatusMethodCalcul()) {
                    // Every code not matched above lands here, including an empty string and any
                    // code in a form other than the two- or three-letter ones listed. These values
                    // match the GBR branch.
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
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
    }
}
