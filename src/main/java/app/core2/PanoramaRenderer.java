/*
 * Draws an external-texture image stream onto a full-screen quad on a dedicated render thread,
 * turning the view with the device's rotation-vector sensor and with touch drags. The caller sets
 * pendingSurface and starts the thread. run then creates an EGL context on that surface, builds
 * the shader program, creates the SurfaceTexture, counts down readyLatch and loops until
 * requestQuit. Other threads reach the loop through lock: setViewport, requestQuit and
 * onFrameAvailable change shared fields and call notifyAll, and the loop waits on lock when it has
 * nothing to do. Each pass multiplies 3x3 rotation matrices for sensor, north offset, yaw, tilt
 * and pitch, then uploads the product as a uniform.
 */
package app.core2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.HandlerThread;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import app.remote2.AdSdk;
import ads.webview.AppGlobals;

public final class PanoramaRenderer extends Thread implements SurfaceTexture.OnFrameAvailableListener, OrientationListener {

    //  Constants
    public static final float[] QUAD_VERTICES                   = { -1f, -1f, -1f,   1f, -1f, -1f,    -1f, 1f, -1f,   1f, 1f, -1f };
    /**
     * Used only when north is first measured: northOffset becomes -(atan2 + this), which is π/2
     * minus the measured north angle.
     */
    private static final float NORTH_OFFSET_INIT                = (float) Math.PI / -2f;
    /**
     * A quarter turn about X. It is applied as +π/2 in correctionMatrix every pass, and as -π/2
     * for the fallback sensor matrix when no reading is available.
     */
    private static final float SENSOR_TILT_CORRECTION           = (float) Math.PI / 2f;

    //  Thread sync
    public final Object lock;
    /**
     * Counted down once run has either created surfaceTexture or given up, so a caller that awaits
     * it can then read surfaceTexture, which is still null if setup failed.
     */
    public final CountDownLatch readyLatch;
    /**
     * Volatile so the render loop sees quit and resize requests made from other threads when it
     * checks them outside the lock.
     */
    public volatile boolean quitRequested;
    public volatile boolean viewportDirty;

    //  Pending setup
    public int pendingFrames;
    /**
     * The window that eglCreateWindowSurface renders into. It must be set before start, or run
     * logs and exits; requestQuit clears it.
     */
    public SurfaceTexture pendingSurface;

    //  View state
    public int viewWidth;
    public int viewHeight;
    /**
     * Radians changed by applyDrag; pitch is clamped to ±π/2 and yaw is unbounded.
     */
    public float yaw;
    public float pitch;

    //  GL state
    public SurfaceTexture surfaceTexture;
    public int program;
    /**
     * Location of the 3x3 transform uniform that the loop rewrites each pass.
     */
    public int transformLocation;

    //  EGL
    public EGL10 egl;
    public EGLDisplay eglDisplay;
    public EGLContext eglContext;
    public EGLSurface eglSurface;

    //  Sensor, matrices
    public final OrientationSensor sensorTracker;
    public final FloatBuffer vertexBuffer;
    public final float[] sensorMatrix;
    public final float[] correctionMatrix;
    public final float[] tempMatrix;
    public final float[] worldMatrix;
    public final float[] pitchMatrix;
    public final float[] yawMatrix;
    public final float[] mvpMatrix;
    /**
     * NaN until the first sensor reading; after that it is computed once and kept for the life of
     * the thread.
     */
    public float northOffset;

    //  Construction
    public PanoramaRenderer(Context context) {
        super(StringTable.StringDecoder.decode("", ""));

        // Direct, native-order storage is needed for GL to read the 12 vertex floats (48 bytes).
        // The position is reset to 0 after the put so the attribute pointer starts at the first
        // vertex.
        vertexBuffer = ByteBuffer
            .allocateDirect(QUAD_VERTICES.length * Float.BYTES)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer();
        ((Buffer) vertexBuffer
            .put(QUAD_VERTICES))
            .position(0);

        // Every matrix is 3x3 row-major in 9 floats, allocated once and overwritten each pass so
        // the loop allocates no matrices.
        sensorMatrix = new float[9];
        correctionMatrix = new float[9];
        tempMatrix = new float[9];
        worldMatrix = new float[9];
        pitchMatrix = new float[9];
        yawMatrix = new float[9];
        mvpMatrix = new float[9];
        northOffset = Float.NaN;

        sensorTracker = new OrientationSensor(context);
        sensorTracker.listener = this;
        readyLatch = new CountDownLatch(1);
        lock = new Object();
    }

