package app.core2;

/** What a renderer can play, one per renderer, as a track scheduler (AbstractScheduler.createTask) is handed them. */
public interface TaskSpec {
}
