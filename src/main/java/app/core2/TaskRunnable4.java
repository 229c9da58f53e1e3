package app.core2;

import android.net.Uri;

import java.util.Arrays;

import app.strings.MessageBuilder;

public final class TaskRunnable4 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable4(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 0: {
        SignalsJsBridge bridgeSelf2 = (SignalsJsBridge) first;
        String uriString = (String) second;
        AdWebViewHolder wh = bridgeSelf2.webViewHolder;
        Uri parsed = Uri.parse(uriString);
        AdWebView owner = (AdWebView) wh.provider;
        PlaybackListener listener = ((WebViewWrapper) owner).client;
        if (listener == null) {
            Logger2.errorChunked(MessageBuilder.build("", ""));
        } else {
            listener.onUri(parsed);
        }
        return;
    }
        default: {
        PlayerStateHolder holder = (PlayerStateHolder) first;
        FlagAccumulator accum = (FlagAccumulator) second;
        int ops = holder.pendingOps - accum.count;
        holder.pendingOps = ops;
        if (accum.dirty) {
            holder.currentLevel = accum.level;
            holder.hasPendingLevel = true;
        }
        if (accum.locked) {
            holder.currentIndex = accum.index;
        }
        if (ops == 0) {
            Timeline t = accum.config.timeline;
            if (!holder.lastPosition.timeline.isEmpty() && t.isEmpty()) {
                holder.pendingWindowIndex = -1;
                holder.pendingPositionUs = 0L;
            }
            if (!t.isEmpty()) {
                java.util.List<Timeline> list = Arrays.asList(((TimelineImpl) t).periods);
                Assertions.checkArgument(list.size() == holder.periodHolders.size());
                for (int i = 0; i < list.size(); i++) {
                    holder.periodHolders.get(i).timeline = list.get(i);
                }
            }
            // Unset position marker.
            long pos = -9223372036854775807L;
            boolean posChanged = false;
            if (holder.hasPendingLevel) {
                MediaPeriodId2 cl = accum.config.periodId;
                MediaPeriodId2 ll = holder.lastPosition.periodId;
                posChanged = !cl.equals(ll)
                        || accum.config.startPositionUs != holder.lastPosition.positionUs;
                if (posChanged) {
                    if (t.isEmpty() || accum.config.periodId.hasGroup()) {
                        pos = accum.config.startPositionUs;
                    } else {
                        pos = accum.config.startPositionUs;
                        holder.resolvePosition(
                                t,
                                accum.config.periodId,
                                pos);
                    }
                }
            }
            holder.hasPendingLevel = false;
            holder.applyState(
                    accum.config,
                    1,
                    holder.currentIndex,
                    false,
                    posChanged,
                    holder.currentLevel,
                    pos,
                    -1);
        }
        return;
    }
        }
    }
}