    /**
     * Writes a row-major rotation by angle about the X axis into r. An angle of 0 gives the
     * identity.
     */
    public static final void rotationX(float[] r, float angle) {
        r[0] = 1f;
        r[1] = 0f;
        r[2] = 0f;
        r[3] = 0f;
        r[4] = (float) Math.cos(angle);
        r[5] = (float) -Math.sin(angle);
        r[6] = 0f;
        r[7] = (float) Math.sin(angle);
        r[8] = (float) Math.cos(angle);
    }

    /**
     * Writes a row-major rotation by angle about the Z axis into r, with the third row and column
     * left as identity.
     */
    public static final void rotationZ(float[] r, float angle) {
        r[0] = (float) Math.cos(angle);
        r[1] = (float) -Math.sin(angle);
        r[2] = 0f;
        r[3] = (float) Math.sin(angle);
        r[4] = (float) Math.cos(angle);
        r[5] = 0f;
        r[6] = 0f;
        r[7] = 0f;
        r[8] = 1f;
    }

    /**
     * Computes result = lhs × rhs for row-major 3x3 matrices. result must be a different array
     * from both inputs, because later entries read lhs and rhs values that an aliased earlier
     * write would already have changed.
     */
    public static final void multiplyMatrices(float[] result, float[] lhs, float[] rhs) {
        result[0] = ((lhs[0] * rhs[0]) + (lhs[1] * rhs[3]) + (lhs[2] * rhs[6]));
        result[1] = ((lhs[0] * rhs[1]) + (lhs[1] * rhs[4]) + (lhs[2] * rhs[7]));
        result[2] = ((lhs[0] * rhs[2]) + (lhs[1] * rhs[5]) + (lhs[2] * rhs[8]));
        result[3] = ((lhs[3] * rhs[0]) + (lhs[4] * rhs[3]) + (lhs[5] * rhs[6]));
        result[4] = ((lhs[3] * rhs[1]) + (lhs[4] * rhs[4]) + (lhs[5] * rhs[7]));
        result[5] = ((lhs[3] * rhs[2]) + (lhs[4] * rhs[5]) + (lhs[5] * rhs[8]));
        result[6] = ((lhs[6] * rhs[0]) + (lhs[7] * rhs[3]) + (lhs[8] * rhs[6]));
        result[7] = ((lhs[6] * rhs[1]) + (lhs[7] * rhs[4]) + (lhs[8] * rhs[7]));
        result[8] = ((lhs[6] * rhs[2]) + (lhs[7] * rhs[5]) + (lhs[8] * rhs[8]));
    }

