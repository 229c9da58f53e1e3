package app.core2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import text.MessageBuilder;

/**
 * The thread that owns a DummySurface's texture: message 1 makes the texture and the surface on it (arg1, 1 for a
 * secure one), message 3 releases them and ends the thread. The caller waits on this object for either outcome.
 */
public final class SurfaceThread extends HandlerThread implements Handler.Callback {
    public Handler handler;
    public GlTextureRenderer renderer;
    public DummySurface surface;
    public RuntimeException runtimeError;
    public Error error;

    public SurfaceThread() {
        super(MessageBuilder.build("", ""));
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 1) {
            try {
                renderer = new GlTextureRenderer(handler);
                renderer.initialize(message.arg1);
                surface = new DummySurface(this, renderer.surfaceTexture);
            } catch (ConfigException e) {
                runtimeError = new IllegalStateException(e);
            } catch (RuntimeException e) {
                runtimeError = e;
            } catch (Error e) {
                error = e;
            } finally {
                synchronized (this) {
                    notify();
                }
            }
            return true;
        }
        if (message.what == 3) {
            try {
                if (renderer != null) {
                    renderer.release();
                }
            } finally {
                surface = null;
                renderer = null;
                quit();
            }
            return true;
        }
        return true;
    }
}
