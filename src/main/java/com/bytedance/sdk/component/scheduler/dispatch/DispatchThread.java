/*
 * Runs a background handler thread that takes cache entries and control tasks from a shared
 * priority queue, stores each entry in a cache strategy, and then fetches ready entries back out
 * to upload them in batches. The first handler message starts a blocking poll loop on the thread
 * itself, so delayed messages such as the batch flush 11 and the retries 2 and 3 are handled only
 * after the loop stops by clearing the enabled flag. Uploads go through a batch uploader from
 * SdkManager when one is present, and otherwise through an executor that calls the network
 * directly. Both paths count in-flight work in activeCount and pass each response through
 * handleResponse to finishRequest. finishRequest maps the status onto the TaskDispatcher
 * singleton's enabled and released flags, schedules backed-off retry messages, and wakes
 * waitAndCheck, which in state 2 blocks on a shared lock for up to five seconds.
 */
package com.bytedance.sdk.component.scheduler.dispatch;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.bytedance.sdk.component.dispatch.ComponentConfig;
import com.bytedance.sdk.component.event.dispatch.EventListener;
import com.bytedance.sdk.component.dispatch.ResponseInfo;
import com.bytedance.sdk.component.dispatch.SdkFacade;
import com.bytedance.sdk.component.dispatch.SdkManager;
import com.bytedance.sdk.component.cache2.CacheBase;
import com.bytedance.sdk.component.cache2.ResourceCache;
import com.bytedance.sdk.component.event.core.model.CacheEntry;
import com.bytedance.sdk.component.core.model.json.JsonCacheEntry;
import com.bytedance.sdk.component.event.dispatch.entry.ControlTask;
import com.bytedance.sdk.component.core.log.CountReporter;
import com.bytedance.sdk.component.core.log.Logger2;
import com.bytedance.sdk.component.core.log.ReportHelper;
import com.bytedance.sdk.component.dispatch2.BatchCallback;
import com.bytedance.sdk.component.event.log.dispatch.BatchUploader;
import com.bytedance.sdk.component.event.log.dispatch.result.BatchResult;
import com.bytedance.sdk.component.dispatch2.TaskDispatcher;
import com.bytedance.sdk.component.dispatch.core.task.metrics.NetworkMetrics;
import com.bytedance.sdk.component.core.task.PriorityTask;

import codec.StringDecoder;
import format.BuilderUtils;
import util.TextConcat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles its own messages: 1 enters the poll loop, 2 and 3 restart dispatching through onStart,
 * and 11 flushes the pending batch.
 */
public class DispatchThread extends HandlerThread implements Handler.Callback {
  /**
   * Keeps pollLoop running; clearing it ends the loop after the current iteration so queued
   * handler messages can run, and scheduleNext posts message 1 only while it is false.
   */
  private volatile boolean enabled = true;
  /**
   * Current mode code, passed to the strategy on store, evict and fetch; 4, 5 and 7 come from the
   * dispatcher flags per stored entry, 1 and 2 from control tasks or idle polls.
   */
  private volatile int state;
  /**
   * Created in onLooperPrepared, so it is null until the looper is ready; uses without a null
   * check assume the thread has started.
   */
  private volatile Handler handler;

  /**
   * Monitor shared by waitAndCheck, which waits on it, and finishRequest, which applies responses
   * under it and notifies in state 2.
   */
  private final Object lock = new Object();
  private final long waitTimeoutMillis = 5000L;
  /**
   * The same five seconds as waitTimeoutMillis, in nanoseconds, for comparing System.nanoTime
   * differences.
   */
  private final long waitThresholdNanos = 5000000000L;
  /**
   * Uploads in flight: raised before a batch is handed off and lowered when its callback, network
   * call or failure completes; canIdle needs it at zero.
   */
  private final AtomicInteger activeCount = new AtomicInteger(0);
  /**
   * Entries held back by addToBatch for one combined upload, sent and cleared by message 11, by
   * flushWithTag, or when maxBatchSize is reached.
   */
  private final List<CacheEntry> pendingTasks = new ArrayList<>();
  /**
   * Supplied by the caller, so other threads can add to it; it carries both data entries and
   * ControlTask markers.
   */
  private final PriorityBlockingQueue<CacheEntry> taskQueue;
  /**
   * Stores incoming entries, decides through evict whether dispatch may go ahead, and hands back
   * entries to send through fetch.
   */
  public CacheBase strategy;

  /**
   * Counts scheduled message 2 retries; sendDelayed derives the 1 to 4 delay multiplier from it,
   * and a recovery response or dispatchItem's busy path resets it.
   */
  private final AtomicInteger networkRetryCount = new AtomicInteger(0);
  /**
   * Same as networkRetryCount, for message 3 retries.
   */
  private final AtomicInteger pollRetryCount = new AtomicInteger(0);

