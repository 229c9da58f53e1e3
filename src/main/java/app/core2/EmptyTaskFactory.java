package app.core2;

import java.util.Collections;
import java.util.Set;

/** Contributes no element to its set. */
public final class EmptyTaskFactory implements Provider3 {

    public EmptyTaskFactory() {
    }

    @Override
    public final Set get() {
        return Collections.emptySet();
    }
}
