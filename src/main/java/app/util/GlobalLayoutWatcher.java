/*
 * Adds a global-layout listener to an activity's decor view tree and also registers the same
 * listener with the root view through ViewHelper. The attached flag keeps attach from running
 * again until detach has run. detach removes the listener only from the decor view's observer; the
 * ViewHelper registration stays in place.
 */
package app.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import ads.webview.AdServices;
import app.core2.ViewHelper;

public final class GlobalLayoutWatcher {
  public Activity activity;
  public boolean paused;
  public final View rootView;
  public boolean registered;
  public final ViewTreeObserver.OnGlobalLayoutListener listener;
  public boolean attached;

  public final void attach() {
    // Repeated attach calls do nothing while attached, so the listener is never added to the
    // observer twice.
    if (attached) {
      return;
    }
    // Without an activity, only the root-view registration happens. A missing window or decor view
    // silently skips the observer step.
    if (activity != null) {
      ViewTreeObserver observer = null;
      Window window = activity.getWindow();
      if (window != null) {
        View decors = window.getDecorView();
        if (decors != null) {
          observer = decors.getViewTreeObserver();
        }
      }
      if (observer != null) {
        observer.addOnGlobalLayoutListener(listener);
      }
    }
    AdServices services = AdServices.INSTANCE;
    ViewHelper viewHelper = services.viewHelper;
    ViewHelper.register(rootView, listener);
    attached = true;
  }

  public final void detach() {
    // With no activity, detach returns at once and attached keeps its current value.
    if (activity == null) {
      return;
    }
    if (attached) {
      ViewTreeObserver observer = null;
      Window window = activity.getWindow();
      if (window != null) {
        View decors = window.getDecorView();
        if (decors != null) {
          observer = decors.getViewTreeObserver();
        }
      }
      if (observer != null) {
        observer.removeOnGlobalLayoutListener(listener);
      }
      // Clearing attached lets a later attach add the listener again.
      attached = false;
    }
  }

  public GlobalLayoutWatcher(Activity activity, View rootView, ViewTreeObserver.OnGlobalLayoutListener listener) {
    this.activity = activity;
    this.rootView = rootView;
    this.listener = listener;
  }
}
