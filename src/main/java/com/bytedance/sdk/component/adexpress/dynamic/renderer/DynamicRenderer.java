/*
 * Renders a dynamic template into a DynamicRootView and reports the outcome to a RenderListener.
 * onStart stores the listener, schedules a timeout task and, after the configured render delay,
 * calls loadAd. loadAd checks for cached template data and asks the TemplateSource to load. Its
 * callback cancels the timeout, sorts and repositions the LayoutNode tree, and posts renderTo to
 * the main thread. The root view reports back through onRenderSuccess, and renderStarted lets only
 * the first report reach the listener. Whether the source is a TemplateLoader decides both the
 * failure codes and the render type.
 */
package com.bytedance.sdk.component.adexpress.dynamic.renderer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.ClickInfo;
import com.bytedance.sdk.component.adexpress.cache.AdCache;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.Cancellable;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView;
import com.bytedance.sdk.component.adexpress.dynamic.layout.TemplateLoader;
import com.bytedance.sdk.component.adexpress.dynamic.layout.TemplateSource;
import com.bytedance.sdk.component.adexpress.dynamic.touch.ExpressTouchListener;
import com.bytedance.sdk.component.adexpress.dynamic.listener.RenderCallback;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicTemplate;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;
import com.bytedance.sdk.component.adexpress.render.EventListener;
import com.bytedance.sdk.component.adexpress.render.ExpressClickListener;
import com.bytedance.sdk.component.adexpress.render.ExpressContext;
import com.bytedance.sdk.component.adexpress.render.ExpressRenderable;
import com.bytedance.sdk.component.adexpress.render.RenderListener;
import com.bytedance.sdk.component.adexpress.render.RenderResult;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;
import com.bytedance.sdk.component.thread2.ThreadPools;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.TaskHandler;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import strings.StringTable;

public class DynamicRenderer implements ExpressRenderable, ExpressClickListener {


    private Context context;
    private DynamicRootView rootView;
    private TemplateSource dataSource;
    private RenderListener callback;
    private ExpressContext config;
    /**
     * Set by the first onRenderSuccess call; every later call returns at once.
     */
    private AtomicBoolean renderStarted = new AtomicBoolean(false);
    private EventListener clickListener;

    /**
     * Pending timeout from onStart, cancelled and cleared once the template has loaded.
     */
    private ScheduledFuture<?> timeoutFuture;

    public DynamicRenderer(Context context, ThemeStatusBroadcastReceiver themeStatusBroadcastReceiver, boolean isRound, TemplateSource dataSource, ExpressContext config, ExpressTouchListener touchListener) {
        this.context = context;
        // The root view is created once here and never replaced, so later methods can use it
        // without a null check.
        rootView = new DynamicRootView(context, themeStatusBroadcastReceiver, isRound, config, touchListener);
        this.dataSource = dataSource;
        this.config = config;
        // Registers this renderer so the root view's results come back through onRenderSuccess.
        rootView.setRenderListener(this);
        this.config = config;
    }

