package app.core2;

import java.util.Collections;
import java.util.Set;

/** Contributes no element to its set. */
public final class PlainTaskFactory implements Provider3 {

    public PlainTaskFactory() {
    }

    @Override
    public final Set get() {
        return Collections.emptySet();
    }
}
