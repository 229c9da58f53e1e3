/*
 * Puts the string given at construction into a Bundle under one fixed key.
 */
package app.core2;

import android.os.Bundle;

import strings.StringDecoder;

public final class BundleStringWriter implements ValueWriter {
    public final String value;
    @Override
    public void write(Object obj) {
        BundleStringWriter bundleStringWriter;
        bundleStringWriter = this;
        String str = bundleStringWriter.value;
        ((Bundle) obj).putString(StringDecoder.decode("", ""), str);
        return;
    }

    public BundleStringWriter(String str) {
        this.value = str;
        return;
    }
}
