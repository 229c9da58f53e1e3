/*
 * Builds one process-wide set of ad helpers, created eagerly when the class loads: an
 * AdSystemHelper wired from four newly made factories and adapters, a DensityUtil, a fixed
 * AdConfig, a Random and a numeric session id. The session id comes from a random UUID and is
 * hashed when the digest algorithm is available.
 */
package app.remote2;

import app.core2.AdConfig;
import app.core2.BinderAdapter;
import app.core2.DensityUtil;
import app.core2.ServiceInterfaceFactory;
import app.strings.StringDecoder;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.UUID;

// SessionHolder: shared instance holding the ad system helpers, app metadata, a Random and a
// session id derived from a random UUID.
public final class SessionHolder {
    public static final SessionHolder INSTANCE = new SessionHolder();

    public final AdSystemHelper manager;
    public final DensityUtil config;
    public final AdConfig settings;
    public final Random random;
    public final String sessionId;

    public SessionHolder() {
        DensityUtil config = new DensityUtil();
        ClientFactory clientFactory = new ClientFactory();
        AdCreatorFactory dynamiteFactory = new AdCreatorFactory();
        StringDecoder.decode("", "");
        ServiceInterfaceFactory serviceFactory = new ServiceInterfaceFactory();
        BinderAdapter binderAdapter = new BinderAdapter();
        StringDecoder.decode("", "");
        AdSystemHelper manager = new AdSystemHelper(clientFactory, dynamiteFactory, serviceFactory, binderAdapter);

        UUID uuid = UUID.randomUUID();
        // toByteArray gives the shortest two's-complement form of each half, so each array holds
        // between one and eight bytes.
        byte[] leastBits = BigInteger.valueOf(uuid.getLeastSignificantBits()).toByteArray();
        byte[] mostBits = BigInteger.valueOf(uuid.getMostSignificantBits()).toByteArray();
        // Falls back to the plain UUID bits when the digest is unavailable
        String sessionId = new BigInteger(1, leastBits).toString();

        // Each pass hashes the same two arrays, so every successful pass yields the same id, and a
        // NoSuchAlgorithmException leaves the earlier value in place.
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode("", ""));
                instance.update(leastBits);
                instance.update(mostBits);
                byte[] digest = new byte[8];
                // Only the first eight digest bytes are kept, and reading them with signum 1 gives
                // a non-negative decimal string between 0 and 18446744073709551615.
                System.arraycopy(instance.digest(), 0, digest, 0, 8);
                sessionId = new BigInteger(1, digest).toString();
            } catch (NoSuchAlgorithmException ignored) {
            }
        }

        AdConfig appMetadata = new AdConfig(0, 224400000, true, false, false);
        this.random = new Random();
        this.config = config;
        this.manager = manager;
        this.sessionId = sessionId;
        this.settings = appMetadata;
    }
}
