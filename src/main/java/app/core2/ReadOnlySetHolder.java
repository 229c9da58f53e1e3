package app.core2;

import java.util.Set;

public final class ReadOnlySetHolder extends ListenerRegistry3 {
    public ReadOnlySetHolder(Set mutableSet) {
        super(mutableSet);
    }
}
