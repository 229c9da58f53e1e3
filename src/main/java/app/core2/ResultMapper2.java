/*
 * Maps a ResponseParser3 input to the shared CompletedFuture.EMPTY; other input types throw
 * ClassCastException.
 */
package app.core2;

public final class ResultMapper2 implements Function {
    public static final ResultMapper2 INSTANCE = new ResultMapper2();

    @Override
    public final Completer apply(Object obj) {
        ResponseParser3 result = (ResponseParser3) obj;
        return CompletedFuture.EMPTY;
    }
}