    private void loadAd() {
        config.getRenderStats().onTemplateLoadStart(getRenderType());
        // Without cached template data, rendering fails at once with 123 for a TemplateLoader or
        // 113 otherwise.
        if (!AdCache.hasContent(config.getTemplateData())) {
            int code = dataSource instanceof TemplateLoader ? 123 : 113;
            rootView.notifyRenderFail(code);
            return;
        }
        // The callback is set before load so the source can report through it during or after
        // loading.
        dataSource.setRenderCallback(new RenderCallback() {
            @Override
            public void onLoaded(LayoutNode root) {
                // Cancelling first keeps the timeout from reporting failure while this result is
                // still being rendered.
                cancelTimeout();
                config.getRenderStats().onTemplateLoaded(getRenderType());
                // Sorting and offset adjustment run on the callback's thread before the post, so
                // renderTo on the main thread gets a finished tree.
                sortChildren(root);
                adjustPosition(root);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        renderTo(root);
                    }
                });
                // Background colors are applied right after the post, so they may take effect
                // before renderTo runs.
                if (getRootView() != null  && root != null) {
                    getRootView().setBgColor(root.getLabel());
                    getRootView().setBgMaterialCenterCalcColor(root.getIndexedText());
                }

            }
        });
        dataSource.load(config);
    }

    private boolean hasChildViews() {
        if (rootView == null) {
            return false;
        }
        // onRenderSuccess uses this to treat an empty root as a failure even when the result
        // reports success.
        return rootView.getChildCount() != 0;
    }

    private void cancelTimeout() {
        try {
            // cancel(false) lets a timeout that is already running finish. Clearing the field
            // makes a second call do nothing.
            if (timeoutFuture != null && !timeoutFuture.isCancelled()) {
                timeoutFuture.cancel(false);
                timeoutFuture = null;
            }
            Logger.debug(StringTable.decode("", ""), StringTable.decode("", ""));
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public View getView() {
        return getRenderRoot();
    }

    /**
     * Turns absolute coordinates into offsets from the parent. Children are handled before their
     * own position changes, so each one subtracts the parent's original absolute value. For
     * example, a parent at (100, 50) with a child at (120, 80) leaves the child at (20, 30). The
     * top node has no parent and keeps its position.
     */
    private void adjustPosition(LayoutNode root) {
        if (root == null) {
            return;
        }
        List<LayoutNode> children = root.getChildren();
        if ((children != null) && (children.size() > 0)) {
            for (LayoutNode child : children) {
                adjustPosition(child);
            }
        }

        LayoutNode parent = root.getParent();
        if (parent == null) {
            return;
        }
        float offsetX = root.getX() - parent.getX();
        float offsetY = root.getY() - parent.getY();
        root.setX(offsetX);
        root.setY(offsetY);
    }

    @Override
    public void onStart(RenderListener callback) {
        this.callback = callback;
        int timeout = config.getTimeout();

        // A negative timeout fails at once with 127 or 117 and never loads. Zero or more schedules
        // the timeout, then posts loadAd after the render delay.
        if (timeout < 0) {
            int code = dataSource instanceof TemplateLoader ? 127 : 117;
            rootView.notifyRenderFail(code);
        } else {
            // The timeout is in milliseconds. Code 2 is the only code TimeoutTask acts on.
            timeoutFuture = ThreadPools.getScheduledPool().schedule(new TimeoutTask(2), timeout, TimeUnit.MILLISECONDS);

            TaskHandler.getHandler()
                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadAd();
                        }
                    }, config.getRenderDelay());
        }
    }

    @Override
    public int getRenderType() {
        // 3 for a TemplateLoader and 2 otherwise, the same split the failure codes use.
        if (dataSource instanceof TemplateLoader) {
            return 3;

        }
        return 2;
    }


    private void renderTo(LayoutNode root) {
        if (root == null) {
            // A null tree fails with the same codes as missing cached data.
            int code = dataSource instanceof TemplateLoader ? 123 : 113;
            rootView.notifyRenderFail(code);
            return;
        }

        config.getRenderStats().onRenderStart(getRenderType());

        // An exception while building views becomes failure 128 or 118 instead of propagating.
        try {
            rootView.render(root, getRenderType());
        } catch (Exception e) {
            int code = dataSource instanceof TemplateLoader ? 128 : 118;
            rootView.notifyRenderFail(code);
        }
    }

    public DynamicRootView getRootView() {
        return rootView;
    }


    /**
     * Each child list is sorted in place, then the children are sorted recursively. Two nodes
     * whose templates both exist are ordered by ascending getTextColor value. If either template
     * is missing, the pair compares as 0.
     */
    private void sortChildren(LayoutNode root) {
        if (root == null) {
            return;
        }
        List<LayoutNode> children = root.getChildren();
        if (children == null || children.size() <= 0) {
            return;
        }
        Collections.sort(children, new Comparator<LayoutNode>() {
            @Override
            public int compare(LayoutNode o1, LayoutNode o2) {
                DynamicTemplate template1 = o1.getNode().getTemplate();
                DynamicTemplate template2 = o2.getNode().getTemplate();
                if (template1 != null && template2 != null) {
                    if (template1.getTextColor() < template2.getTextColor()) {
                        return -1;
                    }
                    return 1;
                }
                return 0;
            }
        });
        for (LayoutNode child : children) {
            if (child == null) {
                continue;
            }
            sortChildren(child);
        }

    }




    /**
     * Walks the whole rendered tree and cancels every Cancellable view, stopping their animations.
     */
    public void refresh() {
        releaseViews(getRenderRoot());
    }

    public DynamicRootView getRenderRoot() {
        return getRootView();
    }


    private void releaseViews(View target) {
        if (target == null) {
            return;
        }
        // Recursion reaches the children before the node itself, so descendants are cancelled
        // before their ancestors.
        if (target instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) target).getChildCount(); i++) {
                releaseViews(((ViewGroup) target).getChildAt(i));
            }
        }
        if (target instanceof Cancellable) {
            ((Cancellable) target).cancel();
        }
    }

    public void setClickListener(EventListener eventListener) {
        this.clickListener = eventListener;
    }

    @Override
    public void onRenderSuccess(RenderResult result) {
        if (renderStarted.get()) {
            return;
        }

        renderStarted.set(true);

        // A failed result, or a success that left the root empty, goes to the listener as a
        // failure with the result's error code.
        if (!result.isSuccess() || !hasChildViews()) {
            callback.onRenderFail(result.getErrorCode());
            return;
        }

        // The root is set to fill its container before it is handed to the listener.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(lp);
        callback.onRenderSuccess(getRenderRoot(), result);
    }

    @Override
    public void onClick(View v, int clickType, ClickInfo clickInfo) {
        // Clicks from the root view are forwarded only after setClickListener has supplied a
        // listener.
        if (clickListener != null) {
            clickListener.onClick(v, clickType, clickInfo);
        }
    }

    /**
     * Runs on the scheduled pool. With code 2, it reports the timeout through the root view as
     * failure 127 or 117; any other code does nothing.
     */
    public class TimeoutTask implements Runnable {
        private int code;

        public TimeoutTask(int type) {
            code = type;
        }

        @Override
        public void run() {
            if (code == 2) {
                Logger.debug(StringTable.decode("", ""), StringTable.decode("", ""));
                // This local code shadows the field, and the local value is the one sent as the
                // failure code.
                int code = dataSource instanceof TemplateLoader ? 127 : 117;
                rootView.notifyRenderFail(code);
            }
        }
    }
}
