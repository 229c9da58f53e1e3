/*
 * Runnable that carries two untyped values and runs one of two tasks chosen by kind. The required
 * types of first and second depend on kind, and a mismatch fails with ClassCastException inside
 * run.
 */
package app.core2;

import java.util.Objects;

import app.remote2.ConsentParams;

public final class TaskRunnable implements Runnable {
   public final Object second;
   public final int kind;
   public final Object first;

   public TaskRunnable(Object first, Object second, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0:
            // Kind 0: requireNonNull makes a null handler fail before any config work, and
            // ensureLoaded is called before getPlaybackState.
            RequestHandlerImpl handler = (RequestHandlerImpl)this.first;
            Config config = (Config)this.second;
            Objects.requireNonNull(handler);
            config.ensureLoaded();
            PlaybackState state = config.getPlaybackState();
            ConsentParams listener = handler.cache.adSlotConfig;
            // Flags are reported only when both the handler's ad slot config and the playback
            // state are non-null.
            if (listener != null && state != null) {
               state.reportFlags(listener);
            }

            return;
         default:
            // Any kind other than 0: the callback must be a VideoSurfaceListener. Event 25,
            // wrapping the source, is queued on its player's listener set, and flushEvents runs
            // right after.
            HandlerHolder out = (HandlerHolder)this.first;
            EventSource loginType = (EventSource)this.second;
            Marker3 store = out.callback;
            int sdkLevel = MediaUtil.SDK_INT;
            VideoSurfaceListener listener2 = (VideoSurfaceListener)store;
            PlayerStateHolder player = listener2.player;
            int defaultMode = PlayerStateHolder.DEFAULT_MODE;
            Objects.requireNonNull(player);
            PlayerListenerSet eventQueue = listener2.player.listeners;
            eventQueue.queueEvent(25, new EventDispatchTask(loginType, 5));
            eventQueue.flushEvents();
      }
   }
}
