// Stand-in for the factory of the state that TaskCounter's first constructor keeps, which the first commit doesn't
// hold: the state is an unmodifiable copy of the source's task list.
package app.core2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StateFactory {
    public static Object create(List tasks) {
        return Collections.unmodifiableList(new ArrayList(tasks));
    }
}
