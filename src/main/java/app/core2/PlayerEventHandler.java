/*
 * Handles player events on the given looper by switching on each message's what code, updating the
 * shared PlayerEngine, then notifying its listeners. Two engine counters gate updates. While
 * maskingWindowIndex is nonzero, codes 3 and 6 skip their state changes. pendingOperationAcks
 * makes codes 4 and 5 wait for zero. Listeners are iterated over a CopyOnWriteArraySet, so a
 * callback may add or remove listeners without disturbing the loop in progress.
 */
package app.core2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

public final class PlayerEventHandler extends Handler {
  public final PlayerEngine owner;

  @Override
  public final void handleMessage(Message message) {
    PlayerEngine player = this.owner;
    Objects.requireNonNull(player);
    int i = message.what;
    switch (i) {
      case 1:
        // The error code arrives in arg1 and is stored first, so listeners can read it back from
        // the engine.
        player.reportedErrorCode = message.arg1;
        for (PlayerEventListener listener : (CopyOnWriteArraySet<PlayerEventListener>) player.listeners) {
          listener.onErrorCode(player.reportedErrorCode);
        }
        return;
      case 2:
        // Any nonzero arg1 means ready.
        player.isReady = message.arg1 != 0;
        for (PlayerEventListener listener : (CopyOnWriteArraySet<PlayerEventListener>) player.listeners) {
          listener.onOpened();
        }
        return;
      case 3:
        {
          // Track updates are dropped entirely while masking is active.
          if (player.maskingWindowIndex != 0) {
            return;
          }
          TrackUpdate trackInfo = (TrackUpdate) message.obj;
          player.tracksInfo = true;
          player.lastLoadParams = trackInfo.loadParams;
          player.trackInfo = trackInfo.trackInfo;
          SparseStateHolder trackSelector = player.trackSelector;
          Object obj = trackInfo.selections;
          Objects.requireNonNull(trackSelector);
          SelectionSet qSelections = (SelectionSet) obj;
          for (PlayerEventListener listener : (CopyOnWriteArraySet<PlayerEventListener>) player.listeners) {
            listener.onDestroyed();
          }
          return;
        }
      case 4:
        // The count is decremented first. With two pending acks, the first message only brings it
        // to 1 and returns; the second brings it to 0, stores the metadata, and notifies only if
        // arg1 is nonzero.
        player.pendingOperationAcks--;
        if (player.pendingOperationAcks != 0) {
          return;
        }
        player.playbackMetadata = (PlaybackMetadata) message.obj;
        if (message.arg1 != 0) {
          for (PlayerEventListener listener : (CopyOnWriteArraySet<PlayerEventListener>) player.listeners) {
            listener.onReady();
          }
          return;
        }
        return;
      case 5:
        // Code 5 does not decrement; it applies only when no acks are pending.
        if (player.pendingOperationAcks != 0) {
          return;
        }
        player.playbackMetadata = (PlaybackMetadata) message.obj;
        for (PlayerEventListener listener : (CopyOnWriteArraySet<PlayerEventListener>) player.listeners) {
          listener.onReady();
        }
        return;
      case 6:
        {
          SourceInfo sourceInfo = (SourceInfo) message.obj;
          // Acks are subtracted before the masking check, so the count drops even when the
          // timeline update is skipped.
          player.pendingOperationAcks -= sourceInfo.ackCount;
          if (player.maskingWindowIndex != 0) {
            return;
          }
          player.timeline = sourceInfo.timeline;
          player.manifest = sourceInfo.manifest;
          player.playbackMetadata = sourceInfo.playbackMetadata;
          for (PlayerEventListener listener : (CopyOnWriteArraySet<PlayerEventListener>) player.listeners) {
            listener.onResumed();
          }
          return;
        }
      case 7:
        {
          PlaybackSpeed playbackParameters = (PlaybackSpeed) message.obj;
          // Listeners are told only when the new playback parameters differ, by equals, from the
          // stored ones.
          if (!player.playbackState.equals(playbackParameters)) {
            player.playbackState = playbackParameters;
            for (PlayerEventListener listener : (CopyOnWriteArraySet<PlayerEventListener>) player.listeners) {
              listener.onClosed();
            }
            return;
          }
          return;
        }
      case 8:
        {
          WrappedException2 exception = (WrappedException2) message.obj;
          for (PlayerEventListener listener : (CopyOnWriteArraySet<PlayerEventListener>) player.listeners) {
            listener.onEvent(exception);
          }
          return;
        }
      case 0:
        // Code 0 only lowers the masking counter and notifies no listener.
        player.maskingWindowIndex--;
        return;
      default:
        // Codes outside 0 to 8 throw.
        throw new IllegalStateException();
    }
  }

  public PlayerEventHandler(PlayerEngine player, Looper looper) {
    super(looper);
    this.owner = player;
  }
}
