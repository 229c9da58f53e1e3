package app.core2;

import java.util.concurrent.Executor;

/** Owns the signal parsers' pool of pending loads and the executor they run on. */
public class ParserOwner {
    public ObjectPool pool;
    public Executor executor;
}
