package app.core2;

/** A piece of work a TaskRunner2 runs on its executor. */
public interface ActionTask {
    void execute();
}
