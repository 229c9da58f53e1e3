/*
 * Collects log data in a shared protocol-buffer builder and, when file logging was enabled at
 * construction, either appends an encoded record to a file on external storage or sends the
 * message through a ServiceConnector. Every method that touches the builder is synchronized on
 * this, which matches the GuardedBy note. runWithStore lets callers edit the builder, and
 * flushLogs chooses the output path from a setting that it reads on each call.
 */
package app.core2;

import android.os.Environment;
import android.os.SystemClock;
import android.util.Base64;

import ads.webview.AppGlobals;
import app.remote2.AdSdk;
import app.strings.MessageBuilder;
import app.util.DebugLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.annotation.concurrent.GuardedBy;

public final class FileLogger {
    @GuardedBy("this")
    public final ConfigBuilder cacheHolder;
    /**
     * Fixed at construction; the no-argument constructor always disables logging, so runWithStore
     * and flushLogs do nothing on such instances.
     */
    public final boolean enabled;
    public final ServiceConnector sink;

    public FileLogger() {
        this.cacheHolder = ProtoRequest2.newBuilder();
        this.sink = new ServiceConnector();
        this.enabled = false;
    }

    public FileLogger(ServiceConnector serviceConnector) {
        this.cacheHolder = ProtoRequest2.newBuilder();
        this.sink = serviceConnector;
        // Read once here, so later changes to the setting do not affect this instance.
        this.enabled = ((Boolean) AdSdk.instance.settings.get(ConfigKeys.FILE_LOGGER_ENABLED)).booleanValue();
    }

    public final synchronized void runWithStore(Reporter storeAction) {
        if (!this.enabled) {
            return;
        }
        try {
            // Only a NullPointerException from the action is caught and reported; any other
            // exception reaches the caller.
            storeAction.report(this.cacheHolder);
        } catch (NullPointerException e) {
            AppGlobals.instance.errorReporter.report(e, MessageBuilder.build("", ""));
        }
    }

    public final synchronized void flushLogs(int i) {
        if (!this.enabled) {
            return;
        }
        // Read on each call, so the output path can change between flushes.
        if (((Boolean) AdSdk.instance.settings.get(ConfigKeys.LOG_TO_EXTERNAL_FILE)).booleanValue()) {
            writeToFile(i);
        } else {
            rotateLogs(i);
        }
    }

    /**
     * The formatted line combines the message name, the elapsed realtime since boot, the code i
     * minus one, and the built message in Base64 with flags 3 (NO_PADDING and NO_WRAP), which
     * produces a single unpadded line.
     */
    public final synchronized String buildLogLine(int i) {
        Object[] args = new Object[4];
        args[0] = ((ProtoRequest2) this.cacheHolder.message).getName();
        Objects.requireNonNull(AppGlobals.instance.clock);
        args[1] = Long.valueOf(SystemClock.elapsedRealtime());
        // The code is shifted down by one; for example, i = 1 records 0, and rotateLogs applies
        // the same shift.
        args[2] = Integer.valueOf(i - 1);
        args[3] = Base64.encodeToString(((ProtoRequest2) this.cacheHolder.build()).toByteArray(), 3);
        return String.format(MessageBuilder.build("", ""), args);
    }

    public final synchronized void writeToFile(int i) {
        File externalStorageDirectory;
        externalStorageDirectory = Environment.getExternalStorageDirectory();
        // Without an external storage directory the record is dropped silently.
        if (externalStorageDirectory == null) {
            return;
        }
        File file = new File(externalStorageDirectory, MessageBuilder.build("", ""));
        try {
            // The file is opened in append mode, so records accumulate across calls.
            FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            try {
                fileOutputStream.write(buildLogLine(i).getBytes());
            } catch (IOException e) {
                DebugLog.logChunked(MessageBuilder.build("", ""));
            } finally {
                try {
                    fileOutputStream.close();
                } catch (IOException unused) {
                    DebugLog.logChunked(MessageBuilder.build("", ""));
                }
            }
        } catch (FileNotFoundException unused2) {
            DebugLog.logChunked(MessageBuilder.build("", ""));
        }
    }

    public final synchronized void rotateLogs(int i) {
        // copyOnWrite is called before each direct edit of the builder's message; here the item
        // list is cleared first, so the new items replace the old ones rather than being added to
        // them.
        this.cacheHolder.copyOnWrite();
        ProtoRequest2.clearItems((ProtoRequest2) this.cacheHolder.message);
        List cacheKeys = ConfigKeys.getAllList();
        ArrayList arrayList = new ArrayList();
        Iterator iterator = ((ArrayList) cacheKeys).iterator();
        while (iterator.hasNext()) {
            // Each config key string is split on a separator, and tokens that are not valid longs
            // are logged and skipped; for example, the tokens "12", "x" and "7" yield [12, 7].
            for (String str2 : ((String) iterator.next()).split(MessageBuilder.build("", ""))) {
                try {
                    arrayList.add(Long.valueOf(str2));
                } catch (NumberFormatException unused) {
                    DebugLog.logChunked(MessageBuilder.build("", ""));
                }
            }
        }
        this.cacheHolder.copyOnWrite();
        ProtoRequest2.addAllItems((ProtoRequest2) this.cacheHolder.message, arrayList);
        ServiceConnector serviceConnector = this.sink;
        byte[] byteArray = ((ProtoRequest2) this.cacheHolder.build()).toByteArray();
        // The serialized message is sent through the sink with flags set to i minus one, and the
        // same shifted code appears in the debug line that follows.
        AdEventSender adEventSender = new AdEventSender(serviceConnector, byteArray);
        adEventSender.flags = i - 1;
        adEventSender.flush();
        DebugLog.logChunked(MessageBuilder.build("", "").concat(String.valueOf(Integer.toString(i - 1, 10))));
    }
}
