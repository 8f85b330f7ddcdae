/*
 * Forwards a LifecycleOwner's events to a Navigator. ON_START calls onAttach with the owner,
 * ON_STOP calls onDetach, and every other event is ignored; when a logger is given, each call is
 * made only if the logger approves it.
 */
package com.peldavel.ctmood.presentation.base.navigation;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;
import com.peldavel.presentation.navigation.Navigator;

public class Navigator_LifecycleAdapter implements GeneratedAdapter {
    final Navigator mReceiver;

    Navigator_LifecycleAdapter(Navigator receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The catch-all pass is ignored, so each event reaches the navigator at most once, through
        // its own branch below.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onAttach", 2)) {
                mReceiver.onAttach(owner);
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onDetach", 1)) {
                mReceiver.onDetach();
            }
            return;
        }
    }
}
