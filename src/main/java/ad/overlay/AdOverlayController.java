/*
 * Drives an ad overlay activity from its AdOverlayInfoParcel, forwarding lifecycle callbacks to
 * the parcel's listener objects. The activity finishes when the parcel is missing, when it is
 * rebuilt from a bundle whose saved flag is true, or when checkOverlayAllowed returns false.
 * onCreate runs first and fires the click callbacks only on a fresh launch. onResume, onPause,
 * onStop and onDestroy share the backPressed and finished flags, and closeOnce sends status 4 at
 * most once, however many finishing callbacks reach it.
 */
package ad.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import app.remote2.AdSdk;

import app.core2.AdServiceStub;
import app.core2.ConstantTable;

import ads.webview.AdServices;

import app.text.StringDecoder;

import app.wrapper.ObjectWrapper;

public final class AdOverlayController extends AdServiceStub {
    public final AdOverlayInfoParcel overlayInfo;

    public final Activity activity;

    /**
     * Set by the first onResume and saved in onSaveInstanceState. Once it is true, a later
     * onResume or a recreate from saved state finishes the activity.
     */
    public boolean backPressed = false;

    /**
     * Guards closeOnce so the status change is reported at most once.
     */
    public boolean finished = false;

    public AdOverlayController(Activity activity, AdOverlayInfoParcel overlayInfo) {
        this.overlayInfo = overlayInfo;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) throws RemoteException {
    }

    @Override
    public final void onStart() throws RemoteException {
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) throws RemoteException {
        // onCreate reads this flag back to decide whether a recreated activity should close at
        // once.
        outState.putBoolean(StringDecoder.decode("", ""), backPressed);
    }


    @Override
    public final void onDetach() throws RemoteException {
        if (overlayInfo.e != null) overlayInfo.e.onResumed();
    }

    @Override
    public final void onConfigurationChanged(ObjectWrapper newConfig) throws RemoteException {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window feature 1 is Window.FEATURE_NO_TITLE. requestWindowFeature must run before any
        // content is added, so it comes first in onCreate.
        if ((Boolean) AdSdk.instance.settings.get(ConstantTable.OVERLAY_NO_TITLE)) {
            activity.requestWindowFeature(1);
        }
        // A null bundle means a fresh launch, so isClosing is false. On a restore, only the saved
        // flag matters.
        boolean isClosing = savedInstanceState != null && savedInstanceState.getBoolean(StringDecoder.decode("", ""), false);
        if (overlayInfo == null) {
            activity.finish();
            return;
        } else if (isClosing) {
            activity.finish();
            return;
        } else {
            // The click callbacks run only on first creation, not when the activity is rebuilt
            // after a configuration change or a process restore.
            if (savedInstanceState == null) {
                if (overlayInfo.d != null) {
                    overlayInfo.d.onAdClicked();
                }
                if (overlayInfo.A != null) {
                    overlayInfo.A.handleClick();
                }
                // The double negation means onFinished is called only when an intent exists and
                // its boolean extra is true. The extra defaults to true when it is absent.
                if (!(activity.getIntent() == null || !activity.getIntent().getBooleanExtra(StringDecoder.decode("", ""), true))) {
                    if (overlayInfo.e != null) {
                        overlayInfo.e.onFinished();
                    }
                }
            }
            // If the check returns false the activity finishes; otherwise the overlay stays open.
            if (!AdServices.instance.apiKey.checkOverlayAllowed(activity, overlayInfo.c, overlayInfo.k, overlayInfo.c.resultListener)) {
                activity.finish();
            }
            return;
        }
    }

    @Override
    public final void onDestroy() throws RemoteException {
        if (activity.isFinishing()) {
            closeOnce();
        }
    }

    @Override
    public final void onStop() throws RemoteException {
        if (activity.isFinishing()) {
            closeOnce();
        }
    }

    @Override
    public final void onRestart() throws RemoteException {
    }

    @Override
    public final boolean onBackPressed() throws RemoteException {
        return false;
    }

    /**
     * synchronized together with the finished flag, so onPause, onStop and onDestroy racing while
     * the activity finishes report status 4 once.
     */
    public final synchronized void closeOnce() {
        if (!finished) {
            if (overlayInfo.e != null) {
                overlayInfo.e.onStatusChanged(4);
            }
            finished = true;
        }
    }

    @Override
    public final void onResume() throws RemoteException {
        if (backPressed) {
            activity.finish();
            return;
        }
        backPressed = true;
        if (overlayInfo.e != null) {
            overlayInfo.e.onBackPressed();
        }
    }

    @Override
    public final void onPause() throws RemoteException {
        if (overlayInfo.e != null) {
            overlayInfo.e.onPaused();
        }
        // Checked after onPaused, so the listener hears about the pause before it receives the
        // close status.
        if (activity.isFinishing()) {
            closeOnce();
        }
    }

    @Override
    public final void onUserLeaveHint() throws RemoteException {
    }

    @Override
    public final void resetResultCode() throws RemoteException {
    }
}
