package app.util;

import app.client.AppGlobals;

public final class CacheCleanupTask
    implements Runnable
{

    @Override
    public final void run()
    {
    	InfoRequest rq = owner;
        AppGlobals.instance.seekMap.remove(rq.context);
    }

     public CacheCleanupTask(InfoRequest inforequest)
    {
        owner = inforequest;

    }
    public final InfoRequest owner;
}
