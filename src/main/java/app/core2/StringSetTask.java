/*
 * SignalTask of type 8. It copies the names set into a list of strings and returns an already
 * completed future holding a StringListBundleWriter for that list.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class StringSetTask implements SignalTask {
  public final Set names;

  public StringSetTask(Set chipsToLoad) {
    this.names = chipsToLoad;
  }

  @Override
  public final ListenableFuture buildTask() {
    // Copying at build time keeps later changes to the set out of this writer. The list follows
    // the set's iteration order.
    final ArrayList<String> geoNamesList = new ArrayList<>();
    for (Object name : this.names) {
      geoNamesList.add((String)name);
    }

    return Futures.immediateFuture(new StringListBundleWriter(geoNamesList));
  }

  @Override
  public final int getTaskType() {
    return 8;
  }
}
