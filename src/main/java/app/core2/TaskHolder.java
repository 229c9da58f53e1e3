package app.core2;

public final class TaskHolder
{
    public JobQueueManager holder = null;

    /**
     * Sets the queue's state to 1 and drains it while holding its lock.
     */
    public final void stop()
    {
        if(holder!=null)
        {
            JobQueueManager capture = holder;
            synchronized (capture)
            {
                capture.state = 1;
                capture.drainQueue();
            }
        }
    }
}
