/*
 * Holds a mute flag and a volume level, both read under the instance lock, and computes the system
 * music-stream volume as a fraction.
 */
package app.util;

import android.content.Context;
import android.media.AudioManager;

public final class VolumeState {
  public boolean muted = false;
  public float volume = 1.0F;

  public static float getSystemVolumeRatio(Context context) {
    Object manager = context.getSystemService(StringTable.StringDecoder.decode("", ""));
    if (manager == null) {
      return 0.0F;
    }
    AudioManager audioManager = (AudioManager) manager;
    // Stream 3 is AudioManager.STREAM_MUSIC.
    int maxVolume = audioManager.getStreamMaxVolume(3);
    int currentVolume = audioManager.getStreamVolume(3);
    // This check prevents division by zero. For example, a volume of 7 out of 15 gives about
    // 0.467.
    if (maxVolume == 0) {
      return 0.0F;
    }
    return (float) currentVolume / (float) maxVolume;
  }

  public final float getVolume() {
    synchronized (this) {
      synchronized (this) {
        // A negative volume reads as full volume 1.0. NaN also fails the >= test, so it reads as
        // 1.0 too.
        boolean valid = volume >= 0.0F;
        if (!valid) {
          return 1.0F;
        }
        return volume;
      }
    }
  }

  public final synchronized boolean isMuted() {
    return muted;
  }
}
