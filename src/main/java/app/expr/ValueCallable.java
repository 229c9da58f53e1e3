/*
 * Callable that builds a new MapAddFunction from its ActionExecutor's context on each call.
 */
package app.expr;

import java.util.concurrent.Callable;

public final class ValueCallable
    implements Callable {
    public final ActionExecutor source;

    public ValueCallable(ActionExecutor actionExecutor) {
        super();
        this.source = actionExecutor;
    }

    @Override
    public final Object call() {
        // The context is read when call runs, not when this object is built.
        ActionExecutor actionExecutor = this.source;
        MapAddFunction mapAddFunction = new MapAddFunction(actionExecutor.context);
        return mapAddFunction;
    }
}
