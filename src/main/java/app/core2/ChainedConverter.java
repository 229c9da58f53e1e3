/*
 * Adapts a key into an asynchronous chain. It starts the key factory's load with the stored
 * parameters converter and, when that future completes, hands the result to the wrapped parser on
 * the source factory's executor.
 */
package app.core2;

import java.util.Objects;

public final class ChainedConverter implements ResponseParser2 {
    public final SourceFactory sourceFactory;
    public final KeyFactory keyFactory;
    public final ParametersConverter parametersConverter;
    public final ResponseParser2 parser;

    public ChainedConverter(SourceFactory sourceFactory, KeyFactory keyFactory, ParametersConverter parametersConverter, ResponseParser2 parser) {
        this.sourceFactory = sourceFactory;
        this.keyFactory = keyFactory;
        this.parametersConverter = parametersConverter;
        this.parser = parser;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        SourceFactory sourceFactory = this.sourceFactory;
        KeyFactory keyFactory = this.keyFactory;
        ParametersConverter parametersConverter = this.parametersConverter;
        ResponseParser2 parser = this.parser;
        // The cast throws ClassCastException for any input that is not a SourceKey.
        SourceKey sourceKey = (SourceKey) input;
        // Gives an explicit NullPointerException before the executor field is read.
        Objects.requireNonNull(sourceFactory);
        return Futures.transformAsync(keyFactory.load(parametersConverter), parser, sourceFactory.executor);
    }
}
