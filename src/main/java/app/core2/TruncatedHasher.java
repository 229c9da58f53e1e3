package app.core2;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.annotation.ParametersAreNonnullByDefault;

import strings.MessageBuilder;

@ParametersAreNonnullByDefault
public final class TruncatedHasher extends DigestHolder {

  public final int bitLength;

  public MessageDigest digest;
  public final int digestLength;

  public TruncatedHasher(int bitLength) {
    this.digestLength = (bitLength >> 3) + ((bitLength & 0x7) > 0 ? 1 : 0);
    this.bitLength = bitLength;
  }

  public final byte[] computeHash(String input) {
    synchronized (lock) {
      digest = getDigest();
      if (digest == null) {
        return new byte[0];
      }
      digest.reset();
      digest.update(input.getBytes(Charset.forName(MessageBuilder.decode("", ""))));
      byte[] digestBytes = digest.digest();

      int len = digestBytes.length > digestLength ? digestLength : digestBytes.length;
      byte[] bytes = new byte[len];
      System.arraycopy(digestBytes, 0, bytes, 0, len);

      // If the bit length isn't a multiple of 8, we need to trim the last byte accordingly.
      if ((bitLength & 0x7) > 0) {
        // Read the copied bytes as one long.
        long lastBits = 0;
        for (int i = 0; i < len; i++) {
          if (i > 0) {
            lastBits <<= 8;
          }
          lastBits += bytes[i] & 0xFF;
        }

        // Drop the surplus low bits.
        lastBits >>>= 8 - (bitLength & 0x7);

        // Write the shifted value back into the bytes array.
        for (int i = digestLength; --i >= 0; lastBits >>>= 8) {
          bytes[i] = (byte) (lastBits & 0xFF);
        }
      }
      return bytes;
    }
  }
}
