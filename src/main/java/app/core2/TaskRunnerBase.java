package app.core2;

import app.util.PlaybackSession;

/** What a stats runner starts from: the database executor it writes through, its session and a third collaborator its subclasses leave unset. */
public abstract class TaskRunnerBase {
    public final DatabaseExecutor executor;
    public final PlaybackSession session;
    public final Object extra;

    protected TaskRunnerBase(DatabaseExecutor executor, PlaybackSession session, Object extra) {
        this.executor = executor;
        this.session = session;
        this.extra = extra;
    }
}
