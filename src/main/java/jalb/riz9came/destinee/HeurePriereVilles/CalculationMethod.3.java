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

// Builds the prayer times for the chosen calculation method, using the city preferences and the madhab setting.
public class CalculationMethod {

	/**
	 * These Arabic labels are compared against the stored calculation-method preference, so
	 * changing a label's text stops preferences saved with the old text from matching any branch.
	 */
	private static String LONDON_UNIFIED_PRAYER_TIMES = "مواقيت الصلاة الموحدة في لندن";
	/**
	 * This label differs from EGYPT_SURVEY only by a trailing word. equalsIgnoreCase compares
	 * whole strings, so neither label can match the other's branch.
	 */
	private static String EGYPT_NEW = "الهيئة المصرية العامة للمساحة مكرر";

	private static String EGYPT_SURVEY = "الهيئة المصرية العامة للمساحة";
	private static String KARACHI_SHAF = "جامعة العلوم الإسلامية بكراتشي";
	private static String GULF_REGION = "منطقة الخليج";
	private static String QATAR = "وزارة الأوقاف والشؤون الإسلامية قطر";
	private static String MOROCCO_AWQAF = "وزارة الأوقاف المغربية";
	private static String TUNISIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS = "وزارة الشؤون الدينية تونس";
	private static String DEPARTMENT_OF_ISLAMIC_ADVANCEMENT_MALAYSIA = "(JAKIM) قسم التقدم الإسلامي ماليزيا";
	private static String OMAN = "وزارة الأوقاف والشؤون الدينية عمان";
	private static String DIYANET_ISLERI_BASKANLIGI_TURKEY = "رئاسة الشؤون الدينية - تركيا";
	private static String SPIRITUAL_ADMINISTRATION_OF_MUSLIMS_OF_RUSSI = "الإدارة الروحية لمسلمي روسيا";
	private static String MOSQUEE_DE_PARIS_FRANCE = "مسجد باريس الكبير";
	private static String FRANCE_15 = "زاوية 15 درجة - فرنسا";
	public static String MUSLIM_LEAGUE = "رابطة العالم الإسلامي";
	private static String NORTH_AMERICA = "الجمعية الإسلامية بأمريكا الشمالية";

