package app.core2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidKeyException;

/** A ChaCha20-family stream cipher over a 256-bit key; subclasses set the nonce size and build each block. */
public abstract class ChaChaBase {
    /** The key as eight little-endian words. */
    public final int[] state;
    public final int initialCounter;

    public ChaChaBase(byte[] key, int initialCounter) throws InvalidKeyException {
        if (key.length != 32) {
            throw new InvalidKeyException("The key length in bytes must be 32.");
        }
        this.state = new int[8];
        ByteBuffer.wrap(key).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(this.state);
        this.initialCounter = initialCounter;
    }

    /** The nonce size in bytes. */
    public abstract int getKeySize();

    /** The initial state for the block numbered {@code blockCount} under the nonce words {@code nonce}. */
    public abstract int[] generateBlock(int[] nonce, int blockCount);
}
