/*
 * Reflection wrapper around an untyped target. getStatus, start, isRunning, invokeMap and
 * invokeTouch look up a method declared on the target's own class by a decoded name and invoke it.
 * All five are synchronized, so calls on one session never overlap. Through JsonWriter2 the same
 * four fields are reinterpreted as an ad loader, an event pair, a config and session handles, and
 * write delegates to the loader's adapter provider. Which meaning the fields carry depends on how
 * the instance was built.
 */
package app.core2;

import android.util.Base64;
import android.view.MotionEvent;

import app.strings.MessageBuilder;

import java.util.HashMap;
import java.util.Map;

public final class SignalsSession implements JsonWriter2 {
    public final Object listener;
    public final Object logger;
    public final Object methodHolder;
    public final Object target;

    public SignalsSession(Object target, Object methodHolder, Object listener, Object logger) {
        this.target = target;
        this.methodHolder = methodHolder;
        this.listener = listener;
        this.logger = logger;
    }

    /**
     * Returns null for null input. Otherwise it wraps a copy of the bytes in an EncryptedPayload
     * with mode 5, serializes it, and encodes it with Base64 flags 11, which are URL_SAFE, NO_WRAP
     * and NO_PADDING (8 + 2 + 1).
     */
    public static String encodeBase64(byte[] data) {
        if (data == null) {
            return null;
        }
        SettingsBuilder settingsBuilder = EncryptedPayload.newBuilder();
        settingsBuilder.ensureOwnCopy();
        EncryptedPayload.setMode((EncryptedPayload) settingsBuilder.message, 5);
        settingsBuilder.setPayload(BinaryValue.copyFrom(data, 0, data.length));
        return Base64.encodeToString(((EncryptedPayload) settingsBuilder.build()).toByteArray(), 11);
    }

    public final synchronized int getStatus() throws ReflectionException {
        try {
            // getDeclaredMethod finds only methods declared on the target's exact class, not
            // inherited ones. A missing method, a failed call or a wrong return type all become
            // ReflectionException code 2006.
            return (Integer) this.target.getClass().getDeclaredMethod(MessageBuilder.decode("", "")).invoke(this.target);
        } catch (Exception e) {
            throw new ReflectionException(2006, e);
        }
    }

    public final synchronized void start() throws ReflectionException {
        try {
            long startMillis = System.currentTimeMillis();
            // The elapsed time is logged under 3001 only after the call succeeds. Any failure
            // becomes code 2003 and nothing is timed.
            this.target.getClass().getDeclaredMethod(MessageBuilder.decode("", "")).invoke(this.target);
            ((AnalyticsLogger) this.logger).logTime(3001, System.currentTimeMillis() - startMillis);
        } catch (Exception e) {
            throw new ReflectionException(2003, e);
        }
    }

    public final synchronized boolean isRunning() throws ReflectionException {
        try {
            return (Boolean) this.target.getClass().getDeclaredMethod(MessageBuilder.decode("", "")).invoke(this.target);
        } catch (Exception e) {
            throw new ReflectionException(2001, e);
        }
    }

    public final synchronized byte[] invokeMap(Map map) {
        long startMillis = System.currentTimeMillis();
        try {
            // The first Map argument is always null and the given map is passed second. Unlike the
            // other calls, a failure is logged under 2007 with its elapsed time and null is
            // returned instead of throwing.
            return (byte[]) this.target.getClass().getDeclaredMethod(MessageBuilder.decode("", ""), Map.class, Map.class).invoke(this.target, null, map);
        } catch (Exception e) {
            ((AnalyticsLogger) this.logger).logException(2007, System.currentTimeMillis() - startMillis, e);
            return null;
        }
    }

    @Override
    public final Object write(Object input) {
        try {
            AdapterAdLoader adapterAdLoader = (AdapterAdLoader) this.target;
            EventPair eventPair = (EventPair) this.methodHolder;
            RemoteConfig2 remoteConfig2 = (RemoteConfig2) this.listener;
            AdSessionHandles adSessionHandles = (AdSessionHandles) this.logger;
            Void ignored = (Void) input;
            return adapterAdLoader.adapterProvider.executeWithResult(eventPair, remoteConfig2, adSessionHandles);
        } catch (Throwable thrown) {
            // Any throwable from the loader, including checked ones, propagates unchanged rather
            // than being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions through, and this method never returns
        // normally. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    public final synchronized void invokeTouch(MotionEvent motionEvent) throws ReflectionException {
        try {
            long startMillis = System.currentTimeMillis();
            HashMap map = new HashMap();
            // A fresh Throwable records the stack at this call, and the map passes it along with a
            // null entry and the touch event.
            Throwable throwable = new Throwable();
            map.put(MessageBuilder.decode("", ""), throwable);
            map.put(MessageBuilder.decode("", ""), null);
            map.put(MessageBuilder.decode("", ""), motionEvent);
            this.target.getClass().getDeclaredMethod(MessageBuilder.decode("", ""), Map.class).invoke(this.target, map);
            ((AnalyticsLogger) this.logger).logTime(3003, System.currentTimeMillis() - startMillis);
        } catch (Exception e) {
            throw new ReflectionException(2005, e);
        }
    }
}
