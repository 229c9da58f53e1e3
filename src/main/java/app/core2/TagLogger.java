/*
 * Logger at level 6 that prefixes each message with its tag and a separator, then writes the line
 * to the Android debug log under a fixed decoded tag.
 */
package app.core2;

import android.util.Log;

import app.strings.StringTable;

public final class TagLogger extends Logger4 {
    public final String tag;
    public TagLogger(String tag){
        super(6);
        this.tag = tag;
    }
    @Override
    public final void setTag(final String message) {
        // The capacity assumes a one-character separator. String.valueOf turns a null tag or
        // message into "null", which matches what append writes.
        StringBuilder builder = new StringBuilder(String.valueOf(tag).length()+1+String.valueOf(message).length());
        builder.append(tag).append(StringTable.decode("", "")).append(message);
        Log.d(StringTable.decode("", ""), builder.toString());
    }
}
