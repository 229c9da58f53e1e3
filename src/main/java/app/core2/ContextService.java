/*
 * Holds the Context handed to its constructor in a final field.
 */
package app.core2;

import android.content.Context;

public class ContextService {
    public final Context context;

    public ContextService(Context context) {
        this.context = context;
    }
}
