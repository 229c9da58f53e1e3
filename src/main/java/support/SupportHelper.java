/*
 * Mixed helpers: building a Bundle from a ShareContent's tag, getting a CancellableTaskImpl for a
 * continuation and attaching dispose handlers to it, reading a number from MetricsFlags as an int,
 * and mapping indexes 0 to 6 onto 1 to 7.
 */
package support;

import android.os.Bundle;

import com.facebook.internal.Utility;

import coroutine.Continuation2;

import dispatch.ConsentType;

import expr.MetricsFlags;

import job.CancellableTask;
import job.CancellableTaskImpl;
import job.Disposable;
import job.DisposeHandler;

import app.measurement.ConfigRegistry;
import app.measurement.DeferredValue;
import app.measurement.ValueSupplier2;

import share.ShareContent;
import share.ShareTag;

import stringtable.StringDecoder;

public class SupportHelper implements ValueSupplier2 {
    public static final SupportHelper INSTANCE = new SupportHelper();

    public static final Bundle toBundle(ShareContent source) {
        StringDecoder.decode("", "");
        Bundle bundle = new Bundle();
        String key = StringDecoder.decode("", "");
        ShareTag inner = source.tag;
        // A null tag passes a null value to Utility.putNonEmptyString under the decoded key.
        Utility.putNonEmptyString(bundle, key, inner != null ? inner.value : null);
        return bundle;
    }

    /**
     * A plain continuation always gets a new task built with 1. A ConsentType may hand back a
     * claimed task, which is reused only if tryReset succeeds. Otherwise a new task built with 2
     * wraps the ConsentType.
     */
    public static final CancellableTaskImpl wrapInTask(Continuation2 continuation) {
        if (!(continuation instanceof ConsentType)) {
            return new CancellableTaskImpl<>(continuation, 1);
        }
        ConsentType consentType = (ConsentType) continuation;
        CancellableTaskImpl task = consentType.claimTask();
        if (task != null) {
            if (!task.tryReset()) {
                task = null;
            }
            if (task != null) {
                return task;
            }
        }
        return new CancellableTaskImpl<>(consentType, 2);
    }

    @Override
    public Object get2() {
        DeferredValue value = ConfigRegistry.shortTimeoutMs;
        // Narrows the number from MetricsFlags to int.
        return (int) MetricsFlags.INSTANCE.get().readNumber();
    }

    public static void subscribeTo(CancellableTask task, Disposable callback) {
        ((CancellableTaskImpl) task).addHandler(new DisposeHandler(callback));
    }

    /**
     * Shifts 0 through 6 up by one, so 3 gives 4. Any other index, including negatives, gives 0,
     * so 9 gives 0.
     */
    public static int mapIndex(int index) {
        switch (index) {
            case 0:
                return 1;

            case 1:
                return 2;

            case 2:
                return 3;

            case 3:
                return 4;

            case 4:
                return 5;

            case 5:
                return 6;

            case 6:
                return 7;

            default:
                return 0;
        }
    }

    public void setFocused(final boolean focused) {
        // Throwing null raises a NullPointerException on every call.
        throw null;
    }

    /**
     * No-op implementation.
     */
    public void onSelectionChanged(final boolean status) {
    }
}
