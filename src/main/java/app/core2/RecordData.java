package app.core2;

/** The record a load listener is told of through onRecord; nothing reads its contents. */
public final class RecordData {
}
