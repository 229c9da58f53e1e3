package app.core2;

import android.content.Context;

import java.io.IOException;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Runs one posted task of its owner, chosen by kind: 0 tells an ExtractorMediaPeriod's listener of a load error, 3 connects AnalyticsLogger's log module and hands it to the task. */
public class EventPost implements Runnable {
    public final Object owner;
    public final Object value;
    public final int kind;
    public final Object extra;

    public EventPost(Object owner, Object value, int kind) {
        this(owner, value, kind, null);
    }

    public EventPost(Object owner, Object value, int kind, Object extra) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void run() {
        if (kind == 0) {
            SourceEventListener listener = ((ExtractorMediaPeriod) owner).eventListener;
            if (listener != null) {
                listener.onLoadError((IOException) value);
            }
        }
        if (kind == 3) {
            ((TaskCompletionSource) value).setResult(ModuleClient.connect((Context) owner, (String) extra));
        }
    }
}
