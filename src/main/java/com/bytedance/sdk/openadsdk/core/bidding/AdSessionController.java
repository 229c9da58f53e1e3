/*
 * Wraps one viewability measurement session for an ad view or web view and forwards playback,
 * volume and obstruction signals to it. Each public ...Async method checks whether it is already
 * on the main thread; if it is, it acts at once, otherwise it posts a runnable to the main handler
 * that calls a static ...FromPost helper, which calls the private method. The session is created
 * lazily by startSession and only assigned while it is still null. While there is no session the
 * forwarding methods do nothing, except obstruction adds, which are kept in a set and registered
 * when a later call finds the session present.
 */
package com.bytedance.sdk.openadsdk.core.bidding;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;

import com.applovin.exoplayer2.v0_2;
import com.bykv.vk.openvk.component.video.net.http.HttpUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.TaskHandler;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import adsession.FriendlyObstructionPurpose2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import strings.StringDecoder;

public class AdSessionController {

  /**
   * Obstructions requested before a session exists. A HashSet of Pair compares both the view and
   * the purpose, so adding the same pair again stores it once; the set is emptied after its
   * contents are handed to the session.
   */
  public final Set<Pair<View, FriendlyObstructionPurpose2>> friendlyObstructions = new HashSet<>();

  /**
   * Null until createSession succeeds and not set back to null anywhere in this class, so after a
   * successful start later startSession calls return early.
   */
  private ViewabilitySession session;


  /**
   * Private, so instances come only from newInstance; reads the SDK's context and initializes
   * AppConfig with it before any session work.
   */
  private AdSessionController() {
    Context context = AdSdkManager2.getContext();
    AppConfig.init(context);
  }

  public static AdSessionController newInstance() {
    return new AdSessionController();
  }

  /**
   * All posted work goes to this main-thread handler, so posted session calls run one after
   * another on that thread in posting order.
   */
  private Handler getMainHandler() {
    return TaskHandler.getMainHandler();
  }

  /**
   * The null check repeats the one in startSession because a posted call may run after another
   * call has already created a session. Any Throwable is logged and reported with its message,
   * leaving the session null so a later startSession can try again.
   */
  private void createSession(WebView webView) {
    try {
      if (session == null) {
        session = SessionFactory.createWebSession(webView);
      }
    } catch (Throwable e) {
      Logger2.error(StringDecoder.decode("", "") + e);
      HashMap<String, String> params = new HashMap<>();
      params.put(v0_2.a("", "", params, StringDecoder.decode("", ""), "", ""), e.getMessage());
      AppConfig.reportError(params);
    }
  }

  /**
   * Same as the web view variant, but builds the session for a native view with the given
   * verification script resources; failures are handled the same way.
   */
  private void createSession(View view, Set<TrackingUrl> verificationScriptResources) {
    try {
      if (session == null) {
        session = SessionFactory.createSession(view, verificationScriptResources);
      }
    } catch (Throwable e) {
      Logger2.error(StringDecoder.decode("", "") + e);
      HashMap<String, String> params = new HashMap<>();
      params.put(v0_2.a("", "", params, StringDecoder.decode("", ""), "", ""), e.getMessage());
      AppConfig.reportError(params);
    }
  }

  /**
   * Ignores a null view and an existing session; otherwise creates the session now when on the
   * main thread, or posts the creation to it.
   */
  public void startSession(final WebView view) {
    if (view == null) {
      return;
    }
    if (session != null) {
      return;
    }
    if (HttpUtils.isMainThread()) {
      createSession(view);
    } else {
      getMainHandler().post(new Runnable() {
        @Override public void run() {
          createSessionFromPost(AdSessionController.this, view);
        }
      });
    }
  }

  /**
   * Returns silently if a session exists, and logs before returning if either argument is null;
   * because of this order a null view is not logged once a session is running.
   */
  public void startSession(final View view, final Set<TrackingUrl> verificationScriptResources) {
    if (session != null) {
      return;
    }
    if (view == null || verificationScriptResources == null) {
      Logger2.info(StringDecoder.decode("", ""));
      return;
    }
    if (HttpUtils.isMainThread()) {
      createSession(view, verificationScriptResources);
    } else {
      getMainHandler().post(new Runnable() {
        @Override public void run() {
          startSessionFromPost(AdSessionController.this, view, verificationScriptResources);
        }
      });
    }
  }

  /**
   * Like the other ...Async methods below, this runs inline on the main thread and posts
   * otherwise, so from a background thread the work may happen after this method returns.
   */
  public void endSessionAsync() {
    if (HttpUtils.isMainThread()) {
      endSession();
    } else {
      getMainHandler().post(new Runnable() {
        @Override public void run() {
          endSessionFromPost(AdSessionController.this);
        }
      });
    }
  }

  public void pauseSessionAsync() {
    if (HttpUtils.isMainThread()) {
      pauseSession();
    } else {
      getMainHandler().post(new Runnable() {
        @Override public void run() {
          pauseSessionFromPost(AdSessionController.this);
        }
      });
    }
  }

  public void resumeSessionAsync() {
    if (HttpUtils.isMainThread()) {
      resumeSession();
    } else {
      getMainHandler().post(new Runnable() {
        @Override public void run() {
          resumeSessionFromPost(AdSessionController.this);
        }
      });
    }
  }

  public void setMutedAsync(final boolean isMuted) {
    if (HttpUtils.isMainThread()) {
      setMuted(isMuted);
    } else {
      getMainHandler().post(new Runnable() {
        @Override public void run() {
          setMutedFromPost(AdSessionController.this, isMuted);
        }
      });
    }
  }

