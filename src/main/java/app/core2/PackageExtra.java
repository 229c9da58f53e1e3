package app.core2;

/** A player event listener told one event with the state of the media period it concerns (AdListener.onResult). */
public interface PackageExtra {
    void apply(Object state);
}
