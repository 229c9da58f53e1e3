package ads.clicks;

import app.core2.Mapper;

/** A signal that failed or timed out: no signal, so the click url goes unchanged. */
public final class ResolveResponse implements Mapper {
    public static final ResolveResponse INSTANCE = new ResolveResponse();

    @Override
    public Object apply(Object error) {
        return null;
    }
}
