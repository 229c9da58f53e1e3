package app.core2;

import android.content.Context;
import android.media.AudioManager;
import android.util.Base64;

import ads.clicks.WebUtils;
import app.core2.ShaderRepository;
import ads.webview.AdServices;
import app.strings.StringTable;
import app.util.DebugLog;
import app.util.SettingsStore;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object target;

    public TaskCallable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                AsyncLoader asyncLoader = (AsyncLoader) this.target;
                Objects.requireNonNull(asyncLoader);
                String str = null;
                if (((Boolean) ShaderRepository.instance.registry.get(ConstantTable.encodedTokenFlag)).booleanValue() && StringTable.get("", "").equals(WebUtils.extractString(asyncLoader.callback.requestInfo))) {
                    ArrayByteString defaultValue = BinaryValue.defaultValue;
                    OutputBuffer output = new OutputBuffer();
                    try {
                        ProtoBase message = KeysetHandle.buildFrom(TemplateRegistry.get(StringTable.get("", ""))).keyset;
                        try {
                            Objects.requireNonNull(message);
                            int size = message.getSerializedSize();
                            Logger logger = CodedOutputStream.logger;
                            int bufferSize = size > 4096 ? 4096 : size;
                            BufferedEncoder encoder = new BufferedEncoder(output, bufferSize);
                            message.writeTo(encoder);
                            if (encoder.position > 0) {
                                encoder.flushBuffer();
                            }
                        } finally {
                            output.close();
                        }
                    } catch (GeneralSecurityException | IOException e) {
                        DebugLog.logChunked(StringTable.get("", "").concat(e.toString()));
                        AdServices.instance.appState.reportException(e, StringTable.get("", ""));
                    }
                    // Flags 11: no padding, no line wrap, URL-safe alphabet.
                    str = Base64.encodeToString(output.toBinaryValue().toByteArray(), 11);
                    synchronized (output) {
                        output.buffers.clear();
                        output.flushedBytes = 0;
                        output.position = 0;
                    }
                }
                return new BundleStringWriter(str);
            case 2: {
                Context context = ((ContextTaskFactory) this.target).context;
                AudioManager audioManager = (AudioManager) context.getSystemService(StringTable.get("", ""));
                int sampleRate = -1;
                int framesPerBuffer = -1;
                try {
                    sampleRate = Integer.parseInt(audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE));
                    framesPerBuffer = Integer.parseInt(audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER));
                } catch (RuntimeException e) {
                }
                app.util.VolumeState volumeState = AdServices.instance.volumeState;
                return new PlayerConfigBundleWriter(audioManager.getMode(), audioManager.isMusicActive(), audioManager.isSpeakerphoneOn(),
                        audioManager.getRingerMode(), sampleRate, framesPerBuffer, audioManager.getStreamVolume(3),
                        audioManager.getStreamMaxVolume(3), volumeState.getVolume(), volumeState.isMuted());
            }
            default:
                AdServices adServices = AdServices.instance;
                Objects.requireNonNull(adServices.clock);
                return new BundleLongWriter(System.currentTimeMillis() - ((SettingsStore) adServices.appState.getSettings()).getConfig().timestamp);
        }
    }
}
