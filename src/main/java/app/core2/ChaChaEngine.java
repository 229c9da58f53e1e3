/*
 * Builds the starting ChaCha state for one block with an XChaCha-style construction that takes six
 * 32-bit nonce words. The first four words are mixed with the base's key state through
 * ChaChaCore.rounds to derive a subkey. The new state uses that subkey, the block counter and the
 * last two nonce words.
 */
package app.core2;

import app.strings.StringTable;

import java.security.InvalidKeyException;
import java.util.Arrays;

/**
 * Implementation of the XChaCha20 stream cipher construction.
 */
public final class ChaChaEngine extends ChaChaBase {

    public ChaChaEngine(byte[] key, int version) throws InvalidKeyException {
        super(key, version);
    }

    @Override
    public int getKeySize() {
        return 24;
    }

    @Override
    public int[] generateBlock(int[] keyWords, int blockCount) {
        // Exactly six words are required; the error message reports the bit length, for example 4
        // words gives 128.
        if (keyWords.length != 6) {
            throw new IllegalArgumentException(String.format(StringTable.decode("", ""), keyWords.length * 32));
        }

        int[] block = new int[16];

        // Derive a subkey from the key and the first four nonce words
        int[] xchacha_key = state;

        int[] xchacha_working_state = new int[16];
        ChaChaCore.initState(xchacha_working_state, xchacha_key);

        xchacha_working_state[12] = keyWords[0];
        xchacha_working_state[13] = keyWords[1];
        xchacha_working_state[14] = keyWords[2];
        xchacha_working_state[15] = keyWords[3];

        // Words 12–15 of the working state hold the first four nonce words when the rounds run.
        ChaChaCore.rounds(xchacha_working_state);

        // Moves words 12–15 next to words 0–3, so copyOf(…, 8) takes words 0–3 and 12–15 as the
        // subkey.
        xchacha_working_state[4] = xchacha_working_state[12];
        xchacha_working_state[5] = xchacha_working_state[13];
        xchacha_working_state[6] = xchacha_working_state[14];
        xchacha_working_state[7] = xchacha_working_state[15];

        int[] new_key = Arrays.copyOf(xchacha_working_state, 8);
        ChaChaCore.initState(block, new_key);
        
        // Word 12 holds the block counter and word 13 is zero; the last two nonce words fill words
        // 14 and 15.
        block[12] = blockCount;
        block[13] = 0;

        block[14] = keyWords[4];
        block[15] = keyWords[5];

        return block;
    }
}
