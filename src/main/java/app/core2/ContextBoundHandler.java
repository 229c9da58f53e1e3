package app.core2;

import android.content.Context;

import java.util.Map;

/**
 * The web view message handler that AdInitializer registers when the dynamite bridge is available, bound to the view's
 * context; its kind says which message it serves (0: the one AdInitializer registers). The remote module it would hand
 * the message to is absent here, so the message is dropped.
 */
public final class ContextBoundHandler implements MessageHandler {
    public final Context context;
    public final int kind;

    public ContextBoundHandler(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void handle(Object target, Map params) {
    }
}
