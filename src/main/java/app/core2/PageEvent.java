package app.core2;

/** One ad event waiting in the event queue's table: when, for which request or page, its payload and level. */
public final class PageEvent {
    public final long key;
    public final String type;
    public final String value;
    public final int level;

    public PageEvent(long key, String type, String value, int level) {
        this.key = key;
        this.type = type;
        this.value = value;
        this.level = level;
    }
}
