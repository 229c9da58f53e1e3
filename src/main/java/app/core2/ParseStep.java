package app.core2;

import android.util.Pair;

/** Pairs the prepared HTTP request of an ad load with the ad request it answers, as the fetch step takes them. */
public final class ParseStep implements Mapper {
    public final AdResponseParser parser;
    public final RequestParcel request;
    public final int kind;

    public ParseStep(AdResponseParser parser, RequestParcel request, int kind) {
        this.parser = parser;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object prepared) {
        return new Pair<>((ProcessedResponse) prepared, this.request);
    }
}
