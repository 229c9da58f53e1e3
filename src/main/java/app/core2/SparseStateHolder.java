package app.core2;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

/**
 * Holds a listener and sparse per-item state.
 */
public abstract class SparseStateHolder {

  public final SparseArray views = new SparseArray<>();
  public final SparseBooleanArray enabledFlags = new SparseBooleanArray();

  public Marker12 listener;
}
