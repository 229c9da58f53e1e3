// Stand-in for the source that TaskCounter's first constructor reads (its task list), a second role of the name
// TaskSource there; the first commit holds no such source and nothing calls that constructor.
package app.core2;

import java.util.List;

public interface TaskListSource {
    List getTaskList();
}
