package app.core2;

import java.util.Set;

public final class ImmutableSetWrapper extends ListenerRegistry3 {
    public ImmutableSetWrapper(Set set) {
        super(set);
    }
}
