/*
 * Creates a MediaCodec by name, wraps it with a callback thread and a queueing thread in an
 * AsyncCodecAdapter, and configures it with the requested format and surface. Both thread configs
 * are built once from the constructor's int, and their track type goes into the thread names. On
 * any failure the adapter, or the bare codec if no adapter exists yet, is released and the
 * exception is rethrown.
 */
package app.core2;

import android.media.MediaCodec;
import android.os.HandlerThread;
import android.os.Trace;

import app.text.MessageBuilder;

import java.io.IOException;

public final class CodecFactory {
    public final CallbackThreadConfig callbackPool;
    public final QueueThreadConfig queuePool;

    public final AsyncCodecAdapter createCodec(MetricsBuilder config) throws IOException {
        String name = config.codecInfo.name;
        AsyncCodecAdapter adapter = null;
        MediaCodec codec = null;
        try {
            String section = MessageBuilder.decode("", "") + name;
            int sdkVersion = MediaUtil.sdkVersion;
            // The trace section covers codec and thread creation only and is closed before
            // configuration starts.
            Trace.beginSection(section);
            codec = MediaCodec.createByCodecName(name);
            HandlerThread callbackThread = new HandlerThread(AsyncCodecAdapter.threadName(this.callbackPool.trackType, MessageBuilder.decode("", "")));
            HandlerThread queueingThread = new HandlerThread(AsyncCodecAdapter.threadName(this.queuePool.trackType, MessageBuilder.decode("", "")));
            adapter = new AsyncCodecAdapter(codec, callbackThread, queueingThread);
            Trace.endSection();
            AsyncCodecAdapter.configure(adapter, config.format, config.surface);
            return adapter;
        } catch (Exception e) {
            // release whatever was created before the failure
            if (adapter == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                adapter.release();
            }
            // After cleanup the original exception propagates unchanged to the caller.
            throw e;
        }
    }

    public CodecFactory(int i) {
        this.callbackPool = new CallbackThreadConfig(i);
        this.queuePool = new QueueThreadConfig(i);
    }
}