  /**
   * Wall-clock time message 2 was last scheduled after a 509; further 509s within 30 seconds
   * schedule nothing.
   */
  private volatile long lastNetworkRetryTime = 0L;
  /**
   * Same for message 3 after a -2 or 0 status, with a 15 second window.
   */
  private volatile long lastPollRetryTime = 0L;

  /**
   * Refreshed from SdkManager on every dispatchAll; when null, uploads go through executeAsync.
   */
  private BatchUploader batchExecutor;
  /**
   * Default batch threshold, overwritten from the configured ResponseInfo each time addToBatch
   * runs.
   */
  private int maxBatchSize = 10;
  /**
   * Consecutive empty 60-second polls; storing an entry or handling a control task resets it.
   */
  private final AtomicInteger idleCount = new AtomicInteger(0);
  private final int typeNormal = 1;
  private final int typeUrgent = 2;
  private final int typeDelayed = 3;

  public DispatchThread(PriorityBlockingQueue<CacheEntry> queue) {
    super(StringDecoder.decode("", ""));
    this.taskQueue = queue;
    // ResourceCache is the default strategy; the field is public and can be replaced.
    this.strategy = new ResourceCache();
  }

  /**
   * Used by the executor task in executeAsync, which reads state when it runs rather than when it
   * was queued.
   */
  public static int getDispatchState(DispatchThread thread) {
    return thread.state;
  }

  /**
   * Used by the upload callback to lower the in-flight count.
   */
  public static AtomicInteger getActiveCount(DispatchThread thread) {
    return thread.activeCount;
  }

  private void ensureAlive() {
    // A dead thread asks TaskDispatcher to start a worker; a live thread whose loop has stopped
    // gets a control task 6, which postEvent queues whatever tryDispatch returns and which
    // restarts the loop.
    if (!this.isAlive()) {
      Logger2.debug(StringDecoder.decode("", ""));
      TaskDispatcher.INSTANCE.startWorker();
    } else if (!isEnabled()) {
      Logger2.debug(StringDecoder.decode("", ""));
      postEvent(6);
    }
  }

  /**
   * 循环轮询队列
   */
  private void pollLoop() {
    // Runs inside message 1 and blocks the handler thread, so no other message of this handler is
    // handled until enabled is cleared or release breaks out.
    while (isEnabled()) {
      try {
        NetworkMetrics stats = TaskDispatcher.taskStats;

        CountReporter.record(stats.getTimeoutRetryCount(), 1);
        // Waits up to 60 seconds; null means nothing arrived in that time.
        CacheEntry task = taskQueue.poll(60000L, TimeUnit.MILLISECONDS);
        // This size goes to handleTaskType, where zero means the control task was the last queued
        // item.
        int queueSize = taskQueue.size();
        Logger2.debug(StringDecoder.decode("", "") + queueSize);

        if (task instanceof ControlTask) {
          handleTaskType(task, queueSize);
        } else {
          if (task != null) {
            // The entry is stored first, then dispatchItem tries to fetch and send whatever the
            // strategy holds.
            dispatchSingle(task);
            dispatchItem(task);
          } else {
            // Example: the fourth empty poll in a row, about four minutes, gives count 4; with
            // nothing in flight and both dispatcher flags clear the thread releases itself,
            // otherwise it keeps polling without dispatching.
            final int count = idleCount.incrementAndGet();
            CountReporter.record(stats.getReceivedBytes(), 1);
            if (canIdle(count)) {
              release();
              break;
            } else if (count < 4) {
              Logger2.debug(StringDecoder.decode("", "") + count);
              state = 1;
              dispatchItem(null);
            }
          }
        }
      } catch (Throwable e) {
        // Errors are logged and the loop carries on with the next poll.
        e.printStackTrace();
        Logger2.error(
            StringDecoder.decode("", "") + e.getMessage());
        CountReporter.record(TaskDispatcher.taskStats.getDnsTimeSum(), 1);
      }
    }
  }

  private void release() {
    CountReporter.record(TaskDispatcher.taskStats.getReusedConnCount(), 1);
    // Ends pollLoop, whose caller breaks right after, and tells TaskDispatcher to stop.
    setEnabled(false);
    TaskDispatcher.INSTANCE.stop();
    Logger2.warn(StringDecoder.decode("", ""));
  }

  private void drainQueue() {
    // Runs only with at least 100 queued items and then moves exactly 100 into the strategy
    // without dispatching; control tasks taken this way are dropped after logging.
    if (taskQueue.size() >= 100) {
      for (int i = 0; i < 100; i++) {
        CacheEntry task = taskQueue.poll();
        if (task instanceof ControlTask) {
          Logger2.debug(StringDecoder.decode("", ""));
        } else if (task != null) {
          dispatchSingle(task);
        } else {
          Logger2.error(StringDecoder.decode("", ""));
        }
      }
    }
  }

