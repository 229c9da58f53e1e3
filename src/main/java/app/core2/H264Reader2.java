/*
 * Splits an H.265 elementary stream into samples for a TrackOutput. consume first writes every
 * incoming byte to the output. It then scans for three-byte start codes and uses each NAL unit's
 * type to mark where one sample ends and the next begins. Until a format is published, the buffers
 * tagged 32, 33 and 34 collect parameter sets; once all three hold a complete unit, the one tagged
 * 33 is parsed for size, profile and pixel aspect ratio. Units of types 39 and 40 are unescaped
 * and passed on with the current PES time. createTracks must run before consume, and seek clears
 * the scan state.
 */
package app.core2;

import java.util.Collections;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

import app.stringtable.MessageBuilder;

/**
 * Extracts individual samples from an H.265 bitstream.
 */
public final class H264Reader2 implements ElementaryReader {

  /**
   * Receives each unescaped type 39 or 40 unit with its time, and is set up alongside the track in
   * createTracks.
   */
  public final ItemBatch trackIdGenerator;
  /**
   * Scratch state given to every findStartCode call and cleared by seek. It carries start code
   * progress across calls, which is why a start code can begin before the current offset.
   */
  public final boolean[] scratchFlags;
  /**
   * The five buffers are tagged with NAL unit types 32, 33, 34, 39 and 40, in that order. At each
   * unit boundary every active buffer is rolled back and then started with the new type.
   */
  public final TaggedBuffer spsBuffer;
  public final TaggedBuffer ppsBuffer;
  public final TaggedBuffer sei;
  public final TaggedBuffer idrBuffer;
  public final TaggedBuffer nonIdrBuffer;
  /**
   * One reader, reused for whichever type 39 or 40 unit has just completed; it points at that
   * buffer's unescaped bytes.
   */
  public final ByteReader seiBuffer;

  /**
   * Bytes passed to consume since the last seek; together with the scan position it yields each
   * start code's absolute offset in the stream.
   */
  public long totalBytes;

  // Per packet data.

  public long pesTimeUs;

  // Per sequence/stream data.

  public String containerId;
  public TrackOutput output;
  /**
   * Holds the sample boundary state. It is null until createTracks runs, and its flags are
   * rewritten at every NAL unit boundary.
   */
  public SampleTracker sampleReader;
  /**
   * Becomes true once, when the parameter sets produce a format; from then on the first three
   * buffers receive no more data.
   */
  public boolean hasOutputFormat;

  public H264Reader2(ItemBatch trackIdGenerator) {
    this.trackIdGenerator = trackIdGenerator;
    scratchFlags = new boolean[3];
    spsBuffer = new TaggedBuffer(32);
    ppsBuffer = new TaggedBuffer(33);
    sei = new TaggedBuffer(34);
    idrBuffer = new TaggedBuffer(39);
    nonIdrBuffer = new TaggedBuffer(40);
    // packetFinished ignores this value, so it marks that no PES time has been received yet.
    pesTimeUs = -9223372036854775807L;
    seiBuffer = new ByteReader();
  }

  @Override
  public final void seek() {
    totalBytes = 0;
    pesTimeUs = -9223372036854775807L;
    // Clearing the flags stops a partial start code seen before the seek from matching bytes that
    // arrive after it.
    NalParser.resetFlags(scratchFlags);
    spsBuffer.reset();
    ppsBuffer.reset();
    sei.reset();
    idrBuffer.reset();
    nonIdrBuffer.reset();
    // Before createTracks there is no sample reader, so a seek at that point resets only the
    // counters and buffers.
    SampleTracker sampleReader = this.sampleReader;
    if (sampleReader != null) {
      sampleReader.keyFrameFlag = false;
      sampleReader.started = false;
      sampleReader.ended = false;
      sampleReader.closed = false;
      sampleReader.flushed = false;
    }
  }

