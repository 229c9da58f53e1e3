/*
 * Packet reader for a stream whose first packet holds stream info; later packets may be a seek
 * table, type 3 in the low seven bits of the first byte, and frame packets start with 0xFF.
 * readHeaders builds the header and output format on the first packet, attaches the seek table
 * when it arrives, and on the first frame packet hands over the seek map and returns false. A
 * seeking reset clears both, so the next packet is read as stream info again.
 */
package app.core2;

import java.util.Arrays;
import java.util.Objects;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

/** Reads the stream info packet, the seek table packet and frame packets. */
public final class StreamReader extends PacketReader {
    /**
     * Stream info from the first packet; null until then and after a seeking reset.
     */
    public ChunkSource header;
    /**
     * Built only once a seek table arrives, so it stays null for streams without one.
     */
    public SeekPointReader seekMap;

    
    @Override
    public final long payloadSampleCount(ByteReader data) {
        byte[] bytes = data.data;
        // Frame packets start with 0xFF.
        if (bytes[0] == -1) {
            // High nibble of the third byte, a code from 0 to 15.
            int blockSizeKey = (bytes[2] & 0xFF) >> 4;
            if (blockSizeKey == 6 || blockSizeKey == 7) {
                // Skip the fixed header bytes and the variable-length number after them.
                data.skipBytes(4);
                data.readUtf8Long();
            }
            int sampleCount = Mp4Sniffer.frameSize(data, blockSizeKey);
            // Rewinds so later reads see the packet from its start.
            data.setPosition(0);
            return sampleCount;
        }
        // -1 marks a packet that is not a frame.
        return -1L;
    }

    @Override
    @EnsuresNonNullIf(expression = "#3.format", result = false)
    public final boolean readHeaders(
            ByteReader data, long timeUs, CacheFileHolder output) {
        byte[] data1 = data.data;
        if (header == null) {
            header = new ChunkSource(data1, 17);
            // The format is built from the packet's bytes from index 9 up to the reader's limit.
            MediaFormat2 metadata = header.toFormat(Arrays.copyOfRange(data1, 9, data.limit), null);
            output.cacheFile = metadata;
            // Returning true keeps header reading going for the next packet.
            return true;
        } else if ((data1[0] & 0x7F) == 3) {
            // Seek table packet.
            SeekTable2 seekTable = Preconditions.parseSeekTable(data);
            header = header.withSeekTable(seekTable);
            seekMap = new SeekPointReader(header, seekTable);
            return true;
        } else if (data1[0] == -1) {
            if (seekMap != null) {
                // The frame's time is stored as the seek map's pending position before the map
                // goes to the output.
                seekMap.pendingPosition = timeUs;
                output.context = seekMap;
            }
            // The format from the first packet must be present by the time a frame is reached.
            Objects.requireNonNull((MediaFormat2) output.cacheFile);
            return false;
        }

        // Any other packet is passed over while header reading continues.
        return true;
    }

    @Override
    public final void reset(boolean seek) {
        super.reset(seek);
        // A non-seeking reset keeps the parsed header and seek map.
        if (seek) {
            header = null;
            seekMap = null;
        }
    }
}
