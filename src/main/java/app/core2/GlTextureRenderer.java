/*
 * Creates an EGL display, context and optional pbuffer surface on the calling thread, generates
 * one GL texture and wraps it in a SurfaceTexture whose frame callbacks come back to this object.
 * Each callback posts this runnable to the handler, and run latches the newest frame with
 * updateTexImage. initialize must run before frames can arrive. Until then, and after release
 * clears the fields, run does nothing. release removes pending runs and tears the EGL objects down
 * in reverse order of creation.
 */
package app.core2;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.os.Handler;

import app.stringtable.MessageBuilder;

public final class GlTextureRenderer implements SurfaceTexture.OnFrameAvailableListener, Runnable {
    /**
     * Asks eglChooseConfig for configs that can render OpenGL ES 2.
     */
    public static final int[] CONFIG_ATTRIBS = { EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE };
    public final Handler handler;
    public SurfaceTexture surfaceTexture;
    public final int[] textureIds;
    public EGLContext eglContext = null;
    public EGLSurface eglSurface = null;
    public EGLDisplay eglDisplay = null;

    public GlTextureRenderer(Handler handler) {
        this.handler = handler;
        this.textureIds = new int[1];
    }

    public final void initialize(final int n) throws ConfigException {
        final EGLDisplay egl14GetDisplay = EGL14.eglGetDisplay(0);
        Preconditions.checkArgument(egl14GetDisplay != null, MessageBuilder.build("", ""));
        // eglInitialize writes the major and minor EGL version into array[0] and array[1].
        final int[] array = new int[2];
        Preconditions.checkArgument(EGL14.eglInitialize(egl14GetDisplay, array, 0, array, 1), MessageBuilder.build("", ""));
        this.eglDisplay = egl14GetDisplay;
        final EGLConfig[] array2 = new EGLConfig[1];
        final int[] array3 = new int[1];
        // At most one config is requested; array3[0] receives how many matched, and the check
        // below needs at least one.
        final boolean eglChooseConfig = EGL14.eglChooseConfig(egl14GetDisplay, GlTextureRenderer.CONFIG_ATTRIBS, 0, array2, 0, 1, array3, 0);
        Preconditions.checkArgument(eglChooseConfig && array3[0] > 0 && array2[0] != null, MediaUtil.format(MessageBuilder.build("", ""), new Object[] { eglChooseConfig, array3[0], array2[0] }));
        final EGLConfig eglConfig = array2[0];
        final EGLDisplay eglDisplay = this.eglDisplay;
        int[] array4;
        // n == 0 uses the shorter context attribute list; any other n adds one more key and value
        // pair.
        if (n == 0) {
            array4 = new int[] { 12440, 2, 12344 };
        }
        else {
            array4 = new int[] { 12440, 2, 12992, 1, 12344 };
        }
        final EGLContext egl14CreateContext = EGL14.eglCreateContext(eglDisplay, eglConfig, EGL14.EGL_NO_CONTEXT, array4, 0);
        Preconditions.checkArgument(egl14CreateContext != null, MessageBuilder.build("", ""));
        this.eglContext = egl14CreateContext;
        final EGLDisplay eglDisplay2 = this.eglDisplay;
        EGLSurface eglSurface;
        // n == 1 makes the context current with no surface; otherwise a pbuffer is created, whose
        // attribute list has an extra pair only when n is 2.
        if (n == 1) {
            eglSurface = EGL14.EGL_NO_SURFACE;
        }
        else {
            final int[] array5;
            if (n == 2) {
                array5 = new int[] { 12375, 1, 12374, 1, 12992, 1, 12344 };
            }
            else {
                array5 = new int[] { 12375, 1, 12374, 1, 12344 };
            }
            eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay2, eglConfig, array5, 0);
            Preconditions.checkArgument(eglSurface != null, MessageBuilder.build("", ""));
        }
        // A context must be current before glGenTextures can run, so this check comes first.
        Preconditions.checkArgument(EGL14.eglMakeCurrent(eglDisplay2, eglSurface, eglSurface, egl14CreateContext), MessageBuilder.build("", ""));
        this.eglSurface = eglSurface;
        GLES20.glGenTextures(1, this.textureIds, 0);
        final StringBuilder sb = new StringBuilder();
        int n2 = 0;
        // Drains glGetError until it returns 0, putting one line per error, separated by newlines,
        // into the message; any error found aborts with ConfigException.
        while (true) {
            final int glGetError = GLES20.glGetError();
            if (glGetError == 0) {
                break;
            }
            if (n2 != 0) {
                sb.append('\n');
            }
            sb.append(MessageBuilder.build("", ""));
            sb.append(GLU.gluErrorString(glGetError));
            n2 = 1;
        }
        if (n2 != 0) {
            throw new ConfigException(sb.toString());
        }
        (this.surfaceTexture = new SurfaceTexture(this.textureIds[0])).setOnFrameAvailableListener(this);
    }

    public final void release() {
        // Removes runs still queued on the handler before the SurfaceTexture is released.
        this.handler.removeCallbacks(this);
        try {
            final SurfaceTexture surfaceTexture = this.surfaceTexture;
            if (surfaceTexture != null) {
                surfaceTexture.release();
                GLES20.glDeleteTextures(1, this.textureIds, 0);
            }
        }
        finally {
            // The finally block tears EGL down even if releasing the SurfaceTexture throws: it
            // unbinds the context, destroys the pbuffer (skipped in the surfaceless n == 1 case),
            // destroys the context, releases the thread and terminates the display.
            final EGLDisplay eglDisplay = this.eglDisplay;
            if (eglDisplay != null && !eglDisplay.equals(EGL14.EGL_NO_DISPLAY)) {
                final EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
                EGL14.eglMakeCurrent(this.eglDisplay, noSurface, noSurface, EGL14.EGL_NO_CONTEXT);
            }
            final EGLSurface eglSurface = this.eglSurface;
            if (eglSurface != null && !eglSurface.equals(EGL14.EGL_NO_SURFACE)) {
                EGL14.eglDestroySurface(this.eglDisplay, this.eglSurface);
            }
            final EGLContext eglContext = this.eglContext;
            if (eglContext != null) {
                EGL14.eglDestroyContext(this.eglDisplay, eglContext);
            }
            int sdkInt = MediaUtil.SDK_INT;
            EGL14.eglReleaseThread();
            final EGLDisplay display = this.eglDisplay;
            if (display != null && !display.equals(EGL14.EGL_NO_DISPLAY)) {
                EGL14.eglTerminate(this.eglDisplay);
            }
            // Clearing the fields makes a later run a no-op, and a second release skips every step
            // except removeCallbacks and eglReleaseThread.
            this.eglDisplay = null;
            this.eglContext = null;
            this.eglSurface = null;
            this.surfaceTexture = null;
        }
    }
    
    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.handler.post(this);
    }
    
    @Override
    public final void run() {
        // Exceptions from updateTexImage are caught here so they do not propagate to the handler.
        final SurfaceTexture surfaceTexture = this.surfaceTexture;
        if (surfaceTexture != null) {
            try {
                surfaceTexture.updateTexImage();
            }
            catch (RuntimeException ex) {}
        }
    }
}
