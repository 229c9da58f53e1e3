/*
 * Mutable holder for a Context and two untyped objects, with no logic.
 */
package app.core2;

import android.content.Context;

public final class StateHolder {
    public Context context;
    public Object extra;
    public Object payload;
}
