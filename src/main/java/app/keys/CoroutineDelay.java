package app.keys;

/** How a keyset builder's entry gets its key id: PRIMARY draws a fresh random id that no other key of the keyset has. */
public enum CoroutineDelay {
    PRIMARY
}
