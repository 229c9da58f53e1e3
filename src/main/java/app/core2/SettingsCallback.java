/*
 * Handles a message in one of two modes chosen by the constructor: mode 0 applies playback
 * settings from the message map to a PlaybackState and the view, and mode 1 reports a click
 * through a weakly held ClickSignalReporter.
 */
package app.core2;

import app.strings.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class SettingsCallback implements MessageHandler {
    public final int mode;
    public final Object target;

    public SettingsCallback(PlaybackState d) {
        this.mode = 0;
        this.target = d;
    }

    @Override
    public final void handle(Object configStore, Map settings) {
        switch (mode) {
            case 0:
                Config view = (Config) configStore;
                // muted and active are true only when the map value equals the decoded string; a
                // missing key yields false.
                boolean muted = StringDecoder.decode("", "").equals(settings.get(StringDecoder.decode("", "")));
                boolean active = StringDecoder.decode("", "").equals(settings.get(StringDecoder.decode("", "")));
                float f = 0.0f;
                // A value that does not parse as a float is logged and leaves the volume at 0.0.
                try {
                    if (settings.get(StringDecoder.decode("", "")) != null) {
                        f = Float.parseFloat((String) settings.get(StringDecoder.decode("", "")));
                    }
                } catch (NumberFormatException e) {
                    Logger2.errorWithThrowable(StringDecoder.decode("", ""), e);
                }
                PlaybackState d = (PlaybackState) this.target;
                // Two separate locked blocks, so another thread locking the state may see muted
                // applied before active and volume.
                synchronized (d) {
                    d.forcedValue = muted;
                    d.ended.set(true);
                }
                PlaybackState d2 = (PlaybackState) this.target;
                synchronized (d2) {
                    d2.active = active;
                    d2.volume = f;
                }
                view.setMuted(muted);
                return;
            default:
                // The weak reference does not keep the reporter alive; once it has been collected,
                // the message is ignored.
                ClickSignalReporter sw = (ClickSignalReporter) ((WeakReference) this.target).get();
                if (sw != null) {
                    sw.signalSource.track();
                    return;
                }
                return;
        }
    }

    public SettingsCallback(ClickSignalReporter sw) {
        this.mode = 1;
        this.target = new WeakReference<>(sw);
    }
}
