package app.core2;

import java.util.Collections;
import java.util.Set;

/** Case 0 hands on the JSON value; case 2 makes the consent module the one listener of its set. */
public final class ImageCropperFactory implements Provider3 {
    public final Object a;
    public final int kind;

    public ImageCropperFactory(Object a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return value(this.a);
            default:
                Set set = Collections.singleton(new ListenerRegistration(this.a, BackgroundExecutors.listenerExecutor));
                NullChecks.checkNotNull(set);
                return set;
        }
    }

    private static Object value(Object provider) {
        return ((Supplier) provider).get();
    }
}
