/*
 * Converts Java UTF-16 text to UTF-8. encodedLength counts the bytes a CharSequence needs, and
 * encodeUtf8 writes those bytes into an array region and returns the next free position. Both
 * throw Utf8Guard for an unpaired surrogate. partialCharacterAt packs the trailing bytes of an
 * incomplete sequence into one int, and isWellFormed passes byte validation to the processor built
 * when the class loads.
 */
package app.expr;

import app.text.StringDecoder;

public final class Utf8Codec
{
    
    public static final EmptyExpression processor;

    // Packs the bytes of an unfinished multi-byte sequence into one int, or returns -1 if they cannot begin one.
    public static int partialCharacterAt(byte bytes[], int index, int limit)
    {
        // The byte just before index is the lead byte, and limit - index is how many bytes follow
        // it; only 0, 1 or 2 are allowed, and any other count hits the AssertionError.
        int leadByte = bytes[index - 1];
        byte secondByte;
        byte thirdByte;
        switch(limit - index){
            case 0: // '\0'
                if(leadByte <= -12)
                {
                    return leadByte;
                }
                break;

            case 1: // '\001'
                secondByte = bytes[index];
                // As signed bytes, continuation bytes 0x80 to 0xBF are exactly the values at or
                // below -65.
                if(leadByte <= -12 && secondByte <= -65)
                {
                    return leadByte ^ secondByte << 8;
                }
                break;

            case 2: // '\002'
                secondByte = bytes[index];
                thirdByte = bytes[index + 1];
                if(leadByte <= -12 && secondByte <= -65 && thirdByte <= -65)
                {
                    return leadByte ^ secondByte << 8 ^ thirdByte << 16;
                }
                break;

            default:
                throw new AssertionError();
        }
        return -1;
    }

    public static int encodeUtf8(CharSequence sequence, byte bytes[], int offset, int length)
    {
        int charCount = sequence.length();
        int limit = length + offset;
        int i;
        // Fast path: copies leading ASCII chars at one byte each until a wider char appears or
        // room runs out; if every char is ASCII, the end position is returned at once.
        for(i = 0; i < charCount; i++)
        {
            int position = i + offset;
            if(position >= limit)
            {
                break;
            }
            char ch = sequence.charAt(i);
            if(ch >= '\u0080')
            {
                break;
            }
            bytes[position] = (byte)ch;
        }

        if(i == charCount)
        {
            return offset + charCount;
        }
        int position = offset + i;
        for(; i < charCount; i++)
        {
            char ch = sequence.charAt(i);
            if(ch < '\u0080' && position < limit)
            {
                bytes[position++] = (byte)ch;
                continue;
            }
            if(ch < '\u0800' && position <= limit - 2)
            {
                // The byte cast keeps only the low 8 bits, so 0x3c0 supplies the 0xC0 lead marker;
                // for example, U+00E9 becomes 0xC3 then 0xA9.
                bytes[position++] = (byte)(0x3c0 | ch >>> 6);
                bytes[position++] = (byte)(0x80 | ch & 0x3f);
                continue;
            }
            // A position above limit - 3 can never also be at or below limit - 4, so the four-byte
            // branch below runs only for surrogates.
            if(ch >= '\uD800' && ch <= '\uDFFF' || position > limit - 3)
            {
                if(position <= limit - 4)
                {
                    int next = i + 1;
                    if(next != sequence.length())
                    {
                        char low = sequence.charAt(next);
                        if(Character.isSurrogatePair(ch, low))
                        {
                            int codePoint = Character.toCodePoint(ch, low);
                            bytes[position++] = (byte)(0xf0 | codePoint >>> 18);
                            bytes[position++] = (byte)(0x80 | 0x3f & codePoint >>> 12);
                            bytes[position++] = (byte)(0x80 | 0x3f & codePoint >>> 6);
                            bytes[position++] = (byte)(0x80 | codePoint & 0x3f);
                            i = next;
                            continue;
                        }
                        i = next;
                    }
                    // A high surrogate with no valid partner is reported as Utf8Guard, with a char
                    // index and the char count.
                    throw new Utf8Guard(--i, charCount);
                }
                // Without room for four bytes, an unpaired surrogate is still reported as
                // Utf8Guard; otherwise the char simply did not fit, and the message names the char
                // and the position.
                if(ch >= '\uD800' && ch <= '\uDFFF')
                {
                    int next = i + 1;
                    if(next == sequence.length() || !Character.isSurrogatePair(ch, sequence.charAt(next)))
                    {
                        throw new Utf8Guard(i, charCount);
                    }
                }
                throw new ArrayIndexOutOfBoundsException(StringDecoder.decode("", "")
                    + ch + StringDecoder.decode("", "") + position);
            }
            // Remaining non-surrogate chars from U+0800 take three bytes, and 0x1e0 truncates to
            // the 0xE0 marker; for example, U+20AC becomes 0xE2 0x82 0xAC.
            bytes[position++] = (byte)(0x1e0 | ch >>> 12);
            bytes[position++] = (byte)(0x80 | 0x3f & ch >>> 6);
            bytes[position++] = (byte)(0x80 | ch & 0x3f);
        }

        return position;
    }

    public static int encodedLength(CharSequence sequence)
    {
        int charCount = sequence.length();
        int extra = 0;
        int i;
        for(i = 0; i < charCount && sequence.charAt(i) < '\u0080'; i++) { }
        int total = charCount;
        while(i < charCount)
        {
            char ch = sequence.charAt(i);
            if(ch < '\u0800')
            {
                // (127 - ch) >>> 31 is 1 only when ch > 127, which adds the second byte of a
                // two-byte char; ch = 233 gives -106, whose sign bit yields 1.
                total += 127 - ch >>> 31;
                i++;
                continue;
            }
            // From the first char at or above U+0800, this inner loop counts the rest of the text,
            // and the outer loop then ends through break.
            int totalChars = sequence.length();
            for(; i < totalChars; i++)
            {
                char current = sequence.charAt(i);
                if(current < '\u0800')
                {
                    extra += 127 - current >>> 31;
                } else
                {
                    // A three-byte char adds 2. A surrogate pair adds 2 for the high half and
                    // skips the low half, giving 4 bytes for the pair.
                    extra += 2;
                    if(current >= '\uD800' && current <= '\uDFFF')
                    {
                        // When no valid pair starts here, codePointAt returns the lone surrogate
                        // itself, which is below 65536.
                        if(Character.codePointAt(sequence, i) < 65536)
                        {
                            throw new Utf8Guard(i, totalChars);
                        }
                        i++;
                    }
                }
            }
            total += extra;
            break;
        }
        // A total below the char count means the int sum wrapped around.
        if(total < charCount)
        {
            // Adding 2^32 in the message shows the wrapped sum as an unwrapped count.
            throw new IllegalArgumentException(StringDecoder.decode("", "") + (total + 0x100000000L));
        }
        return total;
    }

    public static boolean isWellFormed(byte bytes[], int index, int limit)
    {
        return processor.isValidUtf8(bytes, index, limit);
    }

    static 
    {
        if(UnsafeAccess.supported && UnsafeAccess.enabled)
        {
            int offset = MemoryClassHolder.MEMORY_OFFSET;
        }
        processor = new EmptyExpression();
    }
}
