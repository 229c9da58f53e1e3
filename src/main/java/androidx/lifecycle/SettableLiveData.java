/*
 * LiveData subclass with a main-thread setter and a deferred setter that merges values posted from
 * any thread into a single main-thread dispatch.
 */
package androidx.lifecycle;

import executor.TaskRunner;

import stringtable.StringDecoder;

public class SettableLiveData<T> extends LiveData<T> {
    public SettableLiveData(T obj) {
        super(obj);
    }

    public SettableLiveData() {
    }

    @Override
    public void setValue(T obj) {
        // Must run on the main thread. Raising the version lets observers that saw an older
        // version receive this value.
        LiveData.assertMainThread(StringDecoder.decode("", ""));
        mVersion++;
        this.mData = obj;
        dispatchingValue(null);
    }

    public final void setValueDeferred(T obj) {
        boolean needsPost;
        synchronized (mDataLock) {
            // Only the first call since the last dispatch posts the runnable. Later calls just
            // overwrite mPendingData, so three quick calls deliver only the third value.
            needsPost = this.mPendingData == NOT_SET;
            this.mPendingData = obj;
        }
        if (needsPost) {
            TaskRunner.getInstance().postToMainThread(mPostValueRunnable);
        }
    }
}
