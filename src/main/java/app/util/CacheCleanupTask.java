/*
 * Runnable that removes the owning LongPressHandler's context from the shared AppGlobals seekMap
 * when run.
 */
package app.util;

import ads.webview.AppGlobals;

public final class CacheCleanupTask
    implements Runnable
{

    @Override
    public final void run()
    {
    	LongPressHandler rq = owner;
        AppGlobals.instance.seekMap.remove(rq.context);
    }

     public CacheCleanupTask(LongPressHandler inforequest)
    {
        owner = inforequest;

    }
    public final LongPressHandler owner;
}
