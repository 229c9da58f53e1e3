/*
 * Loads a Dynamite module through DynamiteModule.load, using the DynamiteModule.b policy and a
 * decoded module name, and wraps any exception, checked or not, in WrappedException3.
 */
package app.core2;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

import app.strings.StringDecoder;

public final class DynamiteLoader {
    public static DynamiteModule loadModule(Context context) throws WrappedException3 {
        try {
            return DynamiteModule.load(context, DynamiteModule.b, StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new WrappedException3(e);
        }
    }
}
