/*
 * Click listener base that labels the clicked view, passes the click along a chain of listeners
 * and then runs a subclass hook. onClick first hands the tag to the event tracker. It then writes
 * a view tag under key 570425345, picked by comparing the view's id with two resource ids. Next it
 * copies the inherited x, y and z into the next listener before delegating. onClickFinished runs
 * last, after the rest of the chain has run.
 */
package com.bytedance.sdk.openadsdk.core.click;

import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.core.bidding.AdResponse;

public abstract class AbstractClickListener extends BaseClickListener {

    private final String tag;
    /**
     * Optional next link in the chain; null ends it, and setNextListener can replace it after
     * construction.
     */
    private BaseClickListener nextListener;
    private final AdResponse eventTracker;

    public AbstractClickListener(String tag, AdResponse eventTracker) {
        this(tag, eventTracker, null);
    }

    public AbstractClickListener(String tag, AdResponse eventTracker, BaseClickListener listener) {
        this.tag = tag;
        this.eventTracker = eventTracker;
        this.nextListener = listener;
    }

    public void setNextListener(BaseClickListener nextListener) {
        this.nextListener = nextListener;
    }

    public abstract void onClickFinished();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }

    @Override
    public void onClick(final View v, float downX, float downY, float upX, float upY, SparseArray<TouchCallback> map, boolean isValid) {
        if (eventTracker != null) {
            eventTracker.setTextMode(tag);
        }

        // Views whose id matches one of two resolved resource ids get a fixed resource-derived
        // label; every other view gets this listener's own tag.
        if (v != null) {
            if (v.getId() == ResourceUtils.getId(v.getContext(), StringTable.StringDecoder.decode("", ""))) {
                v.setTag(570425345, StringTable.StringDecoder.decode("", ""));
            } else if (v.getId() == ResourceUtils.getId(v.getContext(), StringTable.StringDecoder.decode("", ""))) {
                v.setTag(570425345, StringTable.StringDecoder.decode("", ""));
            } else {
                v.setTag(570425345, tag);
            }
        }

        if (nextListener != null) {
            nextListener.x = this.x;
            nextListener.y = this.y;
            nextListener.z = this.z;
            nextListener.touchY = nextListener.touchX = this.z;
            nextListener.onClick(v, downX, downY, upX, upY, map, isValid);
        }

        // Runs whether or not a next listener exists, and only after it returns.
        onClickFinished();
    }
}
