/*
 * Builds one formatted text line about a package's certificate. It picks a decoded label from the
 * allowTestKeys flag and the result of DynamiteLoader.verifySignature, then hashes the certificate
 * bytes with a digest algorithm whose name is decoded at run time. The label, package name, hex
 * digest and flag are then formatted together.
 */
package app.common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;

import app.base.Preconditions;
import app.strings.StringDecoder;
import app.util.HexUtil;

public final class FingerprintCallable implements Callable {
	public final boolean allowTestKeys;
	public final String packageName;
	public final Certificate certificate;

	@Override
	public final Object call() {
		boolean allowTestKeys = this.allowTestKeys;
		String str2 = this.packageName;
		Certificate certificate = this.certificate;
		// Because && short-circuits, verifySignature is called only when allowTestKeys is false.
		String str = !allowTestKeys && DynamiteLoader.verifySignature(str2, certificate, true, false).success
				? StringDecoder.decode("", "") : StringDecoder.decode("", "");
		String algorithm = StringDecoder.decode("", "");
		MessageDigest digest = null;
		// up to two attempts to obtain the digest
		for (int attempt = 0; attempt < 2; attempt++) {
			try {
				digest = MessageDigest.getInstance(algorithm);
				if (digest != null) {
					break;
				}
			} catch (NoSuchAlgorithmException e) {
			}
		}
		Preconditions.checkNotNull(digest);
		return String.format(StringDecoder.decode("", ""), new Object[]{str,str2,HexUtil.toHex(digest.digest(certificate.getBytes())),allowTestKeys,StringDecoder.decode("", "")});
	}

	public FingerprintCallable(boolean allowTestKeys, String packageName, Certificate certificate) {
		this.allowTestKeys = allowTestKeys;
		this.packageName = packageName;
		this.certificate = certificate;
	}
}
