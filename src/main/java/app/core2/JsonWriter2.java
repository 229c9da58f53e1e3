package app.core2;

/** One step that takes a value (a database, a JSON object, a request) and gives back its result. */
public interface JsonWriter2 {
    Object write(Object input) throws Exception;
}
