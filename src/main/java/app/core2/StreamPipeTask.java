/*
 * Runnable whose action depends on kind, with the two object fields read differently in each case.
 * The MeasurementService constructor fixes kind 2, while the generic constructor takes any kind.
 * Kind 0 copies an input stream into a file descriptor and closes both. Kind 1 forwards a stats
 * snapshot as event 1020 through the player's analytics collector. Every other kind deletes user
 * data for a conditional user property.
 */
package app.core2;

import android.os.ParcelFileDescriptor;

import app.io.IoUtils;
import app.measurement.ConditionalUserProperty;
import app.measurement.MeasurementService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

public final class StreamPipeTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public StreamPipeTask(MeasurementService measurementService, ConditionalUserProperty conditionalUserProperty) {
        this.kind = 2;
        this.second = measurementService;
        this.first = conditionalUserProperty;
    }

    public StreamPipeTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // kind 0 pipes a stream into a file descriptor, kind 1 reports a snapshot, any other kind applies a property
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                InputStream input = (InputStream) this.first;
                ParcelFileDescriptor output = (ParcelFileDescriptor) this.second;
                try {
                    try {
                        // Closing this stream also closes the file descriptor.
                        OutputStream peer = new ParcelFileDescriptor.AutoCloseOutputStream(output);
                        try {
                            IoUtils.copyStream(input, peer, false);
                        } catch (Throwable th) {
                            try {
                                peer.close();
                            } catch (Throwable th2) {
                                CollectionUtil.addSuppressed(th, th2);
                            }
                            throw th;
                        }
                        peer.close();
                    } catch (Throwable th3) {
                        // Any failure in opening, copying or closing the output still closes the
                        // input, again keeping the first error.
                        if (input != null) {
                            try {
                                input.close();
                            } catch (Throwable th4) {
                                CollectionUtil.addSuppressed(th3, th4);
                            }
                        }
                        throw th3;
                    }
                    // The input is closed only after the output closed without error.
                    input.close();
                } catch (IOException ignored) {
                    // I/O failures while piping are ignored
                }
                return;
            case 1:
                HandlerHolder handlerHolder = (HandlerHolder) this.first;
                StatsSnapshot snapshot = (StatsSnapshot) this.second;
                // A missing holder fails here with NullPointerException before any event is sent.
                Objects.requireNonNull(handlerHolder);
                // only acquires and releases the snapshot's monitor
                synchronized (snapshot) {
                }
                Marker3 callback = handlerHolder.callback;
                int sdkVersion = MediaUtil.sdkVersion;
                // The callback must be a VideoSurfaceListener whose player's analytics collector
                // is a MediaEventReporter, or these casts throw.
                MediaEventReporter dataWriter = (MediaEventReporter) ((VideoSurfaceListener) callback).player.analyticsCollector;
                Owner2 owner = dataWriter.currentEvent();
                // The PendingAction carries the current event owner and the snapshot, and later
                // hands the snapshot to the LoadListener it is given.
                dataWriter.sendEvent(owner, 1020, new PendingAction(owner, snapshot));
                Objects.requireNonNull(((VideoSurfaceListener) callback).player);
                Objects.requireNonNull(((VideoSurfaceListener) callback).player);
                return;
            default:
                ((MeasurementService) this.second).appMeasurement.acquireLockAndCheckVersion();
                ((MeasurementService) this.second).appMeasurement.deleteAllUserData((ConditionalUserProperty) this.first);
                return;
        }
    }
}
