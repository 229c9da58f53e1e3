/*
 * An AsyncTask base whose onPostExecute casts its result to String for dispatchResult. By default
 * dispatchResult clears the scheduler's current task and runs the next one, if a scheduler is set.
 */
package app.core2;

import android.os.AsyncTask;

import concurrent.TaskScheduler;

public abstract class AsyncCallbackTask extends AsyncTask {

    public final EventDispatcher listener;
    public TaskScheduler callback;

    public void dispatchResult(final String s) {
        if (this.callback != null) {
            this.callback.current = null;
            this.callback.runNext();
        }
    }

    public AsyncCallbackTask(final EventDispatcher listener) {
        this.listener = listener;
    }

    @Override
    public void onPostExecute(final Object obj) {
        this.dispatchResult((String)obj);
    }
}
