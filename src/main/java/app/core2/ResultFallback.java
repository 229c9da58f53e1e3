package app.core2;

/** What a TaskCounter runs when its work fails instead of handing on a result. */
public interface ResultFallback {
    void handle();
}
