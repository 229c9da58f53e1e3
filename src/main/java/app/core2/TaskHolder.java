package app.core2;

public final class TaskHolder
{
    public DataflowGate holder = null;

    /**
     * Sets the queue's state to 1 and drains it while holding its lock.
     */
    public final void stop()
    {
        if(holder!=null)
        {
            JobQueueManager capture = (JobQueueManager) holder.task;
            synchronized (capture)
            {
                capture.state = 1;
                capture.drainQueue();
            }
        }
    }
}