  public void setVideoStateAsync(final int videoState) {
    if (HttpUtils.isMainThread()) {
      setVideoState(videoState);
    } else {
      getMainHandler().post(new Runnable() {
        @Override public void run() {
          setVideoStateFromPost(AdSessionController.this, videoState);
        }
      });
    }
  }

  /**
   * Posts notifyProgress itself rather than a static helper; the effect matches the other
   * dispatchers.
   */
  public void notifyProgressAsync(final long progressMicros, final boolean isSkippable) {
    if (HttpUtils.isMainThread()) {
      notifyProgress(progressMicros, isSkippable);
    } else {
      getMainHandler().post(new Runnable() {
        @Override public void run() {
          notifyProgress(progressMicros, isSkippable);
        }
      });
    }
  }

  /**
   * Passing null for both arguments adds nothing and only flushes the queue, which is how
   * notifyVolumeChange and endSession use it.
   */
  public void addFriendlyObstructionAsync(final View view, final FriendlyObstructionPurpose2 purpose) {
    if (HttpUtils.isMainThread()) {
      addFriendlyObstruction(view, purpose);
    } else {
      getMainHandler().post(new Runnable() {
        @Override public void run() {
          addFriendlyObstructionFromPost(AdSessionController.this, view, purpose);
        }
      });
    }
  }

  public void notifyVolumeChangeAsync(final boolean isMuted, final float volume) {
    if (HttpUtils.isMainThread()) {
      notifyVolumeChange(isMuted, volume);
    } else {
      getMainHandler().post(new Runnable() {
        @Override public void run() {
          notifyVolumeChangeFromPost(AdSessionController.this, isMuted, volume);
        }
      });
    }
  }

  // queues views until a session exists, then registers any pending ones
  private void addFriendlyObstruction(View view, FriendlyObstructionPurpose2 purpose) {
    // With a session present, the given pair is registered first and then all queued pairs in one
    // call. The queue is cleared only after registerViews returns, so if that throws the queued
    // pairs stay for the next try.
    if (session != null) {
      try {
        if (view != null && purpose != null) {
          session.registerFriendlyView(view, purpose);
        }
        if (friendlyObstructions.size() > 0) {
          session.registerViews(friendlyObstructions);
          friendlyObstructions.clear();
        }
      } catch (Throwable ignored) {
      }
    } else if (view != null && purpose != null) {
      // Without a session only complete pairs are queued; a null view or null purpose is dropped.
      try {
        friendlyObstructions.add(new Pair<>(view, purpose));
      } catch (Throwable ignored) {
      }
    }
  }

  private void setVideoState(int videoState) {
    if (session != null) {
      try {
        session.dispatchVideoEvent(videoState);
      } catch (Throwable ignored) {
      }
    }
  }

  public void notifyProgress(long progressOffsetMicro, boolean isSkippable) {
    if (session != null) {
      try {
        session.onVolumeChanged(progressOffsetMicro / 1f / 1000f, isSkippable);
      } catch (Throwable ignored) {

      }
    }
  }

  private void setMuted(boolean isMuted) {
    if (session != null) {
      try {
        session.setMuted(isMuted);
      } catch (Throwable ignored) {

      }
    }
  }

  private void notifyVolumeChange(boolean isMuted, float volume) {
    if (session != null) {
      try {
        // Flushes queued obstructions first. This method runs on the main thread, so the Async
        // call runs addFriendlyObstruction inline and the flush finishes before the next session
        // call.
        addFriendlyObstructionAsync(null, null);
        session.onPlayerStateChanged(isMuted, volume);
      } catch (Throwable ignored) {

      }
    }
  }

  private void resumeSession() {
    if (session != null) {
      try {
        session.finish();
      } catch (Throwable ignored) {
      }
    }
  }

  private void pauseSession() {
    if (session != null) {
      try {
        session.pause();
      } catch (Throwable ignored) {
      }
    }
  }

  private void endSession() {
    if (session != null) {
      try {
        // Same inline flush of queued obstructions before the session call that follows.
        addFriendlyObstructionAsync(null, null);
        session.start();
      } catch (Throwable ignored) {
      }
    }
  }

  /**
   * Static bridges used by the posted runnables; each one calls the matching private method on the
   * given instance.
   */
  public static void endSessionFromPost(AdSessionController adSessionController) {
    adSessionController.endSession();
  }

  public static void pauseSessionFromPost(AdSessionController adSessionController) {
    adSessionController.pauseSession();
  }

  public static void resumeSessionFromPost(AdSessionController adSessionController) {
    adSessionController.resumeSession();
  }

  public static void notifyVolumeChangeFromPost(AdSessionController adSessionController, boolean isMuted,
      float volume) {
    adSessionController.notifyVolumeChange(isMuted, volume);
  }

  public static void setMutedFromPost(AdSessionController adSessionController, boolean isMuted) {
    adSessionController.setMuted(isMuted);
  }

  public static void setVideoStateFromPost(AdSessionController adSessionController, int videoState) {
    adSessionController.setVideoState(videoState);
  }

  public static void addFriendlyObstructionFromPost(AdSessionController adSessionController, View view,
      FriendlyObstructionPurpose2 purpose) {
    adSessionController.addFriendlyObstruction(view, purpose);
  }

  /**
   * Takes a raw Set, which is passed unchecked to the typed createSession.
   */
  public static void startSessionFromPost(AdSessionController adSessionController, View view,
      Set verificationScriptResources) {
    adSessionController.createSession(view, verificationScriptResources);
  }

  public static void createSessionFromPost(AdSessionController adSessionController, WebView view) {
    adSessionController.createSession(view);
  }
}
