/*
 * Callable that, when called, builds an ItemInfoTask from the owning SqliteConfigStore and the
 * stored name, and returns it wrapped in a CallableFunction.
 */
package app.measurement;

import app.expr.CallableFunction;
import app.text.StringDecoder;

import java.util.concurrent.Callable;

public final class LoaderCallable implements Callable {
    public final String name;
    public final SqliteConfigStore owner;

    public LoaderCallable(SqliteConfigStore sqliteConfigStore, String name) {
        this.owner = sqliteConfigStore;
        this.name = name;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SqliteConfigStore sqliteConfigStore = this.owner;
        String str = this.name;
        ItemInfoTask task = new ItemInfoTask(sqliteConfigStore, str);
        StringDecoder.decode("", "");
        return new CallableFunction(task);
    }
}
