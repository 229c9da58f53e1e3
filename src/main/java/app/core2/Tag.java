package app.core2;

/** A trace of one timed piece of work: started when the work starts, ended with its outcome. */
public interface Tag {
    void start();

    void end(boolean success);
}
