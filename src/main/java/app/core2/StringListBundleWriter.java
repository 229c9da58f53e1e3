/*
 * Puts its string list into a Bundle under a fixed key when write is called.
 */
package app.core2;

import android.os.Bundle;

import java.util.ArrayList;

import app.text.StringDecoder;

public final class StringListBundleWriter implements ValueWriter {
    public final ArrayList<String> values;

    public StringListBundleWriter(ArrayList<String> values) {
        this.values = values;
    }

    @Override
    public final void write(Object sessionBundle) {
        // The argument must be a Bundle, otherwise the cast fails.
        ArrayList<String> arrayList = this.values;
        ((Bundle) sessionBundle).putStringArrayList(StringDecoder.decode("", ""), arrayList);
    }
}
