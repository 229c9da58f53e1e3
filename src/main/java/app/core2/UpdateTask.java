package app.core2;

/** A step run when the state it watches is updated. */
public interface UpdateTask {
    void runUpdate();
}
