package app.core2;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import java.util.Iterator;
import java.util.Objects;

public final class AudioCapabilities {
  public static final AudioAttributes DEFAULT_ATTRIBUTES = new AudioAttributes.Builder().setUsage(1).setContentType(3).setFlags(0).build();
  /** The default audio attributes, which the track selector starts with. */
  public static final AudioCapabilities DEFAULT = new AudioCapabilities();

  /** Returns the highest channel count from 8 down that supports direct playback, or 0. */
  public static int findMaxChannels(int encoding, int sampleRate) {
    for (int channels = 8; channels > 0; channels--) {
      AudioFormat format = new AudioFormat.Builder().setEncoding(encoding).setSampleRate(sampleRate).setChannelMask(MediaUtil.channelMaskFor(channels)).build();
      if (AudioTrack.isDirectPlaybackSupported(format, DEFAULT_ATTRIBUTES)) {
        return channels;
      }
    }
    return 0;
  }

  public static int[] getSupportedEncodings() {
    FrozenListBuilder supported = ImmutableList.builder();
    EmptyMaps m = app.core2.AudioCapabilities2.ENCODING_CHANNEL_COUNTS;
    ImmutableSet encs = m.keys;
    if (encs == null) {
      encs = m.createKeys();
      m.keys = encs;
    }
    Iterator encIter = encs.iterator();
    while (encIter.hasNext()) {
      int enc = ((Integer) encIter.next()).intValue();
      AudioFormat format = new AudioFormat.Builder().setChannelMask(12).setEncoding(enc).setSampleRate(48000).build();
      if (AudioTrack.isDirectPlaybackSupported(format, DEFAULT_ATTRIBUTES)) {
        supported.add(enc);
      }
    }
    supported.add(2);
    Object[] values = supported.build().toArray();
    int length = values.length;
    int[] result = new int[length];
    for (int i = 0; i < length; i++) {
      Object value = values[i];
      Objects.requireNonNull(value);
      result[i] = ((Number) value).intValue();
    }
    return result;
  }
}
