package app.core2;

import java.util.List;

/** Reads the closed captions that a video stream carries in its user data units, one caption track per format. */
public final class OutputSink {
    public final ItemBatch tracks;

    public OutputSink(List formats) {
        this.tracks = new ItemBatch(formats);
    }

    public final void initTracks(RequestHandler4 extractorOutput, TimestampState idGenerator) {
        tracks.buildEntries(extractorOutput, idGenerator);
    }

    public final void consumeUserData(long timeUs, ByteReader data) {
        if (data.limit - data.position < 9) {
            return;
        }
        // A user data start code, the "GA94" identifier and type code 3 mark caption data.
        int startCode = data.readInt();
        int identifier = data.readInt();
        int typeCode = data.readUnsignedByte();
        if (startCode == 0x1B2 && identifier == 0x47413934 && typeCode == 3) {
            CodecUtil.readFrame(timeUs, data, tracks.tabs);
        }
    }
}
