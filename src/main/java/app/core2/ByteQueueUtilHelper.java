package app.core2;

/** Made once when ByteQueueUtil is first used; holds no state. */
public final class ByteQueueUtilHelper {
}
