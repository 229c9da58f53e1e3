package app.core2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

@SuppressLint("HandlerLeak")
public final class LoadHandler extends Handler implements Runnable {

    public final ExtractingLoadable player;
    public final ExtractorMediaPeriod loadControl;
    public final int loadId;
    public final long startTimeMs;
    public final LoaderHolder holder;

    public volatile boolean canceled;
    public volatile Thread loadThread;
    public IOException error;
    public int retryCount;


    public LoadHandler(LoaderHolder holder, Looper looper, ExtractingLoadable player, ExtractorMediaPeriod loadControl,
                       int loadId, long startTimeMs) {
        super(looper);
        this.holder = holder;
        this.player = player;
        this.loadControl = loadControl;
        this.loadId = loadId;
        this.startTimeMs = startTimeMs;
    }


    public final void cancel(boolean flag) {
        canceled = flag;
        error = null;
        if (hasMessages(0)) {
            removeMessages(0);
            if (!flag) {
                sendEmptyMessage(1);
                return;
            }
        } else {
            player.stopped = true;
            if (loadThread != null) {
                loadThread.interrupt();
            }
            if (!flag) {
                return;
            }
        }
        holder.currentTask = null;
        SystemClock.elapsedRealtime();
        loadControl.notifyLoad(player, true);
    }

    public final void start(long delay) {
        CodecUtil.checkState(holder.currentTask == null);
        holder.currentTask = this;
        if (delay > 0L) {
            sendEmptyMessageDelayed(0, delay);
        } else {
            error = null;
            ((ExecutorService) holder.executor).execute(this);
        }
    }


    // Message codes: 0 delayed start, 1 canceled, 2 finished, 3 failed with an IOException, 4 fatal Error.
    @Override
    public final void handleMessage(Message msg) {
        if (canceled) {
            return;
        }
        if (msg.what == 0) {
            error = null;
            ((ExecutorService) holder.executor).execute((LoadHandler) holder.currentTask);
            return;
        }
        if (msg.what == 4) {
            throw (Error) msg.obj;
        }
        holder.currentTask = null;
        SystemClock.elapsedRealtime();
        if (player.stopped) {
            loadControl.notifyLoad(player, false);
            return;
        }
        int type = msg.what;
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    return;
                }
                IOException ex = (IOException) msg.obj;
                error = ex;
                ExtractorMediaPeriod ctrl = loadControl;
                ExtractingLoadable state = player;
                ctrl.beginLoad(state);
                Handler h = ctrl.eventHandler;
                if (h != null) {
                    h.post(new EventPost(ctrl, ex, 0));
                }
                int resultCode = 0;
                if (ex instanceof FatalLoadException) {
                    resultCode = 3;
                } else {
                    int countBefore = ctrl.bufferedCount();
                    int lastCount = ctrl.lastIndex;
                    if (ctrl.pendingSeekUs == -1L) {
                        SeekMap clockRef = ctrl.clock;
                        if (clockRef == null || clockRef.getDurationUs() == -9223372036854775807L) {
                            ctrl.durationUs = 0L;
                            ctrl.positionSet = ctrl.allEnabled;
                            int length = ctrl.sessions.size();
                            for (int k = 0; k < length; k++) {
                                TrackBuffer component = (TrackBuffer) ctrl.sessions.valueAt(k);
                                boolean value2 = !ctrl.allEnabled || ctrl.flags[k];
                                component.setEnabled(value2);
                            }
                            state.positionState.positionUs = 0L;
                            state.bufferedUs = 0L;
                            state.ready = true;
                        }
                    }
                    ctrl.lastIndex = ctrl.bufferedCount();
                    if (countBefore > lastCount) {
                        resultCode = 1;
                    }
                }
                if (resultCode == 3) {
                    holder.error = error;
                    return;
                }
                if (resultCode != 2) {
                    int i = 1;
                    if (resultCode != 1) {
                        i = retryCount + 1;
                    }
                    retryCount = i;
                    long delay = Math.min((i - 1) * 1000, 5000);
                    start(delay);
                }
                return;
            }
            ExtractorMediaPeriod ctrl = loadControl;
            ExtractingLoadable state = player;
            ctrl.beginLoad(state);
            ctrl.loaded = true;
            if (ctrl.firstEventUs == -9223372036854775807L) {
                long bufferedUntil = 0L;
                long largestUs = ctrl.computeBufferedUs();
                if (largestUs != Long.MIN_VALUE) {
                    bufferedUntil = largestUs + 10000L;
                }
                ctrl.firstEventUs = bufferedUntil;
                SourceInfoListener dispatcher = ctrl.eventDispatcher;
                Object what = LoadEvent.INSTANCE;
                ctrl.clock.isSeekable();
                SinglePeriodTimeline event = new SinglePeriodTimeline(bufferedUntil, bufferedUntil, false, null, null);
                dispatcher.refreshSourceInfo(event);
            }
            ctrl.scheduler.onContinueLoadingRequested(ctrl);
            return;
        }
        loadControl.notifyLoad(player, false);
    }

    @Override
    public final void run() {

        try {

                this.loadThread = Thread.currentThread();
                if (this.player.stopped == false) {
                    String simpleName = this.player.getClass().getSimpleName();
                    TraceLog.beginTrace(StringTable.MessageBuilder.build("", "") + simpleName);
                    try {
                        this.player.load();
                    }
                    finally {
                        TraceLog.endTrace();
                    }
                }
                if (this.canceled) {
                    return;
                }
            sendEmptyMessage(2);
        } catch (IOException ex) {
            if (canceled) return;
            obtainMessage(3, ex).sendToTarget();
        } catch (InterruptedException ex) {
            CodecUtil.checkState(player.stopped);
            if (canceled) return;
            sendEmptyMessage(2);
        } catch (Exception ex) {
            String msg1 = StringTable.MessageBuilder.build("", "");
            String msg2 = StringTable.MessageBuilder.build("", "");
            Log.e(msg1, msg2, ex);
            if (canceled) return;
            obtainMessage(3, new UnexpectedLoadException(ex)).sendToTarget();
        } catch (OutOfMemoryError ex) {
            String msg1 = StringTable.MessageBuilder.build("", "");
            String msg2 = StringTable.MessageBuilder.build("", "");
            Log.e(msg1, msg2, ex);
            if (canceled) return;
            obtainMessage(3, new UnexpectedLoadException(ex)).sendToTarget();
        } catch (Error ex) {
            String msg1 = StringTable.MessageBuilder.build("", "");
            String msg2 = StringTable.MessageBuilder.build("", "");
            Log.e(msg1, msg2, ex);
            if (canceled) return;
            obtainMessage(4, ex).sendToTarget();
            throw ex;
        }
    }


    }
