package app.core2;

/** Keeps track of the tasks a Scheduler runs; SchedulerFactory2 gives each scheduler a fresh one. */
public class TaskTracker {
}
