package com.bytedance.sdk.openadsdk.component.splash;

import android.view.View;

/**
 * What a splash ad's countdown tells its screen: each tick, the end, and the skip and close taps.
 */
public interface CountdownListener {

    void onCountdownTick(int remainingSeconds, int progressMs);

    void onCountdownFinished();

    void onSkipClick(View view);

    void onCloseClick(View view);
}
