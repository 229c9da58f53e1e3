/*
 * Encrypts and decrypts byte arrays with one shared, lazily created Cipher and Base64 text output.
 * The encoded form is the IV followed by the ciphertext. encrypt and decrypt both hold encryptLock
 * across init and doFinal, because the Cipher object is stateful and shared.
 */
package app.core2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.stringtable.MessageBuilder;

public final class AesCipher {
   /**
    * Guards the whole init, doFinal and getIV sequence, so one call cannot re-initialise the
    * cipher while another is using it.
    */
   public static final Object encryptLock = new Object();
   /**
    * The single Cipher shared by every AesCipher instance. It is created on first use by
    * getCipher.
    */
   public static Cipher cipher;
   public static final Object cipherLock = new Object();
   /**
    * Creates the cipher only once, under cipherLock, and returns the same object afterwards.
    */
   public static final Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
      synchronized(cipherLock) {
         if(cipher == null) {
            cipher = Cipher.getInstance(MessageBuilder.build("", ""));
         }

         return cipher;
      }
   }

   public final String encrypt(byte[] key, byte[] data) throws DecodeException {
      int keyLength = key.length;

      int length;
      byte[] encrypted;
      byte[] iv;
      try {
         SecretKeySpec keySpec = new SecretKeySpec(key, MessageBuilder.build("", ""));
         synchronized(encryptLock) {
            // A null SecureRandom lets the provider choose its own randomness, and the cipher
            // generates the IV, which is read back afterwards.
            getCipher().init(Cipher.ENCRYPT_MODE, keySpec, (SecureRandom)null);
            encrypted = getCipher().doFinal(data);
            iv = getCipher().getIV();
         }

         length = encrypted.length + iv.length;
      } catch (NoSuchAlgorithmException e) {
         throw new DecodeException(e);
      } catch (InvalidKeyException e) {
         throw new DecodeException(e);
      } catch (IllegalBlockSizeException e) {
         throw new DecodeException(e);
      } catch (NoSuchPaddingException e) {
         throw new DecodeException(e);
      } catch (BadPaddingException e) {
         throw new DecodeException(e);
      }

      // Writes the IV first and then the ciphertext. decrypt depends on this order.
      ByteBuffer buffer = ByteBuffer.allocate(length);
      buffer.put(iv).put(encrypted);
      ((Buffer)buffer).flip();
      byte[] output = new byte[length];
      buffer.get(output);
      return Base64Util.encodeBase64(output, false);
   }

   /**
    * Reverses encrypt. It takes the first 16 decoded bytes as the IV and the rest as the
    * ciphertext. Every failure, including bad Base64, is rethrown as a DecodeException.
    */
   public final byte[] decrypt(byte[] key, String encoded) throws DecodeException {
      int keyLength = key.length;

      int length;
      byte[] iv;
      byte[] payload;
      try {
         byte[] decoded = Base64Util.decodeBase64(encoded, false);
         length = decoded.length;
         // Input of 16 bytes or fewer holds no ciphertext after the IV. For example, 16 decoded
         // bytes leaves 0 bytes of payload, so the input is rejected.
         if(length <= 16) {
            throw new DecodeException();
         }

         ByteBuffer buffer = ByteBuffer.allocate(length);
         buffer.put(decoded);
         ((Buffer)buffer).flip();
         iv = new byte[16];
         payload = new byte[length - 16];
         buffer.get(iv);
         buffer.get(payload);
         SecretKeySpec keySpec = new SecretKeySpec(key, MessageBuilder.build("", ""));
         synchronized(encryptLock) {
            getCipher().init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
            return getCipher().doFinal(payload);
         }
      } catch (NoSuchAlgorithmException e) {
         throw new DecodeException(e);
      } catch (InvalidKeyException e) {
         throw new DecodeException(e);
      } catch (IllegalBlockSizeException e) {
         throw new DecodeException(e);
      } catch (NoSuchPaddingException e) {
         throw new DecodeException(e);
      } catch (BadPaddingException e) {
         throw new DecodeException(e);
      } catch (InvalidAlgorithmParameterException e) {
         throw new DecodeException(e);
      } catch (IllegalArgumentException e) {
         throw new DecodeException(e);
      }
   }
}
