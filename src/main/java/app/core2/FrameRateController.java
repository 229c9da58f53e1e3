/*
 * Chooses a frame rate hint for an output surface from measured frame timing, and sends it to the
 * surface only on API 30 and above. updateFrameRate turns the estimator's mean frame duration, or
 * fallbackFrameRate when the estimator is not synced, into lastFrameRate, ignoring small changes.
 * applyFrameRate scales that rate by playbackSpeed and sends it only when it differs from
 * appliedFrameRate, while clearFrameRate sends 0. updateRefreshRate separately records the
 * display's vsync interval. A compatibilityMode of Integer.MIN_VALUE stops clearFrameRate and
 * applyFrameRate from touching the surface.
 */
package app.core2;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import ic.StringTable;

public final class FrameRateController {

    public long frameTimeOffset;
    public boolean enabled;
    public float playbackSpeed;
    public float fallbackFrameRate;
    public int compatibilityMode;
    public long vsyncIntervalNs;
    public long vsyncAdjustedNs;

    public final FrameEstimator estimator;
    public final Callback displayProvider;
    public final FrameRateStrategy defaultStrategy;
    public long pendingFrameTime;
    public long lastFrameTime;
    public long lastFrameDuration;
    public long previousFrameTime;
    public Surface surface;
    public float appliedFrameRate;
    public float lastFrameRate;

    public FrameRateController(Context context) {
        Callback provider;
        estimator = new FrameEstimator();
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            int sdkInt = MediaUtil.SDK_INT;
            provider = getDisplayManagerRateProvider(applicationContext);
            // A DisplayManager-based provider is preferred; the WindowManager one is tried only
            // when the display service is unavailable, and with no context there is no provider at
            // all.
            displayProvider = provider == null ? getWindowManagerRateProvider(applicationContext) : provider;
        } else {
            displayProvider = null;
        }
        // defaultStrategy is set only when some display provider exists.
        FrameRateStrategy frameRateStrategy2 = displayProvider != null ? FrameRateStrategy.DEFAULT : null;
        defaultStrategy = frameRateStrategy2;
        // Both vsync fields start at the same sentinel that updateRefreshRate writes when no
        // display is given.
        vsyncIntervalNs = -9223372036854775807L;
        vsyncAdjustedNs = -9223372036854775807L;
        fallbackFrameRate = -1.0f;
        playbackSpeed = 1.0f;
        compatibilityMode = 0;
    }

    private Callback getDisplayManagerRateProvider(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService(StringTable.lookup("", ""));
        if (displayManager != null) {
            return new DisplayManagerProvider(displayManager);
        }
        return null;
    }

    private Callback getWindowManagerRateProvider(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringTable.lookup("", ""));
        if (windowManager != null) {
            return new AdListener(windowManager);
        }
        return null;
    }

    public final void clearFrameRate() {
        // Skips the call when nothing nonzero has been applied, so repeated clears do not reach
        // the surface.
        if (MediaUtil.SDK_INT >= 30 && surface != null && compatibilityMode != Integer.MIN_VALUE && appliedFrameRate != 0.0f) {
            appliedFrameRate = 0.0f;
            FrameRateHelper.setFrameRate(surface, 0.0f);
        }
    }

    public final void resetFrameState() {
        previousFrameTime = 0L;
        pendingFrameTime = -1L;
        lastFrameDuration = -1L;
    }

    public final void updateFrameRate() {
        float frameRate;
        if (MediaUtil.SDK_INT < 30 || surface == null) {
            return;
        }
        if (estimator.isSynced()) {
            FrameEstimator frameEstimator = estimator;
            if (frameEstimator.stats.isReady()) {
                FrameMatcher frameStats = frameEstimator.stats;
                long frameCount = frameStats.frameCount;
                // The rate in frames per second is 1e9 divided by the mean frame duration in
                // nanoseconds, and the mean uses integer division: 1,000,000,000 ns over 30 frames
                // gives 33,333,333 ns and about 30.0 fps.
                frameRate = (float) (1.0E9d / (frameCount != 0L ? frameStats.totalDuration / frameCount : 0L));
            } else {
                // -1 marks that no rate is known yet.
                frameRate = -1.0f;
            }
        } else {
            frameRate = fallbackFrameRate;
        }
        if (frameRate == lastFrameRate) {
            return;
        }
        boolean shouldUpdate = true;
        if (frameRate != -1.0f && lastFrameRate != -1.0f) {
            // A long-running estimate allows reacting to smaller changes.
            boolean longEstimate = false;
            if (estimator.isSynced()) {
                FrameEstimator frameEstimator = estimator;
                long totalDuration = frameEstimator.stats.isReady() ? frameEstimator.stats.totalDuration : -9223372036854775807L;
                // The estimate counts as long once its tracked duration reaches 5 seconds, that is
                // 5e9 ns.
                if (totalDuration >= 5000000000L) {
                    longEstimate = true;
                }
            }
            // When both rates are known, a change must be at least 0.02 fps for a long estimate or
            // 1 fps otherwise, so a move from 30.0 to 30.5 is applied only after 5 seconds of
            // tracking.
            shouldUpdate = Math.abs(frameRate - lastFrameRate) >= (longEstimate ? 0.02f : 1.0f);
        } else if (frameRate == -1.0f) {
            // Dropping a known rate is accepted only once the estimator has 30 or more candidate
            // frames; going from unknown to a known rate always updates.
            if (estimator.candidateFrames < 30) {
                shouldUpdate = false;
            }
        }
        if (shouldUpdate) {
            lastFrameRate = frameRate;
            applyFrameRate(false);
        }
    }

    public final void applyFrameRate(boolean force) {
        float f;
        if (MediaUtil.SDK_INT < 30 || surface == null || compatibilityMode == Integer.MIN_VALUE) {
            return;
        }
        if (enabled && lastFrameRate != -1.0f) {
            // The hint follows playback speed: 30 fps at speed 2.0 becomes 60, while a disabled
            // controller or an unknown rate sends 0.
            f = lastFrameRate * playbackSpeed;
        } else {
            f = 0.0f;
        }
        // force resends even an unchanged value.
        if (force || appliedFrameRate != f) {
            appliedFrameRate = f;
            FrameRateHelper.setFrameRate(surface, f);
        }
    }

    public static void updateRefreshRate(FrameRateController controller, Display display) {
        if (display != null) {
            // The refresh rate in Hz becomes a vsync interval in ns, and vsyncAdjustedNs keeps 80%
            // of it: 60 Hz gives 16,666,666 and 13,333,332.
            long intervalNs = (long) (1.0E9d / display.getRefreshRate());
            controller.vsyncIntervalNs = intervalNs;
            controller.vsyncAdjustedNs = (intervalNs * 80)
                                        / 100;
            return;
        }
        Log2.logError(StringTable.lookup("", ""), StringTable.lookup("", ""));
        controller.vsyncIntervalNs = -9223372036854775807L;
        controller.vsyncAdjustedNs = -9223372036854775807L;
    }
}
