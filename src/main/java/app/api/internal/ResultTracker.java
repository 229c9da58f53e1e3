/*
 * Tracks outstanding pending results and task sources, each with a flag, in weakly keyed
 * synchronized maps, so entries drop out once their keys are collected. cancelAll fails them with
 * a given status.
 */
package app.api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.api.ApiException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class ResultTracker {

  public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections
      .synchronizedMap(new WeakHashMap<>());
  public final Map<TaskCompletionSource<?>, Boolean> taskCompletions = Collections
      .synchronizedMap(new WeakHashMap<>());

  public final void cancelAll(boolean listenerOnly, Status status) {
    Map<BasePendingResult<?>, Boolean> prSnapshot;
    // Iterating a synchronizedMap needs manual locking, so each map is copied under its own lock
    // and the loops below run without holding either lock.
    synchronized (pendingResults) {
      prSnapshot = new HashMap<>(pendingResults);
    }
    Map<TaskCompletionSource<?>, Boolean> tcsSnapshot;
    synchronized (taskCompletions) {
      tcsSnapshot = new HashMap<>(taskCompletions);
    }
    for (Map.Entry<BasePendingResult<?>, Boolean> entry : prSnapshot.entrySet()) {
      // With listenerOnly true every entry is failed. Otherwise only entries flagged true are
      // failed; for example, a task registered with running false is left alone.
      if (listenerOnly || entry.getValue()) {
        entry.getKey().b(status);
      }
    }
    for (Map.Entry<TaskCompletionSource<?>, Boolean> entry : tcsSnapshot.entrySet()) {
      if (listenerOnly || entry.getValue()) {
        entry.getKey().trySetException(new ApiException(status));
      }
    }
  }
}
