/*
 * Adapter that holds two untyped objects, source and target, whose meaning depends on the
 * constructor used. Each interface method casts them to the types it expects, so an instance must
 * be called only through the methods that match how it was built. The class serves as a native-ad
 * touch and click bridge, a cached lookup against a content provider, a success callback that
 * registers a message handler, and a parser for MPEG-TS program association sections that records
 * program PIDs in a ConversionRecord.
 */
package app.core2;

import android.content.ContentResolver;
import android.database.Cursor;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.expr.ChangeObserver;
import app.expr.FlagProvider2;
import app.expr.Supplier2;
import app.expr.UrlConstants;

public final class PropertyLookup implements PatParser, TouchEventHandler, EventCallback, Supplier2 {

    public final Object target;

    public final Object source;

    @Override
    public final void onTouch2(MotionEvent event) {
        ((NativeAdView2) this.source).onTouch(null, event);
    }

    @Override
    public final JSONObject getClickJson() {
        return ((NativeAdView2) source).getExtrasJson();
    }

    /**
     * Clicks the target view group only if the source's extra assets map holds a non-null value
     * for one of the shared asset keys. A null map or no match does nothing, and at most one click
     * is made.
     */
    @Override
    public final void onDismiss() {
        ImmutableList assetKeys = NativeAdView3.bootstrapArgs;
        Map map = ((NativeAdView2) source).getExtraAssets();
        if (map != null) {
            int size = assetKeys.size();
            for (int i = 0; i < size; i++) {
                if (map.get((String) assetKeys.get(i)) != null) {
                    ((NativeAdView2) source).onClick((ViewGroup) target);
                    return;
                }
            }
        }
    }

    @Override
    public final JSONObject getViewJson() {
        return ((NativeAdView2) source).getAssetsJson();
    }

    /**
     * Looks up a string for the target key, first in a process-wide cache and then through a
     * content provider query.
     */
    @Override
    public final Object get() {
        Object lock;
        FlagProvider2 provider = (FlagProvider2) source;
        String target = (String) this.target;
        ContentResolver contentResolver = provider.context.getContentResolver();
        String fetchedValue = null;

        synchronized (UrlConstants.class) {
            // On first use this creates the cache and registers an observer on the base URI.
            // Later, if the flag reads true, it is reset and all maps are cleared, with a new lock
            // token marking older lookups as stale.
            if (UrlConstants.cache == null) {
                UrlConstants.initialized.set(false);
                UrlConstants.cache = new HashMap();
                UrlConstants.lock = new Object();
                contentResolver.registerContentObserver(
                        UrlConstants.BASE_URI, true, new ChangeObserver());
            } else if (UrlConstants.initialized.getAndSet(false)) {
                UrlConstants.cache.clear();
                UrlConstants.mapF.clear();
                UrlConstants.mapG.clear();
                UrlConstants.mapH.clear();
                UrlConstants.mapI.clear();
                UrlConstants.lock = new Object();
            }
            // The token captured here lets the later write detect a reset that happened while the
            // query was running.
            lock = UrlConstants.lock;
            if (UrlConstants.cache.containsKey(target)) {
                String cachedVal = (String) UrlConstants.cache.get(target);
                // A key cached as null also returns null, so a known-missing key skips the query.
                return cachedVal != null ? cachedVal : fetchedValue;
            }
            int length = UrlConstants.EMPTY_STRINGS.length;
        }
        // The query runs outside the lock and passes the key as its only selection argument.
        Cursor cursor =
                contentResolver.query(UrlConstants.BASE_URI, null, null, new String[] {target}, null);
        if (cursor != null) {
            try {
                String val = null;
                if (cursor.moveToFirst()) {
                    fetchedValue = cursor.getString(1);
                    val = fetchedValue;
                    if (val != null && val.equals(null)) {
                        val = null;
                    }
                }
                synchronized (UrlConstants.class) {
                    // The result, including null for a missing row, is cached only if the lock
                    // token is unchanged, so a value fetched before a clear is not stored after
                    // it.
                    if (lock == UrlConstants.lock) {
                        UrlConstants.cache.put(target, val);
                    }
                }
                if (val != null) {
                    return val;
                }
            } finally {
                // The cursor is closed on every path out of the try, including the early return.
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public final void onRequestCompleted(
            TimestampAdjuster timestampCorrector, RequestHandler4 handler, BundleUtils2 bundle) {
    }

    @Override
    public final void onFailure(Throwable error) {
    }

    @Override
    public final void onSuccess(Object message) {
        ((Config) message).registerHandler((String) source, (MessageHandler) target);
    }

    /**
     * Ignores the section unless the table id byte is 0 and the section syntax indicator bit is
     * set.
     */
    @Override
    public void parsePat(ByteReader patData) {
        if (patData.readUnsignedByte() != 0) {
            return;
        }
        if ((patData.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        // Skips the low byte of the section length and the five header bytes up to the program
        // loop.
        patData.skipBytes(6);
        // Each program entry is four bytes; integer division drops any partial trailing entry.
        int programCount = (patData.limit - patData.position) / 4;
        for (int i = 0; i < programCount; i++) {
            // Each entry is copied into the shared four-byte bit reader and split into a 16-bit
            // program number, 3 reserved bits and a 13-bit PID.
            patData.readBytesInto((BitReader) source, 4);
            int programNumber = ((BitReader) source).readBits(16);
            ((BitReader) source).skipBits(3);
            // Program number 0 carries the network PID, which is skipped rather than registered.
            if (programNumber == 0) {
                ((BitReader) source).skipBits(13);
            } else {
                int pid = ((BitReader) source).readBits(13);
                ConversionRecord conversionRecord = (ConversionRecord) target;
                // A PID that is already registered is left alone, so a repeated table adds no
                // reader and does not raise the pending count again.
                if (conversionRecord.readers.get(pid) == null) {
                    conversionRecord.readers.put(
                            pid, new EventBundleCallback(new PidHandler(conversionRecord, pid)));
                    ((ConversionRecord) target).pendingReaderCount++;
                }
            }
        }
        ((ConversionRecord) target).readers.remove(0);
    }

    public PropertyLookup(Object obj, Object obj2) {
        this.source = obj;
        this.target = obj2;
    }

    /**
     * The bit reader is sized for exactly one program entry, and parsePat refills it for each
     * entry.
     */
    public PropertyLookup(ConversionRecord conversionRecord) {
        this.target = conversionRecord;
        this.source = new BitReader(new byte[4], 4);
    }

    /**
     * Used by onSuccess, which registers the handler under this string.
     */
    public PropertyLookup(String str, MessageHandler messageHandler) {
        this.source = str;
        this.target = messageHandler;
    }
}
