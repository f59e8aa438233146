/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package jalb.riz9came.destinee.HeurePriereVilles;

import androidx.lifecycle.ViewModel;

public class MainViewModel extends ViewModel {
}
