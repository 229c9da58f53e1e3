package app.core2;

import strings.StringDecoder;

/**
 * A tag holding text built from a service type and a channel number.
 */
public final class ChannelTag {

  /** The text value of the channel tag. */
  public final String text;

  public ChannelTag(String text) {
    this.text = text;
  }

  /**
   * Reads a service type and channel number and creates a {@link ChannelTag}, or returns null
   * for an unsupported service type.
   */
  public static ChannelTag parse(ByteReader buffer) {
    // Skip 2 bytes
    buffer.skipBytes(2);

    int firstByte = buffer.readUnsignedByte();
    int serviceType = firstByte >> 1;
    int channelNumber = (firstByte & 1) << 5 | buffer.readUnsignedByte() >> 3;

    String serviceTypeText;
    if (serviceType == 4 || serviceType == 5 || serviceType == 7) {
      serviceTypeText = StringDecoder.decode("", "");
    } else if (serviceType == 8) {
      serviceTypeText = StringDecoder.decode("", "");
    } else if (serviceType == 9) {
      serviceTypeText = StringDecoder.decode("", "");
    } else {
      return null;
    }

    String numberPadding;
    if (channelNumber < 10) {
      numberPadding = StringDecoder.decode("", "");
    } else {
      numberPadding = StringDecoder.decode("", "");
    }
    String text =
        android.support.v4.media.session.c_2.c(serviceTypeText)
            .append(StringDecoder.decode("", ""))
            .append(serviceType)
            .append(numberPadding)
            .append(channelNumber)
            .toString();

    return new ChannelTag(text);
  }
}
