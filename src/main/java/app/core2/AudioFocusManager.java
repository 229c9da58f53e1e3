/*
 * Tracks an audio focus state for one player and turns it into a volume multiplier. setFocusState
 * maps state 3 to 0.2 and every other state to 1.0, and when the multiplier changes it pushes
 * playerVolume times that multiplier to the player through the listener, which is cast to
 * VideoSurfaceListener. abandonFocus returns the state to 0. requestFocus always abandons first
 * and then reports 1 or -1 from playWhenReady alone.
 */
package app.core2;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import app.strings.StringTable;

import java.util.Objects;

public final class AudioFocusManager {
  /**
   * Resolved once in the constructor from the application context, which throws
   * NullPointerException if the service lookup returns null.
   */
  public final AudioManager audioManager;
  public final AudioFocusListener focusListener;
  /**
   * May be null, in which case focus and playback changes only update this object's fields.
   */
  public Marker14 listener;
  public int focusState;
  /**
   * Holds only 1.0 or 0.2; starts at 1.0.
   */
  public float volume;

  public AudioFocusManager(Context context, Handler handler, Marker14 listener) {
    volume = 1.0F;

    Context appContext = context.getApplicationContext();
    String serviceName = StringTable.decode("", "");
    Object service = appContext.getSystemService(serviceName);
    AudioManager managerObj = (AudioManager) service;

    Objects.requireNonNull(managerObj);
    audioManager = managerObj;

    this.listener = listener;

    AudioFocusListener listener2 = new AudioFocusListener(this, handler);
    focusListener = listener2;

    focusState = 0;
  }

  public final void abandonFocus() {
    if (focusState == 0) {
      return;
    }

    // Only below API 26 is the system told to drop focus; on newer levels only the local state is
    // reset.
    if (MediaUtil.SDK_INT < 26) {
      AudioManager focusManager = audioManager;
      AudioFocusListener listener = focusListener;
      focusManager.abandonAudioFocus(listener);
    }

    setFocusState(0);
  }

  public final void updatePlayback(int state) {
    Marker14 listener = this.listener;
    if (listener != null) {
      VideoSurfaceListener player = (VideoSurfaceListener) listener;
      boolean isPlaying = player.player.isPlaying();
      // Combines the player's current playing flag with the given state, then passes all three
      // values to updateState.
      int playbackState = PlayerStateHolder.computeState(isPlaying, state);
      player.player.updateState(isPlaying, state, playbackState);
    }
  }

  /**
   * Example: going from 0 to 3 drops volume from 1.0 to 0.2, and a player whose playerVolume is
   * 0.5 receives 0.1; going from 3 to 2 restores 1.0.
   */
  public final void setFocusState(int a) {
    if (focusState == a) {
      return;
    }

    focusState = a;

    // Focus state 3 lowers the volume to 20%.
    float numerator;
    if (a == 3) {
      numerator = 0.2F;
    } else {
      numerator = 1.0F;
    }

    // Moving between two states other than 3 leaves the multiplier at 1.0, so no volume update is
    // sent.
    if (volume == numerator) {
      return;
    }

    volume = numerator;

    Marker14 listener = this.listener;
    if (listener != null) {

      VideoSurfaceListener player = (VideoSurfaceListener) listener;

      int playerType = 1;
      int property = 2;
      PlayerStateHolder playerState = player.player;
      // The multiplier is read back through the holder's audioFocusManager field, not taken from
      // this local value.
      float volumeVal = playerState.audioFocusManager.volume;
      float value = playerState.playerVolume * volumeVal;

      playerState.applyVolume(playerType, property, value);
    }
  }

  public final int requestFocus(boolean playWhenReady) {
    abandonFocus();
    int focusResult = playWhenReady ? 1 : -1;
    return focusResult;
  }
}
