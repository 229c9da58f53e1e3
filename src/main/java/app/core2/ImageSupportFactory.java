package app.core2;

import java.util.Set;

/** Cases 1 and 2 build listener registries over their merged sets; cases 0 and 5 hand on their dependency's value. */
public final class ImageSupportFactory implements Provider3 {
    public final Object a;
    public final int kind;

    public ImageSupportFactory(Object a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return value(this.a);
            case 1:
                return new ListenerRegistry3((Set) value(this.a));
            case 2:
                return new MutableSetHolder((Set) value(this.a));
            default:
                return value(this.a);
        }
    }

    private static Object value(Object provider) {
        return ((Supplier) provider).get();
    }
}
