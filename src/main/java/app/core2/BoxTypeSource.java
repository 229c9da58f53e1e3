/*
 * Turns a stream format chunk into a MediaFormat2 wrapped in a BoxTypeSource. It fills a
 * FormatBuilder from little-endian fields and maps the compression code or format tag to a MIME
 * type through two switch tables. getCount returns the same fixed number for every instance.
 */
package app.core2;

import java.util.Collections;

public final class BoxTypeSource implements CountProvider {

  public final MediaFormat2 delegate;

  public BoxTypeSource(MediaFormat2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public int getCount() {
    return 1718776947;
  }

  /**
   * Reads a stream's format chunk ("strf"): a bitmap header for a video stream (trackType 2), a wave format for an
   * audio stream (trackType 1). Null when the stream or its coding is not one the player reads.
   */
  public static BoxTypeSource parse(int trackType, ByteReader body) {
    FormatBuilder builder = new FormatBuilder();
    if (trackType == 2) {
      body.skipBytes(4);
      builder.width = body.readLittleEndianInt();
      builder.height = body.readLittleEndianInt();
      body.skipBytes(4);
      // The compression code decides the MIME type; an unknown code leaves it null, so parse
      // returns null.
      builder.sampleMimeType = videoMimeType(body.readLittleEndianInt());
    } else if (trackType == 1) {
      int formatTag = body.readUnsignedShortLittleEndian();
      builder.channelCount = body.readUnsignedShortLittleEndian();
      builder.sampleRate = body.readLittleEndianInt();
      // Skips the byte-rate and block-align fields before the bits-per-sample field.
      body.skipBytes(6);
      int bitsPerSample = body.readUnsignedShortLittleEndian();
      builder.sampleMimeType = audioMimeType(formatTag);
      if (formatTag == 1) {
        // Only tag 1 gets an encoding: 8, 16, 24 and 32 bits map to 3, 2, 0x20000000 and
        // 0x30000000, and any other width maps to -1.
        builder.pcmEncoding = bitsPerSample == 8 ? 3 : bitsPerSample == 16 ? 2 : bitsPerSample == 24 ? 0x20000000 : bitsPerSample == 32 ? 0x30000000 : -1;
      }
      // Tag 255 reads codec data only when more than two bytes remain. The declared size is capped
      // by what is left, so a size of 10 with 4 bytes left copies 4.
      if (formatTag == 255 && body.getLimit() - body.getPosition() > 2) {
        int extraSize = body.readUnsignedShortLittleEndian();
        byte[] codecData = new byte[Math.min(extraSize, body.getLimit() - body.getPosition())];
        body.readBytes(codecData, 0, codecData.length);
        builder.initializationData = Collections.singletonList(codecData);
      }
    }
    return builder.sampleMimeType == null ? null : new BoxTypeSource(new MediaFormat2(builder));
  }

  private static String videoMimeType(int compression) {
    switch (compression) {
      case 1196444237: // MJPG
        return "video/mjpeg";
      case 875967048: // H264
      case 875967080: // h264
      case 828601953: // avc1
      case 826496577: // AVC1
      case 875967064: // X264
      case 875967096: // x264
      case 1129726276: // DAVC
        return "video/avc";
      case 1145656920: // XVID
      case 1684633208: // xvid
      case 1482049860: // DIVX
      case 2021026148: // divx
      case 808802372: // DX50
      case 877677894: // FMP4
      case 1983148141: // mp4v
      case 1446269005: // MP4V
        return "video/mp4v-es";
      default:
        return null;
    }
  }

  private static String audioMimeType(int formatTag) {
    switch (formatTag) {
      case 1:
        return "audio/raw";
      case 85:
        return "audio/mpeg";
      case 255:
        return "audio/mp4a-latm";
      case 8192:
        return "audio/ac3";
      case 8193:
        return "audio/vnd.dts";
      default:
        return null;
    }
  }
}
