package app.core2;

/** Where an extractor asks to be read from next: it sets position and answers that it wants a seek. */
public final class SqliteOpenHelper {
    public long position;
}
