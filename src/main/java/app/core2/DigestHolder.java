/*
 * Lazily creates a MessageDigest for an algorithm named in the string table and caches it in a
 * static field shared by all instances. getDigest returns null while the algorithm is unavailable.
 */
package app.core2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.annotation.ParametersAreNonnullByDefault;

import strings.StringTable;

@ParametersAreNonnullByDefault
public abstract class DigestHolder {
	public final Object lock = new Object();
	public static MessageDigest sharedDigest;

	public final MessageDigest getDigest() {
		synchronized (lock) {
			if (sharedDigest != null) return sharedDigest;

			for (int i = 0; i < 2; i++) {
				try {
					sharedDigest = MessageDigest.getInstance(
						StringTable.get("","")
					);
				} catch (NoSuchAlgorithmException ignored) {
				}
			}
			return sharedDigest;
		}
	}
}
