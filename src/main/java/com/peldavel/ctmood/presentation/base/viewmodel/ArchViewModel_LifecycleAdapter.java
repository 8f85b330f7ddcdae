/*
 * Maps an owner's lifecycle events onto ArchViewModel methods. ON_CREATE passes the owner to
 * dispatchAttach$app_release. ON_START, ON_RESUME, ON_PAUSE and ON_STOP call onInitialized,
 * onActive, onPaused and onDetach, and ON_DESTROY calls dispatchDestroy$app_release. Each branch
 * returns right after its call, so one event triggers at most one method, and a non-null logger
 * can veto that call.
 */
package com.peldavel.ctmood.presentation.base.viewmodel;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ArchViewModel_LifecycleAdapter implements GeneratedAdapter {
    final ArchViewModel mReceiver;

    ArchViewModel_LifecycleAdapter(ArchViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Dispatch for the catch-all pass does nothing here; only the specific event passes below
        // reach the view model.
        if (onAny) {
            return;
        }
        // ON_CREATE is the only event that hands the owner to the view model; every later callback
        // receives no owner.
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("dispatchAttach$app_release", 2)) {
                mReceiver.dispatchAttach$app_release(owner);
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onInitialized", 1)) {
                mReceiver.onInitialized();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onActive", 1)) {
                mReceiver.onActive();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPaused", 1)) {
                mReceiver.onPaused();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onDetach", 1)) {
                mReceiver.onDetach();
            }
            return;
        }
        // This is the last event handled; nothing is called after dispatchDestroy$app_release for
        // this owner's events.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("dispatchDestroy$app_release", 1)) {
                mReceiver.dispatchDestroy$app_release();
            }
            return;
        }
    }
}
