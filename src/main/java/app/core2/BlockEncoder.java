/*
 * Walks the samples of one track and writes per-sample encryption data to a TrackOutput. index
 * counts samples across the whole track, while blockIndex and counter locate the current sample
 * inside the per-block counts once ready is set. advance moves these positions, getPosition and
 * currentBlock read them, and writeBlock emits a one-byte signal, the IV bytes, and then
 * optionally a subsample map or an eight-byte block.
 */
package app.core2;

public final class BlockEncoder {
  public int index;
  public final BlockState state;
  public SampleTable header;
  public int blockIndex;
  public final ByteReader tempBuffer;
  public final ByteReader scratchHeader;
  public int offset;
  public boolean ready;
  public int counter;
  public final ByteReader scratch;
  public SampleDescription table;
  public final TrackOutput output;

  public void reset() {
    state.count = 0;
    state.baseOffset = 0;
    state.pending = false;
    state.hasSyncFlags = false;
    state.encrypted = false;
    state.currentHeader = null;
    index = 0;
    blockIndex = 0;
    counter = 0;
    offset = 0;
    ready = false;
  }

  public PayloadHeader currentBlock() {
    if (!ready) {
      return null;
    }
    SampleDescription description = state.description;
    int idx = description.trackId;
    PayloadHeader header =
        state.currentHeader != null ? state.currentHeader : this.header.format.getHeader(idx);
    return header == null || !header.hasExtra ? null : header;
  }

  public BlockEncoder(TrackOutput output, SampleTable header, SampleDescription table) {
    this.state = new BlockState();
    this.scratch = new ByteReader();
    this.scratchHeader = new ByteReader(1);
    this.tempBuffer = new ByteReader();
    this.output = output;
    this.header = header;
    this.table = table;
    output.format(header.format.format);
    reset();
  }

  /**
   * Returns true while still inside the current block; when counter reaches that block's count,
   * for example a count of 3 on the third call, it moves to the next block, resets counter and
   * returns false. Before ready, only index moves and the result is false.
   */
  public boolean advance() {
    index++;
    if (!ready) {
      return false;
    }
    counter++;
    int b = state.counts[blockIndex];
    if (counter == b) {
      blockIndex++;
      counter = 0;
      return false;
    }
    return true;
  }

  public long getPosition() {
    // Before ready, the position comes per sample from the header's offsets; afterwards there is
    // one value per block from state.times.
    return !ready ? header.offsets[index] : state.times[blockIndex];
  }

  public int writeBlock(int be, int aesIv) {
    PayloadHeader block = currentBlock();
    if (block == null) {
      return 0;
    } else {
      int h = block.number;
      ByteReader payload;
      // A nonzero number means the IV bytes come from the state's data stream with that size; zero
      // means the header's fixed payload array is used and its length becomes the size.
      if (h != 0) {
        payload = state.data;
      } else {
        byte[] keys = block.payload;
        h = keys.length;
        tempBuffer.setData(keys, h);
        payload = tempBuffer;
      }
      BlockState p = state;
      int j = index;
      boolean ks = p.hasSyncFlags && p.syncFlags[j];
      boolean encryption = ks || aesIv != 0;
      // Signal byte: high bit marks that extra data follows, low bits hold the payload size.
      scratchHeader.data[0] = (byte) ((encryption ? 0x80 : 0) | h);
      scratchHeader.setPosition(0);
      output.appendData(scratchHeader, 1);
      output.appendData(payload, h);
      if (!encryption) {
        return 1 + h;
      } else if (!ks) {
        scratch.reset(8);
        byte[] r = scratch.data;
        r[0] = 0;
        r[1] = 1;
        r[2] = 0;
        r[3] = (byte) aesIv;
        r[4] = (byte) (be >> 24 & 0xFF);
        r[5] = (byte) (be >> 16 & 0xFF);
        r[6] = (byte) (be >> 8 & 0xFF);
        r[7] = (byte) (be & 0xFF);
        output.appendData(scratch, 8);
        return 1 + h + 8;
      } else {
        ByteReader s = p.data;
        // The count is peeked and the reader stepped back, so the two count bytes are copied along
        // with l six-byte entries: l=3 gives m=20.
        int l = s.readUnsignedShort();
        s.skipBytes(-2);
        int m = 2 + l * 6;
        if (aesIv != 0) {
          scratch.reset(m);
          byte[] data = scratch.data;
          s.readBytes(data, 0, m);
          // Bytes 2 and 3 are read as a big-endian number and raised by aesIv: 0 and 10 with aesIv
          // 5 become 0 and 15, and the edited copy in scratch is written in place of the stream.
          int iv = ((data[2] & 0xFF) << 8 | data[3] & 0xFF) + aesIv;
          data[2] = (byte) (iv >> 8 & 0xFF);
          data[3] = (byte) (iv & 0xFF);
          s = scratch;
        }
        output.appendData(s, m);
        return 1 + h + m;
      }
    }
  }
}
