package app.core2;

/** Loads an ad for a request (TaskLoader): the load under way, if any, and a new load with its options. */
public interface TaskSource extends ResultSource {
}
