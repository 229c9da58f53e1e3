/*
 * Runs a template render in the held web view under a deadline. schedule2 starts a scheduled
 * timeout task, then asks the view holder to load, and the first of render success, render failure
 * or timer expiry decides the outcome. Success cancels the timer and hands the holder to the
 * callback's result handler. Failure and timeout both go through fail, which records the error
 * code with the render monitor and then either passes control to the callback's next task or
 * reports the failure. fail does nothing once the callback is completed or an earlier fail call
 * has finished.
 */
package com.bytedance.sdk.component.adexpress.render;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.component.adexpress.web.ExpressViewBase;
import com.bytedance.sdk.component.thread2.ThreadPools;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 负责模板加载超时策略控制
 */
public class TimeoutController implements RenderTask {
    private ExpressViewBase webViewHolder;
    private EventListener eventListener;
    private Context context;
    private ExpressContext renderParams;
    private ScheduledFuture<?> timeoutFuture;
    private AtomicBoolean finished;

    public TimeoutController(Context context, ExpressContext renderParams, ExpressViewBase webViewHolder, EventListener eventListener) {
        this.context = context;
        this.renderParams = renderParams;
        this.eventListener = eventListener;
        this.finished = new AtomicBoolean(false);
        this.webViewHolder = webViewHolder;
        // The holder gets the same listener, so events raised by the web view reach it directly.
        this.webViewHolder.setEventListener(this.eventListener);
    }

    @Override
    public boolean schedule2(Callback callback) {
        final int timeout = renderParams.getTimeout();
        // A negative timeout fails at once with 107, the same code the timer uses on expiry, and
        // the call still returns true; a timeout of zero schedules a task that fires immediately.
        if (timeout < 0) {
            fail(callback, 107);
            return true;
        }
        // The timer starts before load, so a load that fails synchronously goes through fail,
        // which cancels it.
        timeoutFuture = ThreadPools.getScheduledPool().schedule(new TimeoutTask(1, callback), timeout, TimeUnit.MILLISECONDS);
        webViewHolder.load(new RenderListener() {
            @Override
            public void onRenderSuccess(View view, RenderResult result) {
                // The timer is cancelled first, so a timeout cannot fire after success has been
                // delivered.
                cancelTimer();
                if (callback.isCompleted()) {
                    return;
                }
                ResultHandler handler = callback.getResultHandler();
                if (handler == null) {
                    return;
                }
                handler.onRenderSuccess(webViewHolder, result);
                // Completion is set only after the handler runs; later fail calls then return
                // early.
                callback.setCompleted(true);
            }

            @Override
            public void onRenderFail(int code) {
                fail(callback, code);
            }
        });
        return true;
    }

    @Override
    public void pause() {
        webViewHolder.onHide();
    }

    @Override
    public void resume() {
        webViewHolder.onShow();
    }

    @Override
    public void stop() {
        webViewHolder.recycle();
        cancelTimer();
    }

    private void cancelTimer() {
        try {
            if (timeoutFuture != null && !timeoutFuture.isCancelled()) {
                // cancel(false) does not interrupt a timeout task that is already running.
                timeoutFuture.cancel(false);
                timeoutFuture = null;
            }
            Logger2.log(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void fail(Callback callback, int errorCode) {
        if (callback.isCompleted()) {
            return;
        }
        if (finished.get()) {
            return;
        }
        cancelTimer();
        renderParams.getRenderMonitor().markError(errorCode);
        // Another task in the chain takes over the render; only when none is left does the handler
        // hear of the failure.
        if (callback.hasNextTask(this)) {
            callback.runNextTask(this);
        } else {
            ResultHandler handler = callback.getResultHandler();
            if (handler == null) {
                return;
            }
            handler.onRenderFail(errorCode);
        }
        finished.getAndSet(true);
    }

    public ExpressViewBase getWebViewHolder() {
        return webViewHolder;
    }

    public class TimeoutTask implements Runnable {
        private int type;

        public Callback callback;

        public TimeoutTask(int type, Callback callback) {
            this.type = type;
            this.callback = callback;
        }

        @Override
        public void run() {
            if (type == 1) {
                Logger2.log(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
                // Marking the holder as loading makes a render result that arrives later take the
                // failure path in renderWithSize.
                webViewHolder.setLoading(true);
                fail(callback, 107);
            }
        }
    }
}
