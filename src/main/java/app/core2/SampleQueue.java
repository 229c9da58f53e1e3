/*
 * Byte queue for media samples, kept as a linked list of SampleBlocks over absolute byte
 * positions, each backed by a pooled DataBlock from a shared BlockAllocator. prepareWrite makes
 * sure the write block has storage and reports how much fits, releaseUpTo returns consumed leading
 * blocks to the pool, and resetQueue returns them all. The static read helpers copy byte ranges
 * that may span blocks, and readSample uses them to parse encryption data and size prefixes before
 * copying a sample into a decoder input buffer. Pool state changes only while holding the
 * allocator's lock.
 */
package app.core2;

import android.media.MediaCodec;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class SampleQueue {
    /**
     * Absolute count of bytes written since the last reset; prepareWrite compares it with the
     * write block's end to size the next write.
     */
    public long totalBytesWritten;
    public final BlockAllocator allocator;
    public final ByteReader scratch;
    /**
     * First block still holding data; releaseUpTo advances it, and readBlock must never point
     * before it.
     */
    public SampleBlock firstBlock;
    public SampleBlock readBlock;
    public SampleBlock writeBlock;
    public Object currentSession;
    public MediaFormat2 sessionFormat;

    /**
     * All three block pointers start on one empty block at position 0 that has no storage until
     * prepareWrite first runs.
     */
    public SampleQueue(BlockAllocator blockAllocator) {
        this.allocator = blockAllocator;
        this.scratch = new ByteReader(32);
        SampleBlock sampleBlock = new SampleBlock(0L);
        this.firstBlock = sampleBlock;
        this.readBlock = sampleBlock;
        this.writeBlock = sampleBlock;
    }

    /** Hands every block back to the allocator and starts the queue over, empty. */
    public final void resetQueue() {
        // Stops at the first block without storage, which is the unallocated tail after the last
        // written block.
        for (SampleBlock block = this.firstBlock; block != null && block.allocation != null; block = block.next) {
            BlockAllocator blockAllocator = this.allocator;
            // Each allocation goes back onto the pool stack, and notifyAll wakes any thread
            // waiting on the allocator for a free block.
            synchronized (blockAllocator) {
                blockAllocator.blocks[blockAllocator.blockCount++] = block.allocation;
                blockAllocator.allocatedBlocks--;
                blockAllocator.notifyAll();
            }
            block.allocation = null;
        }
        // A fresh block at position 0 replaces the old list, so later positions again count from
        // zero.
        SampleBlock sampleBlock = new SampleBlock(0L);
        this.firstBlock = sampleBlock;
        this.readBlock = sampleBlock;
        this.writeBlock = sampleBlock;
        this.totalBytesWritten = 0L;
        this.allocator.trim();
    }

    public final void releaseUpTo(long j) {
        // A position of -1 means nothing to release.
        if (j != -1) {
            // Frees every leading block that ends at or before j; for example with blocks covering
            // 0 to 65536 and 65536 to 131072, j of 70000 frees only the first.
            while (j >= this.firstBlock.endPosition) {
                BlockAllocator blockAllocator = this.allocator;
                DataBlock dataBlock = this.firstBlock.allocation;
                synchronized (blockAllocator) {
                    DataBlock[] dataBlockArr = blockAllocator.blocks;
                    int i = blockAllocator.blockCount;
                    blockAllocator.blockCount = i + 1;
                    dataBlockArr[i] = dataBlock;
                    blockAllocator.allocatedBlocks--;
                    blockAllocator.notifyAll();
                }
                this.firstBlock.allocation = null;
                SampleBlock sampleBlock = this.firstBlock;
                this.firstBlock = sampleBlock.next;
                sampleBlock.next = null;
            }
            // Moves the read pointer forward if its block was just released, so reads never touch
            // returned storage.
            if (this.readBlock.startPosition < this.firstBlock.startPosition) {
                this.readBlock = this.firstBlock;
            }
        }
    }

    /**
     * Gives the write block storage if it has none and links a new empty block after it, then
     * returns how many of i bytes fit before the block ends. It leaves writeBlock and
     * totalBytesWritten unchanged.
     */
    public final int prepareWrite(int i) {
        SampleBlock current = this.writeBlock;
        if (current.allocation == null) {
            BlockAllocator blockAllocator = this.allocator;
            DataBlock dataBlock;
            synchronized (blockAllocator) {
                blockAllocator.allocatedBlocks++;
                // Reuses the most recently returned block when the pool has one, clearing its slot
                // in the pool array.
                if (blockAllocator.blockCount > 0) {
                    DataBlock[] dataBlockArr = blockAllocator.blocks;
                    int i2 = blockAllocator.blockCount - 1;
                    blockAllocator.blockCount = i2;
                    dataBlock = dataBlockArr[i2];
                    Objects.requireNonNull(dataBlock);
                    dataBlockArr[i2] = null;
                } else {
                    // Fresh blocks are 65536 bytes.
                    dataBlock = new DataBlock(new byte[65536]);
                    int length = blockAllocator.blocks.length;
                    // The pool array doubles once allocated blocks outnumber its slots, because
                    // releases push without a bounds check and every allocated block must fit when
                    // all come back; for example 17 allocated with 16 slots grows it to 32.
                    if (blockAllocator.allocatedBlocks > length) {
                        blockAllocator.blocks = Arrays.copyOf(blockAllocator.blocks, length + length);
                    }
                }
            }
            // The next block starts where this one ends, keeping the list's positions contiguous.
            SampleBlock sampleBlock = new SampleBlock(this.writeBlock.endPosition);
            current.allocation = dataBlock;
            current.next = sampleBlock;
        }
        // For example an end of 65536 with 65000 bytes written caps a request of 1000 at 536.
        return Math.min(i, (int) (this.writeBlock.endPosition - this.totalBytesWritten));
    }

    /**
     * Copies i bytes starting at absolute position j, first skipping blocks that end at or before
     * j. Returns the block holding the next unread byte, so a caller can continue from there
     * without scanning from the list's start.
     */
    public static SampleBlock readToBuffer(SampleBlock sampleBlock, long j, ByteBuffer byteBuffer, int i) {
        while (j >= sampleBlock.endPosition) {
            sampleBlock = sampleBlock.next;
        }
        while (i > 0) {
            // Each chunk stops at the current block's end; for example 10 bytes with 4 left in the
            // block copies 4, then 6 from the next block.
            int min = Math.min(i, (int) (sampleBlock.endPosition - j));
            byteBuffer.put(sampleBlock.allocation.data, sampleBlock.offsetOf(j), min);
            i -= min;
            j += (long) min;
            if (j == sampleBlock.endPosition) {
                sampleBlock = sampleBlock.next;
            }
        }
        return sampleBlock;
    }

    /**
     * Same walk as readToBuffer, but fills a byte array from index 0 and returns the block where
     * reading stopped.
     */
    public static SampleBlock readToArray(SampleBlock sampleBlock, long j, byte[] bArr, int i) {
        while (j >= sampleBlock.endPosition) {
            sampleBlock = sampleBlock.next;
        }
        int i2 = i;
        while (i2 > 0) {
            int min = Math.min(i2, (int) (sampleBlock.endPosition - j));
            // i minus i2 is the count already copied, so each chunk lands right after the previous
            // one in bArr.
            System.arraycopy(sampleBlock.allocation.data, sampleBlock.offsetOf(j), bArr, i - i2, min);
            i2 -= min;
            j += (long) min;
            if (j == sampleBlock.endPosition) {
                sampleBlock = sampleBlock.next;
            }
        }
        return sampleBlock;
    }

    public static SampleBlock readSample(SampleBlock sampleBlock, SampleBuffer decoderInput, PendingEntry entry, ByteReader byteReader) {
        // Encrypted sample: signal byte, IV and optional subsample layout precede the data.
        if (decoderInput.hasFlag(1073741824)) {
            // j walks an absolute position through the encryption header; the entry's offset and
            // size are updated only once the whole header is read.
            long j = entry.offset;
            int subSampleCount = 1;
            byteReader.reset(1);
            SampleBlock current = readToArray(sampleBlock, j, byteReader.data, 1);
            j++;
            byte signalByte = byteReader.data[0];
            // High bit flags subsample encryption and the low seven bits give the IV length; for
            // example 0x88 means subsamples with an 8-byte IV.
            boolean subsampleEncryption = (signalByte & 0x80) != 0;
            int ivSize = signalByte & 0x7f;
            CryptoInfo cryptoInfo = decoderInput.cryptoInfo;
            // The IV array is reused and zeroed, so an IV shorter than 16 bytes leaves trailing
            // zero bytes.
            if (cryptoInfo.iv == null) {
                cryptoInfo.iv = new byte[16];
            } else {
                Arrays.fill(cryptoInfo.iv, (byte) 0);
            }
            current = readToArray(current, j, cryptoInfo.iv, ivSize);
            j += (long) ivSize;
            // Without subsample encryption the count stays at 1, covering the whole sample.
            if (subsampleEncryption) {
                byteReader.reset(2);
                current = readToArray(current, j, byteReader.data, 2);
                j += 2;
                subSampleCount = byteReader.readUnsignedShort();
            }
            int[] iArr = cryptoInfo.clearDataSizes;
            // Size arrays are reused when large enough and replaced only when too short for this
            // sample's count.
            if (iArr == null || iArr.length < subSampleCount) {
                iArr = new int[subSampleCount];
            }
            int[] iArr2 = cryptoInfo.encryptedDataSizes;
            if (iArr2 == null || iArr2.length < subSampleCount) {
                iArr2 = new int[subSampleCount];
            }
            if (subsampleEncryption) {
                // Each subsample entry takes 6 bytes, a 2-byte clear size then a 4-byte encrypted
                // size; for example 2 subsamples read 12 bytes.
                int layoutSize = subSampleCount * 6;
                byteReader.reset(layoutSize);
                current = readToArray(current, j, byteReader.data, layoutSize);
                j += (long) layoutSize;
                byteReader.setPosition(0);
                for (int index = 0; index < subSampleCount; index++) {
                    iArr[index] = byteReader.readUnsignedShort();
                    iArr2[index] = byteReader.readInt();
                }
            } else {
                // One region with no clear bytes and the rest of the entry encrypted; for example
                // an entry of 1000 bytes with a 9-byte header gives 991 encrypted bytes.
                iArr[0] = 0;
                iArr2[0] = entry.size - ((int) (j - entry.offset));
            }
            // Key, mode and block pattern come from the entry's stored crypto data and go into
            // both this queue's CryptoInfo and the platform MediaCodec.CryptoInfo.
            ByteArrayKey2 cryptoData = entry.cryptoData;
            int sdkVersion = MediaUtil.SDK_VERSION;
            byte[] key = cryptoData.salt;
            byte[] iv = cryptoInfo.iv;
            int mode = cryptoData.version;
            int encryptedBlocks = cryptoData.iterations;
            int clearBlocks = cryptoData.length;
            cryptoInfo.subSampleCount = subSampleCount;
            cryptoInfo.clearDataSizes = iArr;
            cryptoInfo.encryptedDataSizes = iArr2;
            cryptoInfo.key = key;
            cryptoInfo.iv = iv;
            cryptoInfo.mode = mode;
            cryptoInfo.encryptedBlocks = encryptedBlocks;
            cryptoInfo.clearBlocks = clearBlocks;
            sampleBlock = current;
            MediaCodec.CryptoInfo frameworkInfo = cryptoInfo.frameworkInfo;
            frameworkInfo.numSubSamples = subSampleCount;
            frameworkInfo.numBytesOfClearData = iArr;
            frameworkInfo.numBytesOfEncryptedData = iArr2;
            frameworkInfo.key = key;
            frameworkInfo.iv = iv;
            frameworkInfo.mode = mode;
            // The platform encryption pattern exists only from API level 24, so it is applied only
            // there.
            if (sdkVersion >= 24) {
                CryptoInfoHolder patternHolder = cryptoInfo.patternHolder;
                Objects.requireNonNull(patternHolder);
                CryptoInfoHolder.apply(patternHolder, encryptedBlocks, clearBlocks);
            }
            // The header bytes read are removed from the entry, so the steps below see only sample
            // payload.
            long entryOffset = entry.offset;
            int bytesRead = (int) (j - entryOffset);
            entry.offset = entryOffset + bytesRead;
            entry.size -= bytesRead;
        }
        SampleBlock sampleBlock2;
        // Sample data is preceded by a 4-byte size and followed by supplemental data.
        if (decoderInput.hasFlag(268435456)) {
            // The 4-byte prefix gives the main sample's length; the bytes after it up to the
            // entry's end become supplemental data.
            byteReader.reset(4);
            SampleBlock sizeBlock = readToArray(sampleBlock, entry.offset, byteReader.data, 4);
            int sampleSize = byteReader.readInt();
            entry.offset += 4;
            entry.size -= 4;
            decoderInput.ensureCapacity(sampleSize);
            SampleBlock dataBlock = readToBuffer(sizeBlock, entry.offset, decoderInput.data, sampleSize);
            entry.offset += (long) sampleSize;
            // For example an entry of 1500 bytes with a prefix of 1000 leaves 1496, of which 1000
            // go to data and 496 to supplemental data.
            int remaining = entry.size - sampleSize;
            entry.size = remaining;
            Buffer supplemental = decoderInput.supplementalData;
            // The supplemental buffer is cleared and reused when large enough, otherwise replaced
            // by one of exactly the needed size.
            if (supplemental != null && supplemental.capacity() >= remaining) {
                ((Buffer) decoderInput.supplementalData).clear();
            } else {
                decoderInput.supplementalData = ByteBuffer.allocate(remaining);
            }
            sampleBlock2 = readToBuffer(dataBlock, entry.offset, decoderInput.supplementalData, entry.size);
        } else {
            // Without a size prefix the whole remaining entry is copied into the main data buffer.
            decoderInput.ensureCapacity(entry.size);
            sampleBlock2 = readToBuffer(sampleBlock, entry.offset, decoderInput.data, entry.size);
        }
        return sampleBlock2;
    }
}
