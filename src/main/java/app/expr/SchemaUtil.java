package app.expr;

/** What the schema registry shares: the full-runtime message class (absent here) and the unknown-field schemas. */
public final class SchemaUtil {
    public static final Class MESSAGE_CLASS = null;
    public static final UnknownFieldSchema LITE_UNKNOWN_SCHEMA = new UnknownFieldSchema(true);
    public static final UnknownFieldSchema UNKNOWN_SCHEMA = new UnknownFieldSchema(false);
    public static final UnknownFieldSchema PLAIN_UNKNOWN_SCHEMA = new UnknownFieldSchema(false);
}
