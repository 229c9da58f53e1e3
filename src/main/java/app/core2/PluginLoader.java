/*
 * Loads a class from a verified dex file, builds an instance through its six-argument constructor
 * and keeps it as the current SignalsSession. loadPlugin calls loadClass2, which caches classes
 * per metadata key in a static map and verifies the dex before opening it with DexClassLoader. The
 * new session replaces currentPlugin under lock only when it is running and reports status 0.
 * Every failure is logged with an error code and the elapsed time, and loadPlugin returns false
 * instead of throwing.
 */
package app.core2;

import android.content.Context;
import android.os.Bundle;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.HashMap;

import app.io.IoUtils;
import app.strings.MessageBuilder;

public final class PluginLoader {
    /**
     * The map is static, so a class loaded for a key is reused by every PluginLoader asking for
     * that key.
     */
    public static final HashMap loadedClasses = new HashMap();
    public final Context context;
    /**
     * lock guards currentPlugin between loadPlugin and getCurrentPlugin.
     */
    public final Object lock = new Object();
    public final DiagnosticsReport config;
    public final AnalyticsLogger logger;
    public final ProgramSignatureVerifier verifier;
    public SignalsSession currentPlugin;

    public PluginLoader(Context context, DiagnosticsReport config, AnalyticsLogger logger, ProgramSignatureVerifier verifier) {
        this.context = context;
        this.config = config;
        this.logger = logger;
        this.verifier = verifier;
    }

    public final SignalsSession getCurrentPlugin() {
        synchronized (this.lock) {
            return this.currentPlugin;
        }
    }

    public final boolean loadPlugin(CacheFiles cacheFiles) {
        long startTime = System.currentTimeMillis();
        try {
            Class clazz = this.loadClass2(cacheFiles);
            Object instance;
            try {
                Constructor constructor = clazz.getDeclaredConstructor(Context.class, String.class, byte[].class, Object.class, Bundle.class, int.class);
                Context context = this.context;
                String tag = MessageBuilder.build("", "");
                byte[] data = cacheFiles.data;
                // When no cached bytes are present, they are read from dataFile and stored back in
                // cacheFiles.data. A read error leaves data null, and the constructor then
                // receives null.
                if (data == null) {
                    FileInputStream fileInputStream = null;
                    try {
                        fileInputStream = new FileInputStream(cacheFiles.dataFile);
                        data = BinaryValue.readFrom(fileInputStream).toByteArray();
                    } catch (IOException e) {
                        data = null;
                    } finally {
                        IoUtils.closeQuietly(fileInputStream);
                    }
                    cacheFiles.data = data;
                }
                // The constructor gets a copy of data, so changes it makes do not reach the bytes
                // cached in cacheFiles; the fourth argument is null and the last is 2.
                Object[] args = new Object[]{context, tag, data == null ? null : Arrays.copyOf(data, data.length), null, new Bundle(), Integer.valueOf(2)};
                instance = constructor.newInstance(args);
            } catch (Exception e) {
                // Any reflection failure, including an exception thrown inside the constructor,
                // becomes error code 2004.
                throw new ReflectionException(2004, e);
            }
            SignalsSession signalsSession = new SignalsSession(instance, cacheFiles, this.config, this.logger);
            // A session that is not running gives code 4000; a nonzero status gives 4001 with the
            // status appended to the message.
            if (signalsSession.isRunning()) {
                int status = signalsSession.getStatus();
                if (status == 0) {
                    synchronized (this.lock) {
                        // Calls start on the session being replaced and logs any
                        // ReflectionException from it with elapsed time -1; the new session is set
                        // either way.
                        if (this.currentPlugin != null) {
                            try {
                                this.currentPlugin.start();
                            } catch (ReflectionException e) {
                                this.logger.logException(e.errorCode, -1L, e);
                            }
                        }
                        this.currentPlugin = signalsSession;
                    }
                    // Load time is recorded under 3000 only on success.
                    this.logger.logTime(3000, System.currentTimeMillis() - startTime);
                    return true;
                }
                throw new ReflectionException(4001, MessageBuilder.build("", "") + status);
            }
            throw new ReflectionException(4000, MessageBuilder.build("", ""));
        } catch (ReflectionException e) {
            this.logger.logException(e.errorCode, System.currentTimeMillis() - startTime, e);
            return false;
        } catch (Exception e) {
            this.logger.logException(4010, System.currentTimeMillis() - startTime, e);
            return false;
        }
    }

    /**
     * Returns the cached class for the metadata key when present. Otherwise the dex must pass
     * verify, or code 2026 is thrown; class-loading problems give 2008.
     */
    public final synchronized Class loadClass2(CacheFiles cacheFiles) throws ReflectionException {
        String key = cacheFiles.metadata.getKey();
        Class clazz = (Class) loadedClasses.get(key);
        if (clazz != null) {
            return clazz;
        }
        try {
            if (this.verifier.verify(cacheFiles.dexFile)) {
                try {
                    File file = cacheFiles.optimizedDir;
                    // The optimized output directory is created if it does not exist yet.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The app's class loader is the parent, and the null argument gives no native
                    // library search path.
                    clazz = new DexClassLoader(cacheFiles.dexFile.getAbsolutePath(), file.getAbsolutePath(), null, this.context.getClassLoader()).loadClass(MessageBuilder.build("", ""));
                    loadedClasses.put(key, clazz);
                    return clazz;
                } catch (ClassNotFoundException | SecurityException | IllegalArgumentException th) {
                    throw new ReflectionException(2008, th);
                }
            }
            throw new ReflectionException(2026, MessageBuilder.build("", ""));
        } catch (GeneralSecurityException e) {
            throw new ReflectionException(2026, e);
        }
    }
}
