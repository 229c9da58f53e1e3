/*
 * Creates a Surface backed by a SurfaceTexture that belongs to a dedicated SurfaceThread,
 * optionally in secure mode. newInstance starts the thread, asks it through its Handler to build
 * the surface, and blocks until a surface or an error appears; release forwards a single teardown
 * message to that thread. Secure support is probed through EGL once and cached in static fields.
 */
package app.core2;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.os.Handler;
import android.view.Surface;

import text.MessageBuilder;

@TargetApi(17)
public final class DummySurface extends Surface {
    public boolean released;
    public final SurfaceThread owner;
    /**
     * Both static fields are read and written only inside the synchronized static
     * isSecureSupported.
     */
    public static boolean secureChecked;
    public static boolean secureSupported;

    public static DummySurface newInstance(Context context, boolean secure) {
        if (MediaUtil.sdkInt < 17) {
            throw new UnsupportedOperationException(MessageBuilder.build("", ""));
        }
        boolean z = true;
        // A secure request on a device without support passes false to CodecUtil.checkState.
        if (secure && !isSecureSupported(context)) {
            z = false;
        }
        CodecUtil.checkState(z);
        SurfaceThread thread = new SurfaceThread();
        thread.start();
        // The Handler is bound to the thread's Looper after start, with the thread as its
        // callback, so message 1 with arg1 set to 1 for secure is handled on that thread.
        thread.handler = new Handler(thread.getLooper(), thread);
        boolean interrupted = false;
        synchronized (thread) {
            thread.handler.obtainMessage(1, secure ? 1 : 0, 0).sendToTarget();
            // Waiting in a loop under the thread's monitor guards against spurious wakeups; an
            // interrupt is noted instead of ending the wait, and the interrupt status is restored
            // after the loop.
            while (thread.surface == null && thread.runtimeError == null && thread.error == null) {
                try {
                    thread.wait();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        // A RuntimeException from the thread is rethrown first, then an Error; only with neither
        // set is the surface returned.
        if (thread.runtimeError != null) {
            throw thread.runtimeError;
        }
        Error error = thread.error;
        if (error != null) {
            throw error;
        }
        return thread.surface;
    }

    @Override
    public final void release() {
        super.release();
        SurfaceThread thread = this.owner;
        synchronized (thread) {
            // The released flag, checked under the thread's monitor, makes message 3 go out at
            // most once even if release is called repeatedly.
            if (!this.released) {
                thread.handler.sendEmptyMessage(3);
                this.released = true;
            }
        }
    }

    public DummySurface(SurfaceThread thread, SurfaceTexture texture) {
        super(texture);
        this.owner = thread;
    }

    public static synchronized boolean isSecureSupported(Context context) {
        // The probe runs on the first call only; below API 17 secureChecked becomes true while
        // secureSupported stays false.
        if (!secureChecked) {
            if (MediaUtil.sdkInt >= 17) {
                String eglQueryString = EGL14.eglQueryString(EGL14.eglGetDisplay(0), 12373);
                boolean z = false;
                if (eglQueryString != null && eglQueryString.contains(MessageBuilder.build("", ""))) {
                    // On API 24, devices whose name starts with either prefix count as supported
                    // only when the package manager reports the system feature.
                    if (MediaUtil.sdkInt == 24) {
                        if (!MediaUtil.device.startsWith(MessageBuilder.build("", "")) && !MediaUtil.device.startsWith(MessageBuilder.build("", ""))) {
                            z = true;
                        } else {
                            z = context.getPackageManager().hasSystemFeature(MessageBuilder.build("", ""));
                        }
                    } else {
                        z = true;
                    }
                }
                secureSupported = z;
            }
            secureChecked = true;
        }
        return secureSupported;
    }
}
