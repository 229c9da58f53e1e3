/*
 * Holds the inputs for a reflective method lookup, starts that lookup on the loader's executor
 * from the constructor, and keeps a volatile cachedMethod that starts as null, along with a latch
 * of count 1. decryptToString decrypts bytes with the loader's crypto helper and decodes them
 * using a named charset. An unsupported charset name throws UnsupportedEncodingException.
 */
package app.core2;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

public final class ReflectiveMethodLoader {
    public final RemoteDexLoader pool;
    public final String className;
    public final String methodName;
    public final Class[] paramTypes;
    public volatile Method cachedMethod;
    public final CountDownLatch initLatch;

    public ReflectiveMethodLoader(RemoteDexLoader pool, String className, String methodName, Class... paramTypes) {
        this.cachedMethod = null;
        this.initLatch = new CountDownLatch(1);
        this.pool = pool;
        this.className = className;
        this.methodName = methodName;
        this.paramTypes = paramTypes;
        // Submitted last so that every field is assigned before the task can run, because the task
        // may start before the constructor returns.
        pool.executor.submit(new TaskRunner(this, 0));
    }

    public final String decryptToString(byte[] encryptedData, String keyMaterial) throws DecodeException, UnsupportedEncodingException {
        byte[] decrypted = this.pool.crypto.decrypt(encryptedData, keyMaterial);
        // The charset is passed by name, so the decoding fails with UnsupportedEncodingException
        // rather than falling back to a default.
        return new String(decrypted, StringTable.MessageBuilder.decode("", ""));
    }
}
