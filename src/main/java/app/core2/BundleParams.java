package app.core2;

import android.os.Bundle;

public final class BundleParams implements ValueWriter {
    public final String paramA;
    public final String paramB;
    public final String paramC;
    public final String paramD;
    public final Long paramE;

    public BundleParams(String a, String b, String c, String d, Long e) {
        this.paramA = a;
        this.paramB = b;
        this.paramC = c;
        this.paramD = d;
        this.paramE = e;
    }

    @Override
    public final void write(Object o) {
        Bundle b = (Bundle) o;
        BundleUtils2.putStringIfNotNull(b, StringTable.MessageBuilder.build("", ""), paramA);
        BundleUtils2.putStringIfNotNull(b, StringTable.MessageBuilder.build("", ""), paramB);
        BundleUtils2.putStringIfNotNull(b, StringTable.MessageBuilder.build("", ""), paramC);
        BundleUtils2.putStringIfNotNull(b, StringTable.MessageBuilder.build("", ""), paramD);
        Long value = paramE;
        if (value != null) {
            b.putLong(StringTable.MessageBuilder.build("", ""), value);
        }
    }
}
