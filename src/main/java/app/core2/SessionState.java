package app.core2;

/**
 * The state of one signal session: its status (1 idle, 3 running), whether a run is under way and for which
 * request, the timing item begun when a run starts and the future its callers wait on; when that future is done
 * the run ends and the session is idle again. It is also the store that the signals reporter reports from.
 */
public final class SessionState extends SignalStore {
    public final FormatItem pendingWork;
    public final ListenableFuture future;
    public int status = 1;
    public boolean inProgress;
    public String requestId;

    public SessionState(FrameStats frameStats, SignalSnapshot snapshot, FormatItem pendingWork, ListenableFuture future) {
        super(frameStats, snapshot);
        this.pendingWork = pendingWork;
        this.future = future;
    }

    public final void onComplete() {
        synchronized (this.lock) {
            this.inProgress = false;
            this.status = 1;
        }
    }
}
