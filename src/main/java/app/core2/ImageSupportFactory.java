package app.core2;

import java.util.Set;

/** Case 5 tracks the stream of the session id; cases 1 and 2 hold a listener set; case 0 binds its source's header callback. */
public final class ImageSupportFactory implements Provider3 {
    public final Supplier source;
    public final int kind;

    public ImageSupportFactory(Supplier source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 1:
                return new ReadOnlySetHolder((Set) this.source.get());
            case 2:
                return new MutableSetHolder((Set) this.source.get());
            case 5:
                return new StreamTracker((String) this.source.get());
            default:
                return this.source.get();
        }
    }
}
