/*
 * Merges a text value and a label attribute from response nodes into one object, where each field
 * keeps the first non-empty value seen. parse takes the result of a previous call, or null to
 * start, and changes and returns that same instance.
 */
package com.applovin.impl.ad;

import androidx.lifecycle.o0_2;

import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.utils.AdResponse;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.Logger2;

/**
 * Represents a text node with a 'text' value and a 'label' attribute.
 */
public class VastText {
    private String text, label;

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append(StringTable.StringDecoder.decode("", ""));
        o0_2.c(builder, text, '\'', "", "");
        return builder.append(label).append('\'').append('}').toString();
    }

    private VastText() {
    }

    /**
     * A null response or sdk throws before any merge; after that, failures are logged and yield
     * null, while the caller's object may already hold new text.
     */
    public static VastText parse(final AdResponse response, final VastText cta, final SdkInstance sdk) {
        if (response == null) throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
        if (sdk == null) throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));

        try {
            // Passing the earlier result continues the merge; passing null starts from an object
            // with both fields unset.
            final VastText text2 = cta != null ? cta : new VastText();
            // Only set the text if it is not set yet and the new element has a non-empty value

            if (!StringUtils.isValidString(text2.text)) {
                // Example: merging a node with text "Go" into an object whose text is empty stores
                // "Go", and a later node with "Stop" leaves it unchanged.
                final String text = response.getValue();
                if (StringUtils.isValidString(text)) {
                    text2.text = text;
                }
            }

            // Only set the label if it is not set yet and the new element has a non-empty attribute
            if (!StringUtils.isValidString(text2.label)) {
                // The label is checked apart from the text, so one node can supply the text and a
                // later node the label.
                final String label = response.getAttributes().get(StringTable.StringDecoder.decode("", ""));
                if (StringUtils.isValidString(label)) {
                    text2.label = label;
                }
            }
            return text2;
        } catch (final Throwable t) {
            sdk.getLogger();
            if (Logger2.isEnabled()) {
                sdk.getLogger().error(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), t);
            }
            return null;
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof VastText)) return false;
        final VastText that = (VastText) o;
        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        return label != null ? label.equals(that.label) : that.label == null;
    }

    @Override
    public int hashCode() {
        int result = text != null ? text.hashCode() : 0;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        return result;
    }
}
