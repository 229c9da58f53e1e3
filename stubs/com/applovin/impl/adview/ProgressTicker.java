// Stand-in for the AppLovin SDK class com.applovin.impl.adview.ProgressTicker, which the first commit does not hold:
// tickers that run on the handler every interval while started and while each says it should tick.
package com.applovin.impl.adview;

import android.os.Handler;

import com.applovin.impl.sdk.SdkInstance;

import java.util.ArrayList;
import java.util.List;

public class ProgressTicker {

    public interface TickListener {
        boolean shouldTick();

        void onTick();
    }

    private final Handler handler;
    private final List<Runnable> tickers = new ArrayList<>();
    private final List<Long> intervals = new ArrayList<>();
    private boolean running;

    public ProgressTicker(final Handler handler, final SdkInstance sdk) {
        this.handler = handler;
    }

    public void addTicker(final String name, final long intervalMillis, final TickListener listener) {
        tickers.add(new Runnable() {
            @Override
            public void run() {
                if (running && listener.shouldTick()) {
                    listener.onTick();
                    handler.postDelayed(this, intervalMillis);
                }
            }
        });
        intervals.add(intervalMillis);
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        for (int i = 0; i < tickers.size(); i++) {
            handler.postDelayed(tickers.get(i), intervals.get(i));
        }
    }

    public void pause() {
        running = false;
        for (final Runnable ticker : tickers) {
            handler.removeCallbacks(ticker);
        }
    }

    public void stop() {
        pause();
        tickers.clear();
        intervals.clear();
    }
}
