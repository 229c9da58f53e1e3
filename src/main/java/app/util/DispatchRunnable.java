/*
 * Runnable that performs one of several deferred actions selected by opcode, casting its single
 * stored target to the type each case expects. The cases show the long-press choice dialog,
 * release a remote service holder, refresh a bridge view, destroy a config, drain a buffered event
 * queue and clear a tracked screen. Any other opcode records a deferred measurement dispatch.
 */
package app.util;

import android.os.Binder;
import android.os.Bundle;

import app.core2.BridgeView;
import app.core2.BufferedEventSink;
import app.core2.Config;
import app.core2.ReportBuilder;
import app.core2.RemoteServiceHolder;
import app.core2.PendingAction;
import app.core2.ServiceOwner;
import app.measurement.DeferredDispatch;
import app.measurement.MainThreadDispatcher;
import app.measurement.ScreenTracker;
import app.text.DaoBuilder;

public final class DispatchRunnable
    implements Runnable
{

    @Override
    public final void run()
    {
        switch(opcode) {
            case 0:
            	{
            ((LongPressHandler)target).showChoiceDialog(((LongPressHandler) (target)).context);
            	}
            	break;
            case 1:
                RemoteServiceHolder resultHolder = (RemoteServiceHolder)target;
                // The remote is released only if one is set. Pending binder commands are then
                // flushed so the release is sent to the driver immediately instead of waiting in
                // this thread.
                if(resultHolder.remote != null)
                {
                    resultHolder.remote.release();
                    Binder.flushPendingCommands();
                }
            	break;
            case 2:
                ServiceOwner obj1 = (ServiceOwner)target;
                if(((ServiceOwner) (obj1)).view != null)
                    ((BridgeView)((ServiceOwner) (obj1)).view).refresh();

        		break;
            case 3:
                ((Config)target).destroy();

        		break;

            case 4:
                BufferedEventSink obj = (BufferedEventSink)target;
                // Items are removed one at a time until the queue is empty, so each queued
                // ReportBuilder reaches the delegate once.
                while(!((BufferedEventSink) (obj)).queue.isEmpty())
                    ((BufferedEventSink) (obj)).delegate.onResult((ReportBuilder)((BufferedEventSink) (obj)).queue.remove());
            	break;
            case 5:
                	((ScreenTracker)target).defaultScreen = null;

        		break;
            default:
            {
                 DeferredDispatch dispatch = (DeferredDispatch) target;
                 PendingAction holder = dispatch.pendingAction;
                 // start timestamps the logged event, and end is passed to recordElapsed.
                 long startTime = dispatch.start;
                 long endTime = dispatch.end;
                 ((MainThreadDispatcher) holder.target).checkThread();
                 ((MainThreadDispatcher) holder.target).context.getLogger().infoLogger.log(DaoBuilder.LogSql("", ""));
                 ((MainThreadDispatcher) holder.target).context.getSettingsHelper().debugFlag.setValue(true);
                 // An empty bundle is passed as the event's extras.
                 Bundle extrasBundle = new Bundle();
                 // When measurement is not configured, the pending resume is cancelled and the
                 // elapsed time is recorded against end before the event is logged.
                 if (!((MainThreadDispatcher) (holder.target)).context.measurementHelper.isConfigured()) {
                     ((MainThreadDispatcher) (holder.target)).stopTask.resumeTask.cancel();
                     ((MainThreadDispatcher) (holder.target)).stopTask.recordElapsed(false, false, endTime);
                 }
                 ((MainThreadDispatcher) holder.target).context.getActivityTracker().logEventAt(DaoBuilder.LogSql("", ""), DaoBuilder.LogSql("", ""), startTime, extrasBundle);
                 return;
            }
        }

    }

    /**
     * opcode selects the case in run(). target must have the type that case casts to, or run()
     * throws ClassCastException.
     */
    public DispatchRunnable(Object obj, int opcode)
    {
        this.opcode = opcode;
        target = obj;
    }

    public final int opcode;
    public final Object target;
}