  private void flushPending() {
    try {
      // Stops the loop only when the queue is empty and a flush message 11 is waiting, so the
      // thread is freed for that message; an exception, such as from a null handler, is only
      // logged.
      if (taskQueue.size() == 0 && handler.hasMessages(11) && isEnabled()) {
        setEnabled(false);
      }
    } catch (Exception e) {
      Logger2.error(e.getMessage());
    }
  }

  private void waitAndCheck() {
    // With a flush scheduled the loop may stop so it can run; otherwise scheduleNext(1) restarts a
    // stopped loop.
    if (handler.hasMessages(11)) {
      flushPending();
    } else {
      scheduleNext(1);
    }
    Logger2.debug(StringDecoder.decode("", "") + state);

    NetworkMetrics stats = TaskDispatcher.taskStats;
    CountReporter.record(stats.getIdleTimeSum(), 1);

    // Only state 2 blocks here for the response, pacing uploads in that mode.
    if (state == 2) {
      CountReporter.record(stats.getResponseTimeSum(), 1);
      // 等待发送结果唤醒，最多 5 秒
      synchronized (lock) {
        try {
          long startTime = System.nanoTime();
          // finishRequest notifies this lock when state is 2, ending the wait early.
          lock.wait(waitTimeoutMillis);
          long elapsed = System.nanoTime() - startTime;

          TaskDispatcher dispatcher = TaskDispatcher.INSTANCE;
          Logger2.debug(
              StringDecoder.decode("", "") +
                  elapsed +
                  StringDecoder.decode("", "") + startTime +
                  StringDecoder.decode("", "") +
                  (dispatcher.enabled || dispatcher.released));

          // Counts as timed out within 50 ms of five seconds: an elapsed 4.97 s leaves 0.03 s,
          // under 0.05 s, so the method returns without posting another event.
          if (elapsed >= waitThresholdNanos || (waitThresholdNanos - elapsed) < 50000000L) {
            Logger2.error(
                StringDecoder.decode("", ""));
            CountReporter.record(stats.getAbortCount(), 1);
            return;
          }
          // A response that set either dispatcher flag ends the chain here; finishRequest
          // schedules delayed messages for those statuses.
          if (dispatcher.enabled || dispatcher.released) {
            CountReporter.record(stats.getBlockedWaitCount(), 1);
            Logger2.error(
                StringDecoder.decode("", ""));
            return;
          }
          Logger2.warn(
              StringDecoder.decode("", ""));
          CountReporter.record(stats.getWaitCount(), 1);
          // The response came in time with both flags clear, so another control task 2 keeps
          // draining the strategy.
          postEvent(2);
        } catch (InterruptedException e) {
          Logger2.error(
              StringDecoder.decode("", "") + e.getMessage());
          e.printStackTrace();
        }
      }
    }
  }

  @Override
  public boolean handleMessage(Message msg) {
    int action = msg.what;

    // Message 1 enters the poll loop and stays in it until the loop ends.
    switch (action) {
      case 1: try {
        Logger2.debug(StringDecoder.decode("", ""));
        CountReporter.record(TaskDispatcher.taskStats.getLoopStartCount(), 1);
        setEnabled(true);
        pollLoop();
      } catch (Throwable t) {
        Logger2.error(StringDecoder.decode("", "") + t.getMessage());
      }
        break;
      // Retry messages from sendDelayed, 2 after a 509 and 3 after -2 or 0, both restart through
      // onStart.
      case 2:
      case 3:
        try {
          Logger2.debug(
              StringDecoder.decode("", ""));
          onStart();
        } catch (Throwable t) {
          Logger2.error(StringDecoder.decode("", "") +
              t.getMessage());
        }
        break;
      case 11: try {
        Logger2.debug(StringDecoder.decode("", ""));
        // The copy lets the upload work on its own list while pendingTasks is cleared for new
        // entries.
        List<CacheEntry> batch = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        dispatchAll(batch, false, StringDecoder.decode("", ""));
        waitAndCheck();
      } catch (Throwable t) {
        Logger2.error(StringDecoder.decode("",
            "") + t.getMessage());
      }
        break;
      default:
        break;
    }
    // Every message is reported as handled.
    return true;
  }

  @Override
  public void onLooperPrepared() {
    super.onLooperPrepared();

    // The handler is bound to this thread's looper with this class as callback, and is shared with
    // TaskDispatcher.
    handler = new Handler(getLooper(), this);
    TaskDispatcher.INSTANCE.setHandler(this.handler);
    // Message 1 is the first one handled, so the poll loop starts as soon as the looper runs.
    handler.sendEmptyMessage(1);
    Logger2.debug(StringDecoder.decode("", ""));
  }

