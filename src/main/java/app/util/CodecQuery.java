/*
 * Lists the device's decoders for one MIME type and describes each as a map of decoded keys to
 * values: the codec name, its profile/level pairs, its bitrate, frame-rate, width and height
 * ranges as two-element arrays, its size alignments and its maximum instance count. Results are
 * kept per MIME type in codecCache. The platform codec list is read once into codecInfos, and both
 * are guarded by lock. A scan that throws is cached too, as a one-map list naming the exception
 * class, so later calls for that type return the same entry without scanning again.
 */
package app.util;

import android.annotation.TargetApi;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.util.Range;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class CodecQuery {
  /**
   * Maps a MIME type to the list that findCodecs returned for it. findCodecs never removes
   * entries, so after the first call a type's list comes straight from here.
   */
  public static final HashMap codecCache = new HashMap();

  public static List codecInfos;

  public static final Object lock = new Object();

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public static Integer[] rangeToArray(Range range) {
    // Turns a platform Range into {lower, upper}. For example, a width range of 16..1920 becomes
    // [16, 1920]. The casts assume the range holds Integers.
    return new Integer[] { (Integer) range.getLower(), (Integer) range.getUpper() };
  }

  // Decoder capabilities are cached per MIME type; a failure is cached as a single error entry.
  public static List findCodecs(String mime) {
    synchronized (lock) {
      if (codecCache.containsKey(mime)) {
        return (List) codecCache.get(mime);
      }
      try {
        synchronized (lock) {
          if (codecInfos == null) {
            // Flag 0 is MediaCodecList.REGULAR_CODECS. The list is built on the first call and
            // reused by every later one.
            codecInfos = Arrays.asList(new MediaCodecList(0).getCodecInfos());
          }
        }
        List results = new ArrayList();
        int i = 0;
        while (i < codecInfos.size()) {
          MediaCodecInfo codec = (MediaCodecInfo) codecInfos.get(i);
          // Only decoders that advertise this exact MIME string qualify. Matching uses
          // String.equals, so the case must agree.
          if (!codec.isEncoder() && Arrays.asList(codec.getSupportedTypes()).contains(mime)) {
            HashMap map = new HashMap();
            map.put(StringTable.StringDecoder.decode("", ""), codec.getName());
            MediaCodecInfo.CodecCapabilities caps = codec.getCapabilitiesForType(mime);
            ArrayList profileList = new ArrayList();
            MediaCodecInfo.CodecProfileLevel[] levels = caps.profileLevels;
            for (MediaCodecInfo.CodecProfileLevel level : levels) {
              // Each profile/level pair is stored as a two-element Integer array [profile, level].
              profileList.add(new Integer[] { level.profile, level.level });
            }
            map.put(StringTable.StringDecoder.decode("", ""), profileList);
            MediaCodecInfo.VideoCapabilities videoCaps = caps.getVideoCapabilities();
            map.put(StringTable.StringDecoder.decode("", ""), rangeToArray(videoCaps.getBitrateRange()));
            map.put(StringTable.StringDecoder.decode("", ""), videoCaps.getWidthAlignment());
            map.put(StringTable.StringDecoder.decode("", ""), videoCaps.getHeightAlignment());
            map.put(StringTable.StringDecoder.decode("", ""), rangeToArray(videoCaps.getSupportedFrameRates()));
            map.put(StringTable.StringDecoder.decode("", ""), rangeToArray(videoCaps.getSupportedWidths()));
            map.put(StringTable.StringDecoder.decode("", ""), rangeToArray(videoCaps.getSupportedHeights()));
            map.put(StringTable.StringDecoder.decode("", ""), caps.getMaxSupportedInstances());
            results.add(map);
          }
          i += 1;
        }
        codecCache.put(mime, results);
        return results;
      } catch (RuntimeException | LinkageError e) {
        HashMap results = new HashMap();
        results.put(StringTable.StringDecoder.decode("", ""), e.getClass().getSimpleName());
        ArrayList result = new ArrayList();
        result.add(results);
        codecCache.put(mime, result);
        return result;
      }
    }
  }
}