	private static CityPrefs cityPrefs;
	/**
	 * Picks the ITL standard method for the stored method label, sets the madhab and optional
	 * extreme-latitude handling and per-method minute offsets, then sets the city location and
	 * today's date in the city's time zone. If no label matches, the Prayer is returned exactly as
	 * its constructor left it.
	 */
	public static Prayer initTime(int defaultAdjust,Context context) {

		Prayer prayerTime =new Prayer();
        // This local shadows the static field of the same name. Method, madhab, coordinates and
        // time zone come from this fresh instance, while the extreme-latitude settings come from
        // the static one.
        CityPrefs cityPrefs=new CityPrefs(context);

		// Keep this call ahead of the branches, since every branch may dereference
		// CalculationMethod.cityPrefs.
		setLatforMethod(context);
		// getMethodCalcul() must not return null: every else-if calls equalsIgnoreCase on it
		// again, and a null would throw before any branch is chosen.
		Log.e("clacul meth",cityPrefs.getMethodCalcul());
		// The Moroccan branch ignores the madhab setting. Its times come from the standard method
		// plus the offsets below.
		if (cityPrefs.getMethodCalcul().equalsIgnoreCase(MOROCCO_AWQAF)) {
			if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
				// ExtremeMethod.valueOf needs the stored name to equal an enum constant exactly,
				// with case included. Any other string throws IllegalArgumentException, and null
				// throws NullPointerException. The same holds in every extreme-latitude branch
				// below.
				prayerTime.setMethod(Method.fromStandard(StandardMethod.MOROCCO_AWQAF).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {1.0d,-1.0d,6.0d,2.0d,6.0d,1.0d}));

			} else {
				// The offsets are six minute values in the library's prayer order and apply only
				// because setUseOffset(true) is chained. A negative entry moves that time earlier,
				// so the -1.0 here moves the second time back by one minute.
				prayerTime.setMethod(Method.fromStandard(StandardMethod.MOROCCO_AWQAF).setUseOffset(true).setOffsetMinutes(new double[] {1.0d,-1.0d,6.0d,2.0d,6.0d,1.0d}));
			}
			// The third argument is 0 in every branch. Only latitude and longitude vary with the
			// city.
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			// TimeZone.getTimeZone returns GMT for an ID it does not recognise, so a bad stored
			// zone yields times shifted rather than an error. A null ID throws.
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}

		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(EGYPT_SURVEY)) {


			// Only the exact "مذهب الجمهور" label selects SHAFII. Any other madhab value,
			// including an empty one, falls to the HANAFI branch. The same test is repeated in
			// each madhab-aware method below.
			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// The Egyptian survey offsets are {1,2,1,1,2,3}, so with this method the last
					// time is pushed 3 minutes later.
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


			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// These offsets differ from EGYPT_SURVEY only in the third and fourth entries,
					// which are 2 here instead of 1.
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
					// An all-zero offset array with setUseOffset(true) shifts nothing. The times
					// are those of the standard method alone.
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
					prayerTime.setMethod(Method.fromStandard(StandardMethod.ALGERIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS_AND_WAKFS).setMathhab(Mathhab.SHAFII)
							.setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {0.0,0,0,0,0,0}));
				} else {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.ALGERIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS_AND_WAKFS).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[] {0.0,0,0,0,0,0}));
				}
			} else {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					prayerTime.setMethod(Method.fromStandard(StandardMethod.ALGERIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS_AND_WAKFS).setMathhab(Mathhab.HANAFI).setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {0,0,0,0,0,0}));
				} else {
					// Mixing 0 and 0.0 in the literal makes no difference, since every element is
					// stored as a double.
					prayerTime.setMethod(Method.fromStandard(StandardMethod.ALGERIAN_MINISTRY_OF_RELIGIOUS_AFFAIRS_AND_WAKFS).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[] {0,0.0,0.0,0.0,0,0}));
				}
			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}


		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(MUSLIM_LEAGUE)) {

			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// No offsets are set for this method, so the times are what fromStandard and
					// the madhab give.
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

			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// Karachi handles madhab by choosing between the KARACHI_SHAF and
					// KARACHI_HANAF standards instead of calling setMathhab. No offsets are
					// applied.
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
            // The Hijri day adjustment stored in the calendar preferences feeds the month lookup,
            // so changing that adjustment can move the Ramadan switch by a day.
            PrefsCalendar prefsCalendar=new PrefsCalendar(context);
			// The method switches to UMM_ALQURRA_RAMADAN only when today's Hijri month name equals
			// "Ramadhan" with case ignored. Any other spelling from the calendar keeps the regular
			// standard.
			if (HijriCalendarDate.getSimpleDateMonth(Calendar.getInstance(),prefsCalendar.getHijriDateM()).equalsIgnoreCase("Ramadhan")) {

				if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

					if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
						// The Ramadan and regular Umm al-Qura branches use identical offsets
						// {1,2,2,2,2,2}. Only the standard method differs between them.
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

			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {

				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// The first Gulf offset is 9.0, so the first time is shifted 9 minutes later,
					// while the -1.0 second entry moves that time 1 minute earlier.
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
					// The literal 2. is the double 2.0, so the Kuwait array reads {1,2,2,2,2,3}.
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

			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
					// As with MUSLIM_LEAGUE, no offsets are set here, and only the madhab and the
					// optional extreme method change the result.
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
					// The first offset of -2.0 moves the first time 2 minutes earlier than the
					// standard method gives.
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
					// The last Paris offset is -19.0, the largest shift in this class: that time
					// is moved 19 minutes earlier, while the first is moved 8 minutes later.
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
			// The Tehran branch has no madhab test, so setMathhab is never called and the madhab
			// is whatever fromStandard provides.
			if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
				prayerTime.setMethod(Method.fromStandard(StandardMethod.INSTITUTE_OF_GEOPHYSICS_UNIVERSITY_OF_TEHRAN)
						.setExtremeMethod(ExtremeMethod.valueOf(CalculationMethod.cityPrefs.getLatitudeExtremeMethod())).setUseOffset(true).setOffsetMinutes(new double[] {0.0,0,0,0,0,0}));
			} else {
				prayerTime.setMethod(Method.fromStandard(StandardMethod.INSTITUTE_OF_GEOPHYSICS_UNIVERSITY_OF_TEHRAN).setUseOffset(true).setOffsetMinutes(new double[] {0.0,0,0,0,0,0}));

			}
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}

		else if (cityPrefs.getMethodCalcul().equalsIgnoreCase(BAHRAIN)) {
			if (cityPrefs.getMadhab().equalsIgnoreCase("مذهب الجمهور")) {
				if (CalculationMethod.cityPrefs.isLatitudeExtremeMethodOn()) {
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
					// Oman's offsets add 7 or 8 minutes to the middle times and take 3 minutes off
					// the last one.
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
					// The second Turkish offset is -4.0, so that time moves 4 minutes earlier,
					// while the last time is left unshifted.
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
			prayerTime.setLocation(cityPrefs.getCityLat(), cityPrefs.getCityLng(),
					0);
			prayerTime.setDate(new Date(), TimeZone.getTimeZone(cityPrefs.getTimezoneCalcul()));
		}

		// When no label matched, the caller receives a Prayer with no method, location or date set
		// by this code.
		return prayerTime;
	}

}
