/*
 * Runnable that switches on a type fixed at construction and casts target to the class that type
 * expects. Type 0 fires a long press, 1 loads a bridge view and posts a follow-up task to the main
 * thread, 2 destroys a config, 3 refreshes and 4 reports a failure. Any other value enqueues a
 * cache-clearing task on the dispatcher's scheduler. A target of the wrong class for its type
 * throws ClassCastException when run.
 */
package app.util;

import app.core2.BridgeView;
import app.core2.ClearTaskRunner;
import app.core2.Config;
import app.core2.ContainerHolder;
import app.core2.EventDispatcher;
import app.core2.ImpressionTracker2;
import app.core2.NonnullDefault;
import app.core2.Refreshable;
import app.core2.RunnableTask2;
import app.core2.ServiceStubImpl;
import app.text.StringDecoder;
import concurrent.TaskScheduler;

public final class TaskRunner implements Runnable {
  public final int type;
  public final Object target;

  public TaskRunner(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0:
        LongPressHandler pressHandler = (LongPressHandler) this.target;
        pressHandler.gestureState = 4;
        pressHandler.showOptionsDialog();
        break;
      case 1:
        NonnullDefault nonnullDefault = ((ContainerHolder) this.target).nonnullBridge;
        // With no bridge attached, nothing is loaded or posted.
        if (nonnullDefault != null) {
          BridgeView bridgeView = (BridgeView) nonnullDefault;
          bridgeView.loader.load();
          WebUtils.mainThreadHandler.post(new RunnableTask2(bridgeView, 0));
        }
        break;
      case 2:
        ((Config) this.target).destroy();
        break;
      case 3:
        ((Refreshable) this.target).refresh();
        break;
      case 4:
        ServiceStubImpl publisher = (ServiceStubImpl) this.target;
        // Holding the publisher's own monitor excludes other code synchronized on that publisher
        // while the failure is reported.
        synchronized (publisher) {
          publisher.handleFailure(StringDecoder.decode("", ""), 3);
        }
        break;
      default:
        EventDispatcher dispatcher = ((ImpressionTracker2) this.target).viewCache;
        ((TaskScheduler) dispatcher.scheduler).enqueue(new ClearTaskRunner(dispatcher));
    }
  }
}
