/*
 * Parses video tag payloads. Each payload starts with a header byte holding the frame type and a
 * codec value, followed by a packet type byte and a signed 24-bit millisecond offset added to the
 * tag time. A type 0 packet carries codec configuration: it is parsed once to learn the
 * length-field size and to publish the track format. Type 1 packets hold length-prefixed units,
 * which are rewritten with the NalParser.startCode prefix and emitted as one sample. headerParsed
 * and frameWritten keep state across calls, so samples are dropped until a format exists and a key
 * frame has been written.
 */
package app.core2;

public final class PacketTrackReader extends TagPayloadReader {
  public boolean headerParsed;
  public boolean frameWritten;

  public final ByteReader headerBuffer;
  public final ByteReader lengthBuffer;
  public int lengthSize;

  public int frameType;

  public PacketTrackReader(TrackOutput output) {
    super(output);
    headerBuffer = new ByteReader(NalParser.startCode);
    lengthBuffer = new ByteReader(4);
  }

  @Override
  public final boolean readFrameType(ByteReader reader) throws DetailedFailure {
    int header = reader.readUnsignedByte();
    // The high nibble is the frame type and the low nibble the codec value; header 0x17 gives type
    // 1 and codec 7.
    int type = header >> 4;
    int version = header & 15;
    if (version != 7) {
      throw new DetailedFailure(androidx.appcompat.widget.c0_2.a("",
              "", new StringBuilder(), version));
    }
    frameType = type;
    // Type 5 returns false, so its payload is not read.
    return type != 5;
  }

  @Override
  public final boolean readPayload(ByteReader reader, long timeUs) throws ParseException2 {
    int mark = reader.readUnsignedByte();

    byte[] data = reader.getData();

    int cursor = reader.getPosition();
    int localOffset = 1;
    reader.setPosition(cursor + localOffset);
    // The three bytes form a big-endian signed value, because the shift left by 24 and arithmetic
    // shift right by 8 sign-extend the top byte. Bytes FF FF FE give -2, so the sample time
    // becomes timeUs minus 2000.
    int high = (data[cursor] & 0xff) << 24 >> 8;
    cursor += 1;

    localOffset = 1;
    reader.setPosition(cursor + localOffset);
    int low = (data[cursor] & 0xff) << 8;
    cursor += 1;

    localOffset = 1;
    reader.setPosition(cursor + localOffset);
    int tail = data[cursor] & 0xff;

    int timestampMs = low | high | tail;
    long timestamp = 1000L * timestampMs + timeUs;

    // A configuration packet is used only the first time; repeats are ignored.
    if (mark == 0) {
      if (headerParsed) {
        return false;
      }
      // The remaining bytes are copied into their own buffer, which CodecConfig.parse reads.
      int extraLen = reader.getLimit() - reader.getPosition();
      byte[] extra = new byte[extraLen];
      ByteReader extraReader = new ByteReader(extra);
      int total = reader.getLimit() - reader.getPosition();
      reader.readBytes(extraReader.getData(), 0, total);
      CodecConfig config = CodecConfig.parse(extraReader);
      // This size must be between 1 and 4 for the right-aligned length reads below to fit.
      lengthSize = config.nalUnitLengthFieldLength;
      FormatBuilder builder = new FormatBuilder();
      builder.sampleMimeType = StringTable.MessageBuilder.decode("",
              "");
      builder.codecs = config.codecs;
      builder.width = config.width;
      builder.height = config.height;
      builder.pixelAspectRatio = config.pixelWidthHeightRatio;
      builder.initializationData = config.initializationData;
      MediaFormat2 format = new MediaFormat2(builder);
      ((TrackOutput) output).format(format);
      headerParsed = true;
      return false;
    }
    // Packet types other than 0 and 1 are ignored, as are frames that arrive before any format.
    if (mark != 1) {
      return false;
    }
    if (!headerParsed) {
      return false;
    }

    // Only frame type 1 counts as a key frame; other frames are dropped until a key frame has been
    // written, so output starts on one.
    boolean keyFrame = frameType == 1;
    if (!keyFrame && !frameWritten) {
      return false;
    }

    byte[] length = lengthBuffer.getData();
    // The length field is read into the right end of the 4-byte buffer, so the three leading bytes
    // are zeroed every time. With lengthSize 2 and bytes 01 2C, the buffer holds 00 00 01 2C and
    // size is 300.
    length[0] = 0;
    length[1] = 0;
    length[2] = 0;
    int lengthOffset = 4 - lengthSize;
    int totalSize = 0;

    int bytesLeft = reader.getLimit() - reader.getPosition();
    while (bytesLeft > 0) {
      reader.readBytes(lengthBuffer.getData(), lengthOffset, lengthSize);
      lengthBuffer.setPosition(0);
      int size = lengthBuffer.readNonNegativeInt();

      // Each unit gets the 4-byte prefix in place of its length field, so a 300-byte unit adds 304
      // to totalSize.
      headerBuffer.setPosition(0);
      ((TrackOutput) output).appendFromBuffer(headerBuffer, 4);
      ((TrackOutput) output).appendFromBuffer(reader, size);

      totalSize += (4 + size);
      bytesLeft = reader.getLimit() - reader.getPosition();
    }

    ((TrackOutput) output).sampleMetadata(timestamp, keyFrame ? 1 : 0, totalSize, 0, null);
    frameWritten = true;
    return true;
  }
}
