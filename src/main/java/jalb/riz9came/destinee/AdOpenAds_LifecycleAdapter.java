/*
 * Forwards lifecycle events to an AdOpenAds receiver, calling its onStart only when an ON_START
 * event is dispatched.
 */
package jalb.riz9came.destinee;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AdOpenAds_LifecycleAdapter implements GeneratedAdapter {
  final AdOpenAds mReceiver;
  
  AdOpenAds_LifecycleAdapter(AdOpenAds receiver) {
    this.mReceiver = receiver;
  }
  
  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    byte hasLogger = 0;
    if (logger != null)
      hasLogger = 1; 
    // Only a specific ON_START event reaches onStart. When a logger is given, approveCall must
    // allow the call first, so onStart is not run twice for the same dispatch.
    if (!onAny && event == Lifecycle.Event.ON_START) {
      if (hasLogger == 0 || logger.approveCall("onStart", 1))
        this.mReceiver.onStart(); 
    } 
  }
}
