package app.core2;

import android.database.sqlite.SQLiteOpenHelper;

/** Makes the {@link DatabaseExecutor} over the database helper and the executor its suppliers hand it. */
public final class DatabaseExecutorProvider implements Provider3 {
    public final Supplier helperProvider;
    public final Supplier executorProvider;

    public DatabaseExecutorProvider(Supplier helperProvider, Supplier executorProvider) {
        this.helperProvider = helperProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final DatabaseExecutor get() {
        return new DatabaseExecutor((SQLiteOpenHelper) this.helperProvider.get(),
                (ListeningExecutorService) this.executorProvider.get());
    }
}
