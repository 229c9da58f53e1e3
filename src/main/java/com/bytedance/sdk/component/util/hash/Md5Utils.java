/*
 * Hashes a string with a message digest and renders the digest as lowercase hexadecimal, two
 * characters per byte with the high nibble first.
 */
package com.bytedance.sdk.component.util.hash;

import java.security.MessageDigest;

public class Md5Utils {

   public static String md5(String value) {
      try {
         // Null or empty input, and any failure while hashing, return null instead of throwing, so
         // callers must handle null.
         if(value == null || value.length() == 0){
            return null;
         }
         MessageDigest digest = MessageDigest.getInstance(stringtable.StringDecoder.decode("", ""));
         digest.update(value.getBytes(stringtable.StringDecoder.decode("", "")));
         return toHex(digest.digest());
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Indexed by nibble value, 0 to 15.
    */
   private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
           '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

   /**
    * Unlike md5, a null argument here throws instead of returning null.
    */
   public static String toHex(byte[] bytes) {
      if (bytes == null) {
         throw new NullPointerException(stringtable.StringDecoder.decode("", ""));
      }
      return toHexRange(bytes, 0, bytes.length);
   }

   public static String toHexRange(byte[] bytes, int offset, int byteCount) {
      if (bytes == null) {
         throw new NullPointerException( stringtable.StringDecoder.decode("", ""));
      }
      // Checks that the range fits inside the array; a negative byteCount passes this check but
      // then fails when the char array is allocated.
      if (offset < 0 || offset + byteCount > bytes.length) {
         throw new IndexOutOfBoundsException();
      }
      int hexLen = byteCount * 2;
      char[] result = new char[hexLen];
      int resultPos = 0;
      for (int i = 0; i < byteCount; i++) {
         // Masking with 0xff turns the signed byte into 0 to 255 before it is split; for example,
         // byte -1 becomes 255 and gives "ff", and 10 gives "0a".
         int b = bytes[i + offset] & 0xff;
         result[resultPos++] = HEX_DIGITS[b >> 4];
         result[resultPos++] = HEX_DIGITS[b & 0xf];
      }
      return new String(result, 0, hexLen);
   }
}
