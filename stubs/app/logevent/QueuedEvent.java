// Stands in for the bundled logging library's queued logging event: the logger it was logged through and its
// arguments, held until a real logger replays the queue.
package app.logevent;

import app.loghelpers.NamedLog;

public final class QueuedEvent {
    public NamedLog log;
    public Object[] args;
}
