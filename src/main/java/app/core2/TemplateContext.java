package app.core2;

import java.util.List;

/**
 * Where the measurement rules' script logger sends a message: whether it is a warning, whether it is recorded at
 * all, the message and its arguments as text.
 */
public interface TemplateContext {
    void log(boolean warning, boolean recorded, String message, List<String> args);
}
