package jalb.riz9came.destinee.CalendrierHijri;

import comp.sahaab.hijri.caldroid.CaldroidFragment;

/**
 * The month grid of CalendrierHiActivity, as the calendar library draws it.
 */
public class CaldroidSampleCustomFragment extends CaldroidFragment {
}
