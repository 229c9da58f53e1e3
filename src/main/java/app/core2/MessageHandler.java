package app.core2;

import java.util.Map;

/** Handles one named message that an ad's web view sends, with its parameters. */
public interface MessageHandler<T> {
    void handle(T target, Map<String, String> params);
}