  /**
   * Bridge the executeAsync task uses to run requestNetwork on the executor's thread.
   */
  public static void dispatchBatch(DispatchThread thread,
                                   List batch, boolean timeout,
                                   long startTime, int priority) {
    thread.requestNetwork(batch, timeout, startTime, priority);
  }

  /**
   * Makes sure the worker is alive, then queues a control task 1 if tryDispatch allows it.
   */
  private void onStart() {
    Logger2.debug(
        StringDecoder.decode("",
            ""));
    ensureAlive();
    CountReporter.record(TaskDispatcher.taskStats.getWaitTimeSum(), 1);
    postEvent(1);
  }

  /**
   * Bridge the upload callback uses to pass each result to handleResponse.
   */
  public static void deliverResult(DispatchThread thread,
                                   boolean timeout, NetworkResult result,
                                   List batch,
                                   long startTime) {
    thread.handleResponse(timeout, result, batch, startTime);
  }

  public void setEnabled(boolean value) {
    enabled = value;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * True only from the fourth empty poll on, with nothing in flight and both dispatcher flags
   * clear.
   */
  private boolean canIdle(int count) {
    return count >= 4 && activeCount.get() == 0 &&
        !TaskDispatcher.INSTANCE.enabled &&
        !TaskDispatcher.INSTANCE.released;
  }

  /**
   * Fails without config or network; otherwise the strategy's evict decides from the mode and the
   * dispatcher's enabled flag, which callers pass as readOnly.
   */
  public boolean tryDispatch(int state, boolean readOnly) {
    ComponentConfig config = SdkManager.getInstance().getConfig();

    if (config == null || !config.isNetworkAvailable(
        SdkManager.getInstance().getContext())) {
      Logger2.error(
          StringDecoder.decode("",
              ""));
      return false;
    }

    return strategy.evict(state, readOnly);
  }

  /**
   * The count only selects which metric is recorded: 1 from waitAndCheck, 2 from submit, 3 from
   * postEvent.
   */
  private void scheduleNext(int count) {
    // Message 1 is posted only while the loop is stopped and none is pending, so at most one
    // restart waits; a running loop sees new queue items on its next poll.
    if (!isEnabled()) {
      if (handler == null) {
        return;
      }
      NetworkMetrics stats = TaskDispatcher.taskStats;
      CountReporter.record(stats.getFirstByteTimeSum(), 1);
      if (!handler.hasMessages(1)) {
        if (count == 1) {
          CountReporter.record(stats.getResponseCount(), 1);
        } else if (count == 2) {
          CountReporter.record(stats.getDataChunkCount(), 1);
        } else if (count == 3) {
          CountReporter.record(stats.getChunkTimeSum(), 1);
        }
        handler.sendEmptyMessage(1);
      }
    } else {
      CountReporter.record(TaskDispatcher.taskStats.getIdleCount(), 1);
    }
  }

  private void dispatchItem(CacheEntry task) {
    // Busy with the dispatcher's enabled flag set: queued work is left to the loop, a pending
    // message 2 stops the loop, and otherwise the flag is cleared and all retry timing reset
    // before trying anyway.
    if (isBusyState()) {
      Logger2.warn(
          StringDecoder.decode("", "") +
              ReportHelper.getModeName(state));
      CountReporter.record(TaskDispatcher.taskStats.getLastByteTimeSum(), 1);
      if (taskQueue.size() != 0) {
        return;
      } else if (handler.hasMessages(2)) {
        setEnabled(false);
        return;
      } else {
        TaskDispatcher.INSTANCE.enabled = false;
        lastPollRetryTime = 0;
        lastNetworkRetryTime = 0;
        networkRetryCount.set(0);
        pollRetryCount.set(0);
      }
    }

    boolean canDispatch;
    int retryCount = 0;
    // At most seven attempts, retryCount 0 to 6, stopping as soon as tryDispatch refuses.
    do {
      canDispatch = tryDispatch(state,
          TaskDispatcher.INSTANCE.enabled);
      ReportHelper.logResult(canDispatch, state, (JsonCacheEntry) task);
      CountReporter.record(TaskDispatcher.taskStats.getFailedRequestCount(), 1);
      if (canDispatch) {
        // A null list means nothing is ready, and the loop may then yield to a pending flush.
        List items = strategy.fetch(state, -1, null);
        if (items != null) {
          Logger2.warn(StringDecoder.decode("","") +
              items.size() +
              StringDecoder.decode("", "") +
              retryCount);
          dispatchList(items);
        } else {
          Logger2.info(StringDecoder.decode("", ""));
          flushPending();
        }
      } else {
        flushPending();
      }
      retryCount++;
      Logger2.info(StringDecoder.decode("", "") + retryCount);
    } while (canDispatch && retryCount <= 6);
  }

  /**
   * With timeout true the entry skips the queue and is uploaded at once as a one-item batch;
   * handleResponse ignores its result, so finishRequest never runs for it.
   */
  public void submit(CacheEntry task, boolean timeout) {
    if (task == null) {
      return;
    }

    Logger2.debug(StringDecoder.decode("", "") +
        timeout +
        StringDecoder.decode("", "") + enabled +
        StringDecoder.decode("", "") + (int) task.getType());

    if (timeout) {
      if (handler != null) {
        List<CacheEntry> batch = new ArrayList<>(1);
        batch.add(task);
        dispatchAll(batch, true, StringDecoder.decode("", ""));
      } else {
        Logger2.error(StringDecoder.decode("", ""));
      }
    } else {
      // Otherwise it is queued and a stopped loop is restarted.
      taskQueue.add(task);
      scheduleNext(2);
    }
  }

  /**
   * Queues a control task carrying priority as its action; 6 is queued regardless of tryDispatch,
   * other values only when it returns true.
   */
  public void postEvent(int priority) {
    try {
      boolean canDispatch = tryDispatch(priority,
          TaskDispatcher.INSTANCE.enabled);
      Logger2.warn(StringDecoder.decode("", "") +  canDispatch +
          " " + priority);
      if (priority == 6 || canDispatch) {
        ControlTask controlTask = new ControlTask();
        controlTask.setAction(priority);
        taskQueue.add(controlTask);
        scheduleNext(3);
      }
    } catch (Throwable t) {
      Logger2.error(t.getMessage());
    }
  }

  /**
   * The type argument is the queue size just after the control task was polled, not a task type.
   */
  private void handleTaskType(CacheEntry task, int type) {
    idleCount.set(0);
    Logger2.debug(StringDecoder.decode("", ""));
    ControlTask controlTask;
    // With nothing else queued, the action becomes the state directly; 6 is recorded but triggers
    // no dispatch.
    if (type == 0) {
      controlTask = (ControlTask) task;
      state = controlTask.getAction();
      if (state != 6) {
        CountReporter.record(TaskDispatcher.taskStats.getDownloadBytes(), 1);
        dispatchItem(task);
      }
    } else {
      controlTask = (ControlTask) task;
      // With items still queued, only actions 1 and 2 have an effect; any other action is dropped
      // and state is left as it was.
      if (controlTask.getAction() == 1) {
        state = 1;
        dispatchItem(task);
      } else if (controlTask.getAction() == 2) {
        Logger2.debug(StringDecoder.decode("", "") + type);
        // Action 2 first moves up to 100 queued entries into the strategy so state 2 can fetch
        // them together.
        drainQueue();
        Logger2.debug(StringDecoder.decode("", "") + type);
        state = 2;
        dispatchItem(task);
      }
    }
  }

  /**
   * Collects single type 0, priority 2 entries so they go out as one upload.
   */
  private void addToBatch(List<CacheEntry> taskList) {
    pendingTasks.addAll(taskList);

    ComponentConfig config = SdkManager.getInstance().getConfig();
    if (config != null && config.getResponseInfo() != null) {
      int batchSize = config.getResponseInfo().getBatchSize();
      maxBatchSize = batchSize;
    }

    // Full batch: cancel the timed flush and send now; with the default size 10, the tenth pending
    // entry triggers the send.
    if (pendingTasks.size() >= maxBatchSize) {
      if (handler.hasMessages(11)) {
        handler.removeMessages(11);
      }
      List<CacheEntry> batch = new ArrayList<>(pendingTasks);
      pendingTasks.clear();
      dispatchAll(batch, false, StringDecoder.decode("", ""));
      waitAndCheck();
    } else if (taskQueue.size() == 0) {
      setEnabled(false);

      if (handler.hasMessages(11)) {
        handler.removeMessages(11);
      }
      if (handler.hasMessages(1)) {
        handler.removeMessages(1);
      }

      long delay = 200L;
      if (config != null && config.getResponseInfo() != null) {
        delay = config.getResponseInfo().getDelayMillis();
      }
      handler.sendEmptyMessageDelayed(11, delay);
    } else {
      // More entries are queued, so the loop keeps running and the batch grows.
      Logger2.debug(StringDecoder.decode("", "") +
          taskQueue.size() +
          "  " + enabled);
    }
  }

  /**
   * State comes from the dispatcher flags: 5 when enabled, 7 when released, otherwise 4; enabled
   * wins if both are set.
   */
  private void dispatchSingle(CacheEntry task) {
    idleCount.set(0);
    if (TaskDispatcher.INSTANCE.enabled) {
      state = 5;
    } else if (TaskDispatcher.INSTANCE.released) {
      state = 7;
    } else {
      state = 4;
    }
    CountReporter.record(TaskDispatcher.taskStats.getUploadBytes(), 1);
    strategy.store(task, state);
    ReportHelper.recordEntry(task);
  }

  /**
   * Anything already batched is handed off first, then these items.
   */
  private void flushWith(List<CacheEntry> items, String reason) {
    flushWithTag(reason);
    dispatchAll(items, false, reason);
    waitAndCheck();
  }

  /**
   * The upload counts as in flight until its callback runs or upload throws.
   */
  private void dispatchWithCallback(final List<CacheEntry> items,
                                    final boolean timeout, final long startTime) {
    activeCount.incrementAndGet();
    CountReporter.record(TaskDispatcher.taskStats.getMinLatency(), 1);
    try {
      batchExecutor.upload(items, new BatchCallback() {
          @Override
          public void onResult(List<BatchResult> results) {
              try {
                  // Lowered once per callback before the results are checked, so an empty result
                  // still ends the in-flight count.
                  getActiveCount(DispatchThread.this).decrementAndGet();
                  if (results == null || results.size() == 0) {
                      return;
                  }

                  int size = results.size();
                  for (int i = 0; i < size; i++) {
                      BatchResult result = results.get(i);
                      if (result != null) {
                          NetworkResult networkResult = result.getResult();
                          List<CacheEntry> batchItems = result.getEntries();
                          deliverResult(DispatchThread.this, timeout, networkResult, batchItems, startTime);
                      }
                  }
              } catch (Exception e) {
                  e.printStackTrace();
              }
          }
      });
    } catch (Exception e) {
      Logger2.error(
          StringDecoder.decode("", "") +
              e.getMessage());
      CountReporter.record(TaskDispatcher.taskStats.getDnsTimeSum(), 1);
      // The count is undone here when upload throws.
      activeCount.decrementAndGet();
    }
  }

  private void dispatchList(List<CacheEntry> items) {
    // An empty fetch may let the loop yield to a pending flush.
    if (items.size() == 0) {
      flushPending();
      Logger2.debug(StringDecoder.decode("", ""));
    } else {
      ReportHelper.recordBatch((List) items, taskQueue.size());
      // Several items, or mode two in ReportHelper, go out at once; a single item is routed by
      // priority, type and subtype.
      if (items.size() <= 1 && !ReportHelper.isModeTwo()) {
        CacheEntry task = items.get(0);
        if (task != null) {
          // Priority 1 sends at once; a type 0, priority 2 item is batched unless its subtype is
          // 3, types 1, 2 and 3 send at once, and anything else is only logged.
          if (task.getPriority() == 1) {
            flushWith(items, StringDecoder.decode("", ""));
          } else {
            if (task.getType() == 0 && task.getPriority() == 2) {
              if (task.getSubType() == 3) {
                flushWith(items, StringDecoder.decode("", ""));
              } else {
                addToBatch(items);
              }
            } else if (task.getType() == 1) {
              flushWith(items, StringDecoder.decode("", ""));
            } else if (task.getType() == 3) {
              flushWith(items, StringDecoder.decode("", ""));
            } else if (task.getType() == 2) {
              flushWith(items, StringDecoder.decode("", ""));
            } else {
              Logger2.debug(
                  StringDecoder.decode("", ""));
            }
          }
        } else {
          Logger2.debug(
              StringDecoder.decode("", ""));
        }
      } else {
        flushWith(items, StringDecoder.decode("", ""));
      }
    }
  }

  /**
   * Cancels the timed flush and sends whatever is pending now, ahead of the caller's own items.
   */
  private void flushWithTag(String tag) {
    if (handler.hasMessages(11)) {
      handler.removeMessages(11);
    }

    if (pendingTasks.size() != 0) {
      List<CacheEntry> batch = new ArrayList<>(pendingTasks);
      pendingTasks.clear();
      dispatchAll(batch, false, TextConcat.concat("", "", new StringBuilder(), tag));
      waitAndCheck();
    } else {
      Logger2.debug(StringDecoder.decode("","") + tag);
    }
  }

  /**
   * This wall-clock start time travels with the batch to finishRequest for logging.
   */
  private void dispatchAll(List<CacheEntry> items, boolean timeout, String tag) {
    long startTime = System.currentTimeMillis();
    ReportHelper.logBatch((List) items, state, tag);
    batchExecutor = SdkManager.getInstance().getBatchDispatcher();
    if (batchExecutor != null) {
      dispatchWithCallback(items, timeout, startTime);
    } else {
      executeAsync(items, timeout, startTime);
    }
  }

  /**
   * Without config or an executor nothing is sent and activeCount is unchanged; priority 1 on the
   * first item picks the serial executor over the cache executor.
   */
  private void executeAsync(final List<CacheEntry> items, final boolean timeout, final long startTime) {
    ComponentConfig config = SdkManager.getInstance().getConfig();
    if (config != null) {
      Executor executor = config.getCacheExecutor();
      CacheEntry first = items.get(0);
      if (first.getPriority() == 1) {
        executor = config.getSerialExecutor();
      }
      if (executor == null) {
        return;
      }
      activeCount.incrementAndGet();
      executor.execute(new PriorityTask(StringDecoder.decode("", "")) {
          @Override
          public void run() {
              DispatchThread thread = DispatchThread.this;
              // State is read when the task runs, so a later state change applies.
              dispatchBatch(thread, items, timeout, startTime, getDispatchState(thread));
          }
      });

    }
  }

  /**
   * The first item's type picks the payload: type 0 sends the list itself, any other type wraps
   * each item's JSON in one array inside a single object.
   */
  private void requestNetwork(List<CacheEntry> items, boolean timeout, long startTime, int priority) {
    try {
      CacheEntry first = items.get(0);
      NetworkResult result;
      CountReporter.record(TaskDispatcher.taskStats.getMinLatency(), 1);
      if (first.getType() == 0) {
        result = SdkManager.getNetwork().send(items);
        reportResults(result, items);
        if (result != null) {
          ReportHelper.recordEntries((List) items, result.requestId);
        }
      } else {
        JSONObject body = new JSONObject();
        try {
          JSONArray array = new JSONArray();
          for (CacheEntry item : items) {
            array.put(item.toJson());
          }
          body.put(StringDecoder.decode("", ""), array);
        } catch (Exception e) {
          // A JSON failure is logged and the body is still sent as far as it was built.
          Logger2.error(
              StringDecoder.decode("", "") + e.getMessage());
        }
        result = SdkManager.getNetwork().send(body);
      }

      // The in-flight count drops before the response is applied.
      activeCount.decrementAndGet();
      handleResponse(timeout, result, items, startTime);
    } catch (Throwable e) {
      Logger2.error(StringDecoder.decode("", "") + e.getMessage());
      CountReporter.record(TaskDispatcher.taskStats.getDnsTimeSum(), 1);
      activeCount.decrementAndGet();
    }
  }

  /**
   * Only successful results are reported: every listener gets onSent once per priority 1 item,
   * with that item's id and raw value.
   */
  private void reportResults(NetworkResult result, List<CacheEntry> items) {
    List<EventListener> tasks;
    if (result == null || !result.success) {
      return;
    }

    tasks = SdkFacade.getPendingTasks();
    if (items == null || tasks == null || tasks.size() == 0) {
      return;
    }

    int size = items.size();
    int i = 0;
    while (i < size) {
      CacheEntry item = items.get(i);
      if (item.getPriority() == 1) {
        String taskName = ReportHelper.getEntryId(item);
        String status = ReportHelper.getRawValue(item);
        int taskSize = tasks.size();
        int j = 0;
        while (j < taskSize) {
          EventListener task = tasks.get(j);
          if (task != null) {
            task.onSent(taskName, status);
          }
          j++;
        }
      }
      i++;
    }
  }

  private void handleResponse(boolean timeout, NetworkResult result, List<CacheEntry> items, long startTime) {
    if (timeout || result == null) {
      return;
    }

    // Traces: aborted gives -1; code -3 gives -2; 510 or 511 give -2; 500 to 508 become -2 unless
    // success is set; 404, 200 and 509 are kept; codes above 513 become -2 unless success is set.
    int status = result.code;
    // 不可识别的状态码统一按 -2 处理
    int finalStatus = -2;
    if (result.aborted) {
      status = -1;
    } else if (status < 0) {
      status = -2;
    }

    if (status == 510 || status == 511) {
      status = -2;
    }

    if (result.success || (status < 500 || status >= 509) && status <= 513) {
      finalStatus = status;
    }
    if (items != null) {
      Logger2.debug(StringDecoder.decode("", "") +
          finalStatus +
          StringDecoder.decode("", "") + items.size()
          + StringDecoder.decode("", "") + activeCount.get());
    }

    finishRequest(finalStatus, items, startTime);
  }

  /**
   * Under the lock the strategy drops or keeps the entries by status and the configured
   * ResponseInfo is told, then the dispatcher flags and retry messages are adjusted.
   */
  private void finishRequest(int status, List<CacheEntry> items, long startTime) {
    synchronized (lock) {
        // Without items or a handler nothing is applied, the notify at the end included.
        if (items == null || handler == null) {
            return;
        }

        ReportHelper.logResponse(status, (List) items, startTime);
        strategy.removeEntries(status, items);
        ComponentConfig config = SdkManager.getInstance().getConfig();
        if (config != null) {
            ResponseInfo info = config.getResponseInfo();
            if (info != null) {
                info.onResult(status, items);
            }
        }

        TaskDispatcher dispatcher = TaskDispatcher.INSTANCE;
        switch (status) {
            case -2:
            case 0:
                // 置 released 标志，15 秒内只安排一次消息 3
                dispatcher.enabled = false;
                dispatcher.released = true;
                // A pending message 3, or one scheduled under 15 seconds ago, ends the method
                // here, before the state 2 notify and the final log.
                if (handler.hasMessages(3)) {
                    Logger2.debug(
                            StringDecoder.decode("",
                                    ""));
                    return;
                }
                if (System.currentTimeMillis() - lastPollRetryTime < 15000L) {
                    Logger2.debug(
                            StringDecoder.decode("",
                                    ""));
                    return;
                }
                lastPollRetryTime = System.currentTimeMillis();
                // A pending message 2 is removed so only this 15 second retry remains.
                if (handler.hasMessages(2)) {
                    handler.removeMessages(2);
                }
                // sendDelayed multiplies this by the retry count's 1 to 4, giving 15, 30, 45 or 60
                // seconds.
                sendDelayed(3, 15000L);
                break;
            case -1:
            case 200:
                // 从 enabled/released 状态恢复
                if (dispatcher.enabled || dispatcher.released) {
                    // Pending retries are removed and the backoff counters reset so the next
                    // sendDelayed starts at multiplier 1; postEvent(2) then resumes dispatching.
                    dispatcher.enabled = false;
                    dispatcher.released = false;
                    if (handler.hasMessages(2)) {
                        handler.removeMessages(2);
                    }
                    if (handler.hasMessages(3)) {
                        handler.removeMessages(3);
                    }
                    lastPollRetryTime = 0;
                    lastNetworkRetryTime = 0;
                    networkRetryCount.set(0);
                    pollRetryCount.set(0);
                    Logger2.debug(
                            StringDecoder.decode("",
                                    ""));
                    CountReporter.record(TaskDispatcher.taskStats.getRecoveryCount(), 1);
                    postEvent(2);
                }
                break;
            case 509:
                // 置 enabled 标志，30 秒内只安排一次消息 2
                dispatcher.enabled = true;
                dispatcher.released = false;
                Logger2.debug(
                        StringDecoder.decode("",
                                ""));

                if (handler.hasMessages(2)) {
                    Logger2.debug(
                                StringDecoder.decode("",
                                        ""));
                    return;
                }
                if (System.currentTimeMillis() - lastNetworkRetryTime < 30000L) {
                    Logger2.debug(
                            StringDecoder.decode("",
                                    ""));
                    return;
                }
                lastNetworkRetryTime = System.currentTimeMillis();
                Logger2.debug(
                        StringDecoder.decode("",
                                ""));
                // A pending message 3 is replaced by this retry, which sendDelayed stretches to
                // 30, 60, 90 or 120 seconds.
                if (handler.hasMessages(3)) {
                    handler.removeMessages(3);
                }
                sendDelayed(2, 30 * 1000L);
                break;
            default:
                break;
        }

        // Wakes waitAndCheck, which waits only in state 2.
        if (state == 2) {
            Logger2.debug(
                    StringDecoder.decode("", ""));
            lock.notify();
        }
    }
    // The summary log is built after the lock is released.
    StringBuilder builder = new StringBuilder();
    builder.append(StringDecoder.decode("", ""));
    BuilderUtils.appendValue(builder, enabled, "", "");
    Logger2.info(builder.append(taskQueue.size()).append(" ").append(state).toString());
  }

  /**
   * Only counts 2 and 3 are sent; any other count is logged and dropped. For count 2 with 30000
   * ms, retries 1 to 5 give multipliers 1, 2, 3, 4, 1, so 30, 60, 90, 120 and then 30 seconds.
   */
  public void sendDelayed(int count, long delay) {
    if (handler == null) {
      Logger2.error(StringDecoder.decode("", ""));
      return;
    }
    Message message = Message.obtain();
    message.what = count;
    // 延迟按重试次数循环放大 1~4 倍
    if (count == 2) {
      int retry = networkRetryCount.incrementAndGet();
      int multiplier = (retry - 1) % 4 + 1;
      long finalDelay = delay * multiplier;
      Logger2.debug(
          StringDecoder.decode("", "") + count +
              StringDecoder.decode("", "") + retry +
              StringDecoder.decode("", "") + finalDelay);
      handler.sendMessageDelayed(message, finalDelay);
    } else if (count == 3) {
      int retry = pollRetryCount.incrementAndGet();
      int multiplier = (retry - 1) % 4 + 1;
      Logger2.debug(
          StringDecoder.decode("", "") + count +
              StringDecoder.decode("", "") + retry);
      handler.sendMessageDelayed(message, multiplier * delay);
    } else {
      Logger2.error(StringDecoder.decode("",
          ""));
    }
  }

  /**
   * Busy means the dispatcher's enabled flag is set while state is 2, 4, 5, 6 or 7; states 1 and 3
   * never count as busy.
   */
  private boolean isBusyState() {
    return TaskDispatcher.INSTANCE.enabled &&
        (state == 4 || state == 7 || state == 6 || state == 5 || state == 2);
  }

}
