/*
 * Two string helpers. One computes a 32-bit hash of a string's encoded bytes, following
 * MurmurHash3's x86 32-bit scheme with seed 0. The other splits text into word tokens: each CJK,
 * kana or hangul letter becomes a token of its own, and runs of letters, digits and marks form
 * words.
 */
package app.core2;

import app.strings.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class TextUtil {
    public static int murmur3Hash(String str) {
        byte[] array;
        try {
            // If the named charset is unsupported, the platform default charset is used, so the
            // hash can then differ between platforms.
            array = str.getBytes(StringDecoder.decode("", ""));
        } catch (UnsupportedEncodingException unused) {
            array = str.getBytes();
        }
        int length = array.length;
        // The length is split into whole 4-byte blocks plus 0 to 3 tail bytes; for 7 bytes,
        // blockEnd is 4 and tail is 3.
        int tail = length & 3;
        int blockEnd = length & (-4);
        int hash = 0;
        for (int offset = 0; offset < blockEnd; offset += 4) {
            // Bytes are read little-endian. The top byte needs no mask, because shifting by 24
            // pushes its sign-extension bits out.
            int block = ((array[offset] & 255) | ((array[offset + 1] & 255) << 8) | ((array[offset + 2] & 255) << 16) | (array[offset + 3] << 24)) * (-862048943);
            hash = (((block << 15) | (block >>> 17)) * 461845907) ^ hash;
            // Rotating left by 13, multiplying by 5 and adding a constant mixes each block into
            // the running hash; all arithmetic wraps silently.
            hash = (((hash << 13) | (hash >>> 19)) * 5) + (-430675100);
        }
        int result = hash;
        int rest;
        // Tail bytes are packed little-endian and mixed into the result without the per-block
        // rotate-and-add step.
        if (tail != 1) {
            if (tail != 2) {
                if (tail == 3) {
                    rest = ((((array[blockEnd + 2] & 255) << 16) | ((array[blockEnd + 1] & 255) << 8)) | (array[blockEnd] & 255)) * (-862048943);
                    result ^= ((rest >>> 17) | (rest << 15)) * 461845907;
                }
            } else {
                rest = ((array[blockEnd] & 255) | ((array[blockEnd + 1] & 255) << 8)) * (-862048943);
                result ^= ((rest >>> 17) | (rest << 15)) * 461845907;
            }
        } else {
            rest = (array[blockEnd] & 255) * (-862048943);
            result ^= ((rest >>> 17) | (rest << 15)) * 461845907;
        }
        // The byte length is folded in before the final avalanche shifts and multiplies. An empty
        // string hashes to 0, since every step keeps 0.
        int mixed = result ^ length;
        int mixed2 = (mixed ^ (mixed >>> 16)) * (-2048144789);
        int mixed3 = (mixed2 ^ (mixed2 >>> 13)) * (-1028477387);
        return mixed3 ^ (mixed3 >>> 16);
    }

    /**
     * Returns null for null input. When the flag is true, an apostrophe counts as part of a word,
     * so "don't" stays one token; when it is false, "don't" splits into "don" and "t".
     */
    public static String[] splitWords(String input, boolean considerApostropheAsWordBoundary) {
        if (input == null) {
            return null;
        }
        ArrayList tokens = new ArrayList();
        char[] charArray = input.toCharArray();
        int length = input.length();
        int pos = 0;
        int inWord = 0;
        int wordStart = 0;
        int charCount;
        for (; pos < length; pos += charCount) {
            // Iteration is by code point, so a surrogate pair advances pos by 2, while substrings
            // still use char offsets.
            int codePointAt = Character.codePointAt(charArray, pos);
            charCount = Character.charCount(codePointAt);
            // Leaving this block, by break or by reaching its end, clears inWord; the continue
            // statements skip that and keep the word open. For "ab漢c" the tokens are "ab", "漢" and
            // "c".
            endWord: {
                if (Character.isLetter(codePointAt)) {
                    Character.UnicodeBlock block = Character.UnicodeBlock.of(codePointAt);
                    // The two numeric ranges are U+FF66–U+FF9D and U+FFA1–U+FFDC, the halfwidth
                    // katakana and hangul letters.
                    if (block.equals(Character.UnicodeBlock.BOPOMOFO)
                            || block.equals(Character.UnicodeBlock.BOPOMOFO_EXTENDED)
                            || block.equals(Character.UnicodeBlock.CJK_COMPATIBILITY)
                            || block.equals(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS)
                            || block.equals(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT)
                            || block.equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)
                            || block.equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A)
                            || block.equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B)
                            || block.equals(Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS)
                            || block.equals(Character.UnicodeBlock.HANGUL_JAMO)
                            || block.equals(Character.UnicodeBlock.HANGUL_SYLLABLES)
                            || block.equals(Character.UnicodeBlock.HIRAGANA)
                            || block.equals(Character.UnicodeBlock.KATAKANA)
                            || block.equals(Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS)
                            || codePointAt >= 65382 && codePointAt <= 65437
                            || codePointAt >= 65441 && codePointAt <= 65500) {
                        // Each CJK, kana or hangul character becomes a token of its own
                        if (inWord != 0) {
                            tokens.add(new String(charArray, wordStart, pos - wordStart));
                        }
                        tokens.add(new String(charArray, pos, charCount));
                        break endWord;
                    }
                }
                // Types 6 and 8 are NON_SPACING_MARK and COMBINING_SPACING_MARK, so combining
                // marks stay inside the word they follow.
                if (Character.isLetterOrDigit(codePointAt) || Character.getType(codePointAt) == 6
                        || Character.getType(codePointAt) == 8) {
                    if (1 != inWord) {
                        wordStart = pos;
                    }
                    inWord = 1;
                    continue;
                }
                if (considerApostropheAsWordBoundary && Character.charCount(codePointAt) == 1 && Character.toChars(codePointAt)[0] == '\'') {
                    if (1 != inWord) {
                        wordStart = pos;
                    }
                    inWord = 1;
                    continue;
                }
                // A separator with no open word is simply skipped.
                if (inWord == 0) {
                    continue;
                }
                tokens.add(new String(charArray, wordStart, pos - wordStart));
            }
            inWord = 0;
        }
        // Flushes a word that runs to the end of the input, which the loop itself never emits.
        if (inWord != 0) {
            tokens.add(new String(charArray, wordStart, pos - wordStart));
        }
        return (String[]) tokens.toArray(new String[tokens.size()]);
    }
}