    /**
     * Reads one pending GL error flag and only logs it; it never throws, so execution always
     * continues after a failed call.
     */
    public static final void checkGlError(String tag) {
        final int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            StringBuilder message = android.support.v4.media.session.c_2.c(tag);
            Log.e(com.applovin.exoplayer2.e.g.s_2.c("", "", message, error, "", ""), message.toString());
        }
    }

    /* Shader */
    public static final int compileShader(int type, String source) {
        // Returns 0 when the shader cannot be created or fails to compile. A failed shader is
        // deleted after its info log is written, and callers treat 0 as failure.
        int shader = GLES20.glCreateShader(type);
        checkGlError(StringTable.StringDecoder.decode("", ""));
        if (shader != 0) {
            GLES20.glShaderSource(shader, source);
            checkGlError(StringTable.StringDecoder.decode("", ""));
            GLES20.glCompileShader(shader);
            checkGlError(StringTable.StringDecoder.decode("", ""));
            final int[] compileStatus = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
            checkGlError(StringTable.StringDecoder.decode("", ""));
            if (compileStatus[0] == 0) {
                final String logMessage = StringTable.StringDecoder.decode("", "");
                final String terminator = StringTable.StringDecoder.decode("", "");
                Log.e(StringTable.StringDecoder.decode("", ""), logMessage + type + terminator);
                Log.e(StringTable.StringDecoder.decode("", ""), GLES20.glGetShaderInfoLog(shader));
                GLES20.glDeleteShader(shader);
                checkGlError(StringTable.StringDecoder.decode("", ""));
                return 0;
            }
        }
        return shader;
    }

    /* External control */

    public final void setViewport(int width, int height) {
        // Only records the size and wakes the loop. glViewport and the field-of-view uniforms are
        // set by the render thread on its next pass, because GL calls must run on the thread that
        // owns the context.
        synchronized (lock) {
            viewWidth = width;
            viewHeight = height;
            viewportDirty = true;
            lock.notifyAll();
        }
    }

    public final void applyDrag(float dx, float dy) {
        // Scales by the larger side, so a drag across its full length turns the view by 1.745 rad.
        // For example, with a 1080 px side, dx = 540 lowers yaw by 0.8727 rad. No notify is sent,
        // so the change is drawn on the loop's next wake.
        final int dimension = Math.max(viewWidth, viewHeight);
        // A drag across the larger view dimension turns the view by 100 degrees
        yaw -= dx * 1.7453293F / dimension;
        pitch -= dy * 1.7453293F / dimension;
        final float limit = (float) Math.PI / 2f;
        pitch = Math.max(-limit, pitch);
        pitch = Math.min(limit, pitch);
    }

    /**
     * The loop checks quitRequested at the top and again before waiting, so it stops after its
     * current pass. Clearing pendingSurface makes a run that has not yet started bail out.
     */
    public final void requestQuit() {
        synchronized (lock) {
            quitRequested = true;
            pendingSurface = null;
            lock.notifyAll();
        }
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Counts each new producer image so the loop latches them with updateTexImage, then wakes
        // the loop under lock.
        pendingFrames++;
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    //  EGL cleanup helper
    public final boolean releaseEgl() {
        // Unbinds the context before destroying the surface, then destroys the context and
        // terminates the display. It returns true if any of those calls succeeded. Each field is
        // nulled, so a second call does nothing.
        boolean released = false;
        if (eglSurface != null && eglSurface != EGL10.EGL_NO_SURFACE) {
            released |= egl.eglMakeCurrent(
                eglDisplay, 
                EGL10.EGL_NO_SURFACE, 
                EGL10.EGL_NO_SURFACE, 
                EGL10.EGL_NO_CONTEXT
            );
            released |= egl.eglDestroySurface(eglDisplay, eglSurface);
            eglSurface = null;
        }
        if (eglContext != null) {
            released |= egl.eglDestroyContext(eglDisplay, eglContext);
            eglContext = null;
        }
        if (eglDisplay != null) {
            released |= egl.eglTerminate(eglDisplay);
            eglDisplay = null;
        }
        return released;
    }

    //  Render thread
    @Override
    public final void run() {

        //  Bail if no surface was provided
        if (pendingSurface == null) {
            // Without a window there is nothing to render to. The latch is still released so a
            // waiting caller is not blocked.
            Logger2.errorChunked(StringTable.StringDecoder.decode("", ""));
            readyLatch.countDown();
            return;
        }

        //  EGL initialization
        egl = (EGL10) EGLContext.getEGL();
        // Each EGL step runs only if the previous one succeeded. Any failure leaves eglReady
        // false, which skips the loop and leads to the error report at the end of run.
        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        boolean eglReady = false;
        if (eglDisplay != EGL10.EGL_NO_DISPLAY) {
            if (egl.eglInitialize(eglDisplay, new int[2])) {
                EGLConfig eglConfig = null;
                int[] numConfigs = new int[1];
                EGLConfig[] configs = new EGLConfig[1];
                // Takes the first config that EGL returns, if it returns any.
                if (egl.eglChooseConfig(eglDisplay, new int[] {  }, configs, 1, numConfigs) && numConfigs[0] > 0) {
                    eglConfig = configs[0];
                }
                if (eglConfig != null) {
                    // 12440 is EGL_CONTEXT_CLIENT_VERSION, requesting OpenGL ES 2
                    eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, new int[] { 12440, 2, EGL10.EGL_NONE });
                    if (eglContext != null && eglContext != EGL10.EGL_NO_CONTEXT) {
                        // eglReady is true only after the surface exists and the context is
                        // current on this thread, which every later GL call relies on.
                        eglSurface = egl.eglCreateWindowSurface(eglDisplay, eglConfig, pendingSurface, null);
                        eglReady = eglSurface != null
                            && eglSurface != EGL10.EGL_NO_SURFACE
                            && egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
                    }
                }
            }
        }

        //  Compile shaders and link program
        StringSetting setting5 = ConfigKeys.VERTEX_SHADER_KEY;
        AdSdk sdk = AdSdk.instance;
        // Uses the configured vertex shader source when it differs from the setting's default, and
        // otherwise the built-in source.
        int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, !((String) sdk.settings.get(setting5)).equals(setting5.defaultValue) ? (String) sdk.settings.get(setting5) : StringTable.StringDecoder.decode("", ""));

        // A failed compile leaves program at 0. The GL calls that follow still run against it, but
        // the check before the loop then skips rendering.
        if (vertexShader == 0) {
            program = 0;
        } else {
            StringSetting setting3 = ConfigKeys.FRAGMENT_SHADER_KEY;
            int fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, !((String) sdk.settings.get(setting3)).equals(setting3.defaultValue) ? (String) sdk.settings.get(setting3) : StringTable.StringDecoder.decode("", ""));

            if (fragmentShader == 0) {
                program = 0;
            } else {
                program = GLES20.glCreateProgram();
                checkGlError(StringTable.StringDecoder.decode("", ""));

                if (program != 0) {
                    GLES20.glAttachShader(program, vertexShader);
                    checkGlError(StringTable.StringDecoder.decode("", ""));
                    GLES20.glAttachShader(program, fragmentShader);
                    checkGlError(StringTable.StringDecoder.decode("", ""));
                    GLES20.glLinkProgram(program);
                    checkGlError(StringTable.StringDecoder.decode("", ""));

                    int[] shaderLogInt = new int[1];
                    GLES20.glGetProgramiv(
                        program,
                        GLES20.GL_LINK_STATUS,
                        shaderLogInt, 0
                    );
                    checkGlError(StringTable.StringDecoder.decode("", ""));

                    // A link status of 1 is GL_TRUE. A failed link is logged with its info log and
                    // the program is deleted.
                    if (shaderLogInt[0] == 1) {
                        GLES20.glValidateProgram(program);
                        checkGlError(StringTable.StringDecoder.decode("", ""));
                    } else {
                        Log.e(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
                        Log.e(StringTable.StringDecoder.decode("", ""), GLES20.glGetProgramInfoLog(program));
                        GLES20.glDeleteProgram(program);
                        checkGlError(StringTable.StringDecoder.decode("", ""));
                        program = 0;
                    }
                }
            }
        }

        // Runs even after a failed setup, in which case checkGlError only logs.
        GLES20.glUseProgram(program);
        checkGlError(StringTable.StringDecoder.decode("", ""));

        int positionAttr = GLES20.glGetAttribLocation(
            program,
            StringTable.StringDecoder.decode("", "")
        );

        // Three floats per vertex with a 12-byte stride (3 × 4 bytes), read straight from the
        // direct buffer.
        GLES20.glVertexAttribPointer(positionAttr, 3, GLES20.GL_FLOAT, false, 12, vertexBuffer);
        checkGlError(StringTable.StringDecoder.decode("", ""));
        GLES20.glEnableVertexAttribArray(positionAttr);
        checkGlError(StringTable.StringDecoder.decode("", ""));

        int[] textureContainer = new int[1];
        GLES20.glGenTextures(1, textureContainer, 0);
        checkGlError(StringTable.StringDecoder.decode("", ""));
        int textureId = textureContainer[0];
        // The SurfaceTexture writes into an external OES texture, so that target is bound and
        // configured with linear filtering and edge clamping.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        checkGlError(StringTable.StringDecoder.decode("", ""));
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        checkGlError(StringTable.StringDecoder.decode("", ""));
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        checkGlError(StringTable.StringDecoder.decode("", ""));
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        checkGlError(StringTable.StringDecoder.decode("", ""));
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        checkGlError(StringTable.StringDecoder.decode("", ""));

        transformLocation = GLES20.glGetUniformLocation(program, StringTable.StringDecoder.decode("", ""));

        // Identity transform, so the first uploaded uniform is defined before any sensor data
        // arrives.
        float[] mvpMatrixArray = new float[] { 1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f };

        GLES20.glUniformMatrix3fv(transformLocation, 1, false, mvpMatrixArray, 0);

        if (eglReady && program != 0) {
            surfaceTexture = new SurfaceTexture(textureId);
            surfaceTexture.setOnFrameAvailableListener(this);
            // The latch is released only after surfaceTexture is assigned, so a waiter sees the
            // live texture.
            readyLatch.countDown();

            // Start rotation vector updates on a dedicated handler thread
            if (sensorTracker.handler == null) {
                // Registers the sensor only if no handler exists yet. A delay of 0 is
                // SENSOR_DELAY_FASTEST, and events arrive on a separate looper thread.
                Sensor rotationSensor = sensorTracker.sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
                if (rotationSensor == null) {
                    Logger2.errorChunked(StringTable.StringDecoder.decode("", ""));
                } else {
                    HandlerThread sensorThread = new HandlerThread(StringTable.StringDecoder.decode("", ""));
                    sensorThread.start();
                    LooperHandler sensorHandler = sensorTracker.handler = new LooperHandler(sensorThread.getLooper());
                    if (!sensorTracker.sensorManager.registerListener(sensorTracker, rotationSensor, 0, sensorHandler)) {
                        Logger2.errorChunked(StringTable.StringDecoder.decode("", ""));
                        sensorTracker.unregister();
                    }
                }
            }

            try {
                // Forces the first pass to set the viewport and field-of-view uniforms.
                viewportDirty = true;
                while (!quitRequested) {
                    // Latches every queued image so the drawn texture is the newest one.
                    while (pendingFrames > 0) {
                        surfaceTexture.updateTexImage();
                        pendingFrames--;
                    }
                    if (sensorTracker.getRotationMatrix(sensorMatrix)) {
                        if (java.lang.Float.isNaN(northOffset)) {
                            // North direction in sensor coordinates
                            float[] northSensor = new float[]{0.0f, 1.0f, 0.0f};
                            float[] northWorld = new float[3];
                            // Multiplying by (0,1,0) picks column 1 of the sensor matrix. With an
                            // identity matrix, northWorld is (0,1,0), atan2 gives π/2, and
                            // northOffset becomes 0.
                            northWorld[0] = sensorMatrix[0] * northSensor[0] + sensorMatrix[1] * northSensor[1] + sensorMatrix[2] * northSensor[2];
                            northWorld[1] = sensorMatrix[3] * northSensor[0] + sensorMatrix[4] * northSensor[1] + sensorMatrix[5] * northSensor[2];
                            northWorld[2] = sensorMatrix[6] * northSensor[0] + sensorMatrix[7] * northSensor[1] + sensorMatrix[8] * northSensor[2];
                            northOffset = -((float) Math.atan2(northWorld[1], northWorld[0]) + NORTH_OFFSET_INIT);
                        }
                        rotationZ(yawMatrix, northOffset + yaw);
                    } else {
                        // With no reading, the sensor matrix becomes Rx(-π/2). With yaw 0 this
                        // cancels the Rx(π/2) correction, and the world matrix is the identity.
                        rotationX(sensorMatrix, -SENSOR_TILT_CORRECTION);
                        rotationZ(yawMatrix, yaw);
                    }
                    rotationX(correctionMatrix, SENSOR_TILT_CORRECTION);
                    // Final transform = Rx(pitch) × sensor × Rz(yaw + offset) × Rx(π/2). Rotations
                    // do not commute, so this multiplication order fixes how each turn combines.
                    multiplyMatrices(tempMatrix, yawMatrix, correctionMatrix);
                    multiplyMatrices(worldMatrix, sensorMatrix, tempMatrix);
                    rotationX(pitchMatrix, pitch);
                    multiplyMatrices(mvpMatrix, pitchMatrix, worldMatrix);
                    // With transpose false GL reads the array as column-major, so the shader
                    // receives the transpose of this row-major product.
                    GLES20.glUniformMatrix3fv(transformLocation, 1, false, mvpMatrix, 0);
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                    checkGlError(StringTable.StringDecoder.decode("", ""));
                    // Finishes all drawing before the buffer swap.
                    GLES20.glFinish();
                    egl.eglSwapBuffers(eglDisplay, eglSurface);
                    // The resize is applied after the swap, so it first affects the next pass's
                    // draw.
                    if (viewportDirty) {
                        GLES20.glViewport(0, 0, viewWidth, viewHeight);
                        checkGlError(StringTable.StringDecoder.decode("", ""));
                        int horizontalFov = GLES20.glGetUniformLocation(program, StringTable.StringDecoder.decode("", ""));
                        int verticalFov = GLES20.glGetUniformLocation(program, StringTable.StringDecoder.decode("", ""));
                        // 0.87266463 rad is 50 degrees, applied to the larger dimension
                        if (viewWidth > viewHeight) {
                            GLES20.glUniform1f(horizontalFov, 0.87266463F);
                            // For 1920×1080, horizontal is 0.8727 rad and vertical is 1080 ×
                            // 0.8727 / 1920 ≈ 0.4909 rad.
                            GLES20.glUniform1f(verticalFov, viewHeight * 0.87266463F / viewWidth);
                        } else {
                            GLES20.glUniform1f(horizontalFov, viewWidth * 0.87266463F / viewHeight);
                            GLES20.glUniform1f(verticalFov, 0.87266463F);
                        }
                        viewportDirty = false;
                    }
                    try {
                        synchronized (lock) {
                            // Rechecking under the lock means a resize or quit signalled while the
                            // pass ran is not missed by the wait. An interrupt only starts another
                            // pass.
                            if (!quitRequested && !viewportDirty && pendingFrames == 0) {
                                lock.wait();
                            }
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            } catch (IllegalStateException e) {
                // Either catch returns after logging; the finally block still runs the cleanup.
                Logger2.warnChunked(StringTable.StringDecoder.decode("", ""));
                return;
            } catch (Throwable error) {
                Logger2.errorWithThrowable(StringTable.StringDecoder.decode("", ""), error);
                AppGlobals.instance.errorReporter.report(error, StringTable.StringDecoder.decode("", ""));
                return;
            } finally {
                // Stops sensor updates, detaches the frame listener, drops the texture reference
                // and then tears down EGL on this thread.
                sensorTracker.unregister();
                surfaceTexture.setOnFrameAvailableListener(null);
                surfaceTexture = null;
                releaseEgl();
            }
            return;
        }

        // Reached when EGL setup or program building failed. It logs and reports the current EGL
        // error, releases whatever EGL objects were created, and then releases waiters, who find
        // surfaceTexture null.
        String eglError = StringTable.StringDecoder.decode("", "") + GLUtils.getEGLErrorString(egl.eglGetError());
        Logger2.errorChunked(eglError);
        Throwable exception = new Throwable(eglError);
        AppGlobals.instance.errorReporter.report(exception, StringTable.StringDecoder.decode("", ""));
        releaseEgl();
        readyLatch.countDown();
    }
}
