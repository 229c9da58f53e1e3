package app.ads2;

/** A reward an ad grants: how much, and of what. */
public interface SeekMap {
    int getAmount();

    String getType();
}