  @Override
  public final void createTracks(RequestHandler4 idGenerator, TimestampState idGeneratorIndex) {
    // The generator state is advanced and checked before its label becomes the format id and its
    // value selects the track output.
    idGeneratorIndex.advance();
    idGeneratorIndex.ensureStarted();
    containerId = idGeneratorIndex.label;
    idGeneratorIndex.ensureStarted();
    output = idGenerator.lookup(idGeneratorIndex.value, 2);
    sampleReader = new SampleTracker(output);
    trackIdGenerator.buildEntries(idGenerator, idGeneratorIndex);
  }

  @Override
  public final void packetFinished(long pesTimeUs, int flags) {
    // A packet without a timestamp keeps the previous time, so the units that follow reuse it.
    if (pesTimeUs != -9223372036854775807L) {
      this.pesTimeUs = pesTimeUs;
    }
  }

  @Override
  public final void packetEnded() {
  }

  @Override
  public final void consume(ByteReader data) {
    // Fails fast if createTracks has not set the output.
    Assertions.checkNotNull(this.output);
    int apiLevel = MediaUtil.apiLevel;

    while (true) {
      // This loop ends only through a return: when no bytes remain, or when a scan reaches the
      // limit without finding another start code.
      int limit = data.limit;
      int offset = data.position;
      int bytesLeft = limit - offset;
      if (bytesLeft <= 0) {
        return;
      }
      byte[] dataArray = data.data;

      // Append the data to the buffer.
      totalBytes += (long) bytesLeft;
      // Everything is written before scanning, so the sample sizes computed below describe bytes
      // already in the output.
      output.appendFromBuffer(data, bytesLeft);

      // Scan the appended data, processing NAL units as they are encountered
      int nextOffset;
      for (; offset < limit; offset = nextOffset) {
        // Returns limit when no start code lies in the remaining range; otherwise the returned
        // offset points at the first of the three start code bytes.
        int nalUnitOffset = NalParser.findStartCode(dataArray, offset, limit, scratchFlags);

        if (nalUnitOffset == limit) {
          // We've scanned to the end of the data without finding the start of another NAL unit.
          feedData(dataArray, offset, limit);
          return;
        }

        // We've seen the start of a NAL unit of the following type.
        nextOffset = nalUnitOffset + 3;
        // The type is bits 1 to 6 of the first byte after the start code. A byte of 0x40 gives
        // (0x40 & 0x7e) >> 1 = 32, and 0x42 gives 33.
        int nalType = (dataArray[nextOffset] & 0x7e) >> 1;

        // This is the number of bytes from the current offset to the start of the next NAL unit.
        // It may be negative if the NAL unit started in the previously consumed data.
        int lengthToNalUnit = nalUnitOffset - offset;
        // Bytes before the start code still belong to the previous unit and are fed to it; a zero
        // or negative length feeds nothing.
        if (lengthToNalUnit > 0) {
          feedData(dataArray, offset, nalUnitOffset);
        }

        // Subtracting the bytes from the start code to the end of this chunk from totalBytes gives
        // the start code's absolute position. For example, totalBytes 1000, limit 200 and
        // nalUnitOffset 150 give 50 bytes past it and position 950.
        int bytesWrittenPastPosition = limit - nalUnitOffset;
        long absolutePosition = totalBytes - bytesWrittenPastPosition;

        // When the start code began in earlier data, this counts the bytes of it already appended
        // to the buffers, and every rollback at this boundary receives it. A nalUnitOffset 2
        // before offset gives 2.
        int zeroBytesWrittenBeforeStartOfNalUnit =
            lengthToNalUnit < 0 ? -lengthToNalUnit : 0;

        long pesTimeUs = this.pesTimeUs;

        SampleTracker sampleReader = this.sampleReader;
        boolean hasOutputFormat = this.hasOutputFormat;
        // When flushed is set and feedData has set started, only the key-frame state is carried
        // over and flushed is cleared; no sample is emitted.
        if (sampleReader.flushed && sampleReader.started) {
          sampleReader.pendingKeyFrame = sampleReader.hasPending;
          sampleReader.flushed = false;
        } else if (sampleReader.ended || sampleReader.started) {
          // A boundary after a first slice (started) or a parameter-set run (ended) completes the
          // previous sample. That sample is emitted only if a format exists and closed shows a
          // sample is open.
          if (hasOutputFormat && sampleReader.closed) {
            // This is the start of the next sample. Output the previous one.
            int nalUnitLengthElapsed = (int) (absolutePosition - sampleReader.bufferStart);
            // The argument is the distance from the previous unit's start to this start code, plus
            // the bytes already written past it. With bufferStart 800, position 950 and 50 bytes
            // past, that is 150 + 50 = 200.
            sampleReader.emitPending(nalUnitLengthElapsed + bytesWrittenPastPosition);
          }
          // The previous unit's position, time and key-frame flag, saved at the end of the last
          // pass, become the new sample's start, and the sample is then marked open.
          sampleReader.bufferOffset = sampleReader.bufferStart;
          sampleReader.lastTimeUs = sampleReader.lastTimestamp;
          sampleReader.pendingKeyFrame = sampleReader.hasPending;
          sampleReader.closed = true;
        }

        if (!this.hasOutputFormat) {
          // The format can only be output once the VPS, SPS and PPS have been read.
          spsBuffer.rollback(zeroBytesWrittenBeforeStartOfNalUnit);
          ppsBuffer.rollback(zeroBytesWrittenBeforeStartOfNalUnit);
          sei.rollback(zeroBytesWrittenBeforeStartOfNalUnit);
          // The format is built only when all three rolledBack flags are set after this boundary's
          // rollbacks.
          boolean spsUpdated = spsBuffer.rolledBack;
          boolean ppsUpdated = ppsBuffer.rolledBack;
          boolean seiUpdated = sei.rolledBack;
          if (spsUpdated && ppsUpdated && seiUpdated) {
            TrackOutput output = this.output;
            String containerId = this.containerId;
            int buffer1Size = spsBuffer.position;
            int buffer2Size = ppsBuffer.position;
            int buffer3Size = sei.position;
            // The initialization data is the three buffers' contents joined in tag order 32, 33,
            // 34.
            byte[] data1 = new byte[buffer1Size + buffer2Size
                + buffer3Size];
            System.arraycopy(spsBuffer.data, 0, data1, 0, buffer1Size);
            System.arraycopy(ppsBuffer.data, 0, data1, buffer1Size, buffer2Size);
            System.arraycopy(sei.data, 0, data1, buffer1Size + buffer2Size,
                buffer3Size);
            // Only the buffer tagged 33 is parsed. Each read moves the bit position, so every skip
            // and read below must stay in this order.
            ExpGolombBitReader expGolombReader = new ExpGolombBitReader(ppsBuffer.data, 0,
                ppsBuffer.position);
            expGolombReader.skipBits(44);
            int maxSubLayersMinus1 = expGolombReader.readBits(3);
            expGolombReader.skipBit();

            int generalProfileSpace = expGolombReader.readBits(2);
            boolean generalTierFlag = expGolombReader.readBit();
            int generalProfileIdc = expGolombReader.readBits(5);
            int generalProfileCompatibilityFlags = 0;
            // The first flag read lands in bit 0, so the first flag in the stream becomes the
            // lowest bit of the int.
            for (int i = 0; i < 32; i++) {
              if (expGolombReader.readBit()) {
                generalProfileCompatibilityFlags |= (1 << i);
              }
            }
            int[] constraintBytes = new int[6];
            for (int i = 0; i < constraintBytes.length; ++i) {
              constraintBytes[i] = expGolombReader.readBits(8);
            }
            int generalLevelIdc = expGolombReader.readBits(8);
            int toSkip = 0;
            // Each present sub-layer profile adds 89 bits and each present level adds 8, all
            // skipped after the flags. Two sub-layers with both present skip 2 × 97 = 194 bits.
            for (int i = 0; i < maxSubLayersMinus1; i++) {
              if (expGolombReader.readBit()) { // sub_layer_profile_present_flag
                toSkip += 89;
              }
              if (expGolombReader.readBit()) { // sub_layer_level_present_flag
                toSkip += 8;
              }
            }
            expGolombReader.skipBits(toSkip);
            // Two bits are skipped for each of the 8 - maxSubLayersMinus1 remaining slots. With
            // maxSubLayersMinus1 = 2 that is 12 bits; with no sub-layers nothing is skipped.
            if (maxSubLayersMinus1 > 0) {
              expGolombReader.skipBits((8 - maxSubLayersMinus1) * 2);
            }
            expGolombReader.readUnsignedExpGolomb();
            // chroma_format_idc
            int chromaFormatIdc = expGolombReader.readUnsignedExpGolomb();
            if (chromaFormatIdc == 3) {
              expGolombReader.skipBit(); // separate_colour_plane_flag
            }
            int picWidthInLumaSamples = expGolombReader.readUnsignedExpGolomb();
            int picHeightInLumaSamples = expGolombReader.readUnsignedExpGolomb();
            int confWindowLeftOffset = 0;
            int confWindowRightOffset = 0;
            int confWindowTopOffset = 0;
            int confWindowBottomOffset = 0;
            if (expGolombReader.readBit()) { // conformance_window_flag
              confWindowLeftOffset = expGolombReader.readUnsignedExpGolomb();
              confWindowRightOffset = expGolombReader.readUnsignedExpGolomb();
              confWindowTopOffset = expGolombReader.readUnsignedExpGolomb();
              confWindowBottomOffset = expGolombReader.readUnsignedExpGolomb();
              // The offsets are counted in chroma units, so they are scaled by the subsampling:
              // format 1 doubles both directions, format 2 only the horizontal. Height 1088 with a
              // bottom offset of 4 and format 1 gives 1088 - 8 = 1080.
              int subWidthC = 1;
              int subHeightC = 1;
              if (chromaFormatIdc == 1) {
                subWidthC = 2;
                subHeightC = 2;
              } else if (chromaFormatIdc == 2) {
                subWidthC = 2;
              }
              picWidthInLumaSamples -= (confWindowLeftOffset + confWindowRightOffset) * subWidthC;
              picHeightInLumaSamples -= (confWindowTopOffset + confWindowBottomOffset) * subHeightC;
            }
            expGolombReader.readUnsignedExpGolomb();
            expGolombReader.readUnsignedExpGolomb();
            int log2MaxPicOrderCntLsbMinus4 = expGolombReader.readUnsignedExpGolomb();
            // With the flag set every sub-layer from 0 is read, otherwise only the highest one;
            // each iteration reads three values.
            int maxSubLayersMinus13 =
                expGolombReader.readBit() == true ? 0 : maxSubLayersMinus1;
            for (int i = maxSubLayersMinus13; i <= maxSubLayersMinus1; ++i) {
              /*sub_layer_max_dec_pic_buffering_minus1[i]*/
              expGolombReader.readUnsignedExpGolomb();
              /*sub_layer_max_num_reorder_pics[i]*/ expGolombReader.readUnsignedExpGolomb();
              /*sub_layer_max_latency_increase_plus1[i]*/
              expGolombReader.readUnsignedExpGolomb();
            }

            expGolombReader.readUnsignedExpGolomb(); // log2_min_luma_coding_block_size_minus3
            expGolombReader.readUnsignedExpGolomb(); // log2_diff_max_min_luma_coding_block_size
            expGolombReader.readUnsignedExpGolomb(); // log2_min_transform_block_size_minus2
            expGolombReader.readUnsignedExpGolomb(); // log2_diff_max_min_transform_block_size
            expGolombReader.readUnsignedExpGolomb(); // max_transform_hierarchy_depth_inter
            expGolombReader.readUnsignedExpGolomb(); // max_transform_hierarchy_depth_intra

            // Scaling lists are read only when both flags are set, and only to move past them.
            if (expGolombReader.readBit()
                && expGolombReader.readBit()) {
              for (int sizeId = 0; sizeId < 4; sizeId++) {
                for (int matrixId = 0; matrixId < 6; matrixId += (sizeId == 3) ? 3 : 1) {
                  if (!expGolombReader.readBit()) {
                    expGolombReader.readUnsignedExpGolomb();
                  } else {
                    // Lists hold 16 coefficients for sizeId 0 and 64 for the others, because the
                    // cap cuts 256 and 1024 down to 64. Sizes above 1 read one extra value first,
                    // and sizeId 3 visits matrix ids 0 and 3 only.
                    int coefNum = Math.min(64, 1 << (4 + (sizeId << 1)));
                    if (sizeId > 1) {
                      expGolombReader.readSignedExpGolomb();
                    }
                    for (int i = 0; i < coefNum; i++) {
                      expGolombReader.readSignedExpGolomb();
                    }
                  }
                }
              }
            }

            expGolombReader.skipBits(2); // amp_enabled_flag & sample_adaptive_offset_enabled_flag
            if (expGolombReader.readBit()) { // pcm_enabled_flag
              expGolombReader.skipBits(8); // pcm sample bit depths for luma and chroma
              expGolombReader.readUnsignedExpGolomb(); // log2_min_pcm_luma_coding_block_size_minus3
              expGolombReader.readUnsignedExpGolomb(); // log2_diff_max_min_pcm_luma_coding_block_size
              expGolombReader.skipBit(); // pcm_loop_filter_disabled_flag
            }
            int numShortTermRefPicSets = expGolombReader.readUnsignedExpGolomb();
            int interRefPicSetPredictionFlag = 0;
            int numDeltaPocs = 0;
            // A set after the first may be predicted, which reads numDeltaPocs + 1 flags taken
            // from the last explicitly coded set; only explicit sets update numDeltaPocs.
            for (int i = 0; i < numShortTermRefPicSets; i++) {
              if (i != 0) {
                interRefPicSetPredictionFlag = expGolombReader.readBit() == true ? 1 : 0;
              }
              if (interRefPicSetPredictionFlag == 1) {
                expGolombReader
                    .skipBit(); // delta_rps_sign
                expGolombReader.readUnsignedExpGolomb(); // abs_delta_rps_minus1
                for (int j = 0; j <= numDeltaPocs; j++) {
                  if (expGolombReader.readBit()) { // used_by_curr_pic_flag[j]
                    expGolombReader.skipBit(); // use_delta_flag[j]
                  }
                }
              } else {
                int numNegativePics = expGolombReader.readUnsignedExpGolomb();
                int numPositivePics = expGolombReader.readUnsignedExpGolomb();
                numDeltaPocs = numNegativePics + numPositivePics;
                for (int j = 0; j < numNegativePics; j++) {
                  expGolombReader.readUnsignedExpGolomb(); // delta_poc_s0_minus1[i]
                  expGolombReader.skipBit(); // used_by_curr_pic_s0_flag[i]
                }
                for (int j = 0; j < numPositivePics; j++) {
                  expGolombReader.readUnsignedExpGolomb(); // delta_poc_s1_minus1[i]
                  expGolombReader.skipBit(); // used_by_curr_pic_s1_flag[i]
                }
              }
            }
            if (expGolombReader.readBit()) { // long_term_ref_pics_present_flag
              int numLongTermRefPicSps = expGolombReader.readUnsignedExpGolomb();
              for (int i = 0; i < numLongTermRefPicSps; i++) {
                // Each entry is a picture order count LSB of log2MaxPicOrderCntLsbMinus4 + 4 bits
                // plus one flag bit; a stored value of 4 gives 9 bits.
                expGolombReader.skipBits(log2MaxPicOrderCntLsbMinus4 + 4 + 1);
              }
            }

            expGolombReader.skipBits(2); // sps_temporal_mvp_enable_flag & strong_intra_smoothing_enable_flag
            float pixelWidthHeightRatio = 1;
            if (expGolombReader.readBit()) { // vui_parameters_present_flag
              if (expGolombReader.readBit()) { // aspect_ratio_info_present_flag
                // Index 255 carries an explicit ratio, kept only if both parts are nonzero.
                // Indexes below 17 come from NalParser.aspectRatios, and any other index is logged
                // while the ratio stays 1.
                int aspectRatioIdc = expGolombReader.readBits(8);
                if (aspectRatioIdc == 255) {
                  int sarWidth = expGolombReader.readBits(16);
                  int sarHeight = expGolombReader.readBits(16);
                  if (sarWidth != 0 && sarHeight != 0) {
                    pixelWidthHeightRatio = (float) sarWidth / sarHeight;
                  }
                } else if (aspectRatioIdc < 17) {
                  pixelWidthHeightRatio = NalParser.aspectRatios[aspectRatioIdc];
                } else {
                  StringBuilder messageBuilder = new StringBuilder();
                  Log2.e(com.applovin.exoplayer2.e.g.s_2.c("", "", messageBuilder, aspectRatioIdc,
                      "", ""), messageBuilder.toString());
                }
              }

              if (expGolombReader.readBit()) { // overscan_info_present_flag
                expGolombReader.skipBit(); // overscan_appropriate_flag
              }

              if (expGolombReader.readBit()) { // video_signal_type_present_flag
                expGolombReader.skipBits(4); // video_format & video_full_range_flag
                if (expGolombReader.readBit()) { // colour_description_present_flag
                  expGolombReader.skipBits(24);
                }
              }

              if (expGolombReader.readBit()) { // chroma_loc_info_present_flag
                expGolombReader.readUnsignedExpGolomb(); // chroma_sample_loc_type_top_field
                expGolombReader.readUnsignedExpGolomb(); // chroma_sample_loc_type_bottom_field
              }

              expGolombReader.skipBit(); // neutral_chroma_indication_flag

              if (expGolombReader.readBit()) { // field_seq_flag
                // With field_seq_flag set, the coded height is doubled.
                picHeightInLumaSamples *= 2;
              }
            }
            String codecs;

            codecs = CodecConfig.buildCodecString(generalProfileSpace, generalTierFlag, generalProfileIdc, generalProfileCompatibilityFlags, constraintBytes, generalLevelIdc);

            FormatBuilder formatBuilder = new FormatBuilder();
            formatBuilder.id = containerId;
            formatBuilder.sampleMimeType = MessageBuilder.build("", "");
            formatBuilder.codecs = codecs;
            formatBuilder.width = picWidthInLumaSamples;
            formatBuilder.height = picHeightInLumaSamples;
            formatBuilder.pixelAspectRatio = pixelWidthHeightRatio;
            formatBuilder.initializationData = Collections.singletonList(data1);
            output.format(new MediaFormat2(formatBuilder));
            // Set once; afterwards the first three buffers are never rolled back, started or
            // appended to again.
            this.hasOutputFormat = true;
          }
        }

        // Unescape and process the SEI NAL unit.
        if (idrBuffer.rollback(zeroBytesWrittenBeforeStartOfNalUnit)) {
          // The unit is unescaped in place, its first 5 bytes are skipped, and the rest is
          // dispatched with the PES time read at this boundary.
          int unescapedLength = NalParser.removeEmulationPrevention(idrBuffer.data,
              idrBuffer.position);
          seiBuffer.setData(this.idrBuffer.data, unescapedLength);
          seiBuffer.skipBytes(4 + 1);
          trackIdGenerator.dispatch(pesTimeUs, seiBuffer);
        }

        if (nonIdrBuffer.rollback(zeroBytesWrittenBeforeStartOfNalUnit)) {
          int unescapedLength =
              NalParser.removeEmulationPrevention(
                  nonIdrBuffer.data, nonIdrBuffer.position);
          seiBuffer.setData(this.nonIdrBuffer.data, unescapedLength);
          seiBuffer.skipBytes(4 + 1);
          trackIdGenerator.dispatch(pesTimeUs, seiBuffer);
        }

        // This unit's position and time are saved and the slice flags cleared, so the next
        // boundary can turn them into a sample start.
        long pesTimeUsCopy = this.pesTimeUs;
        sampleReader = this.sampleReader;
        boolean hasOutputFormatCopy = this.hasOutputFormat;
        sampleReader.started = false;
        sampleReader.ended = false;
        sampleReader.lastTimestamp = pesTimeUsCopy;
        sampleReader.sampleCount = 0;
        sampleReader.bufferStart = absolutePosition;

        boolean lookingForFirstSliceFlag = false;
        // Every type from 32 up, except 40, ends a sample that is still open, emitting it first if
        // a format exists, so those units go into the next sample.
        if (nalType >= 32) {
          if (nalType != 40) {
            if (sampleReader.closed && !sampleReader.flushed) {
              if (hasOutputFormatCopy) {
                sampleReader.emitPending(bytesWrittenPastPosition);
              }
              sampleReader.closed = false;
            }
            // Types 32 to 35 and 39 set flushed; ended is set only by the first unit of such a
            // run.
            if (nalType <= 35 || nalType == 39) {
              sampleReader.ended = !sampleReader.flushed;
              sampleReader.flushed = true;
            }
          }
        }

        // Types 16 to 21 set hasPending, which a later boundary turns into the sample's key-frame
        // flag. Those types and types up to 9 set keyFrameFlag, so feedData checks this unit's
        // slice header byte.
        sampleReader.hasPending = lookingForFirstSliceFlag = nalType >= 16 && nalType <= 21;
        sampleReader.keyFrameFlag = lookingForFirstSliceFlag || nalType <= 9;

        // start runs on the first three buffers only while no format exists, matching the appends
        // in feedData.
        if (!this.hasOutputFormat) {
          spsBuffer.start(nalType);
          ppsBuffer.start(nalType);
          sei.start(nalType);
        }

        idrBuffer.start(nalType);
        nonIdrBuffer.start(nalType);
      }
    }
  }

  /**
   * Feeds the current unit's bytes in [offset, limit) to every active buffer. While keyFrameFlag
   * is set, it also looks for the byte that decides started.
   */
  @RequiresNonNull("sampleReader")
  public final void feedData(byte[] data, int offset, int limit) {
    SampleTracker sampleReader = this.sampleReader;
    boolean lookingForIntraSampleDataFlag;
    if (sampleReader.keyFrameFlag) {
      // The tested byte is the unit's third byte, counting bytes fed by earlier calls through
      // sampleCount. A call that fed 1 byte leaves sampleCount at 1, so the next call at offset 0
      // tests data[1]. The top bit of that byte becomes started.
      int headerOffset = offset + 2 - sampleReader.sampleCount;
      if (headerOffset < limit) {
        lookingForIntraSampleDataFlag = (data[headerOffset] & 0x80) != 0;
        sampleReader.keyFrameFlag = false;
        sampleReader.started = lookingForIntraSampleDataFlag;
      } else {
        sampleReader.sampleCount += (limit - offset);
      }
    }
    // Parameter set buffers are only filled until the format has been output.
    if (!hasOutputFormat) {
      spsBuffer.append(data, offset,
          limit);
      ppsBuffer.append(data, offset,
          limit);
      sei.append(data, offset,
          limit);
    }
    // The buffers tagged 39 and 40 are always fed, because they are parsed for every unit, not
    // only before the format exists.
    idrBuffer.append(data, offset, limit);
    nonIdrBuffer.append(data, offset, limit);
  }
}
