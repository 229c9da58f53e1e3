/*
 * Checked exception for a renderer failure that keeps the renderer index, its format info and the
 * underlying cause. The message is built before any field is set, from the index, renderer state,
 * format support and error values. It gains an extra detail text only when includeDetails is true.
 */
package app.core2;

import app.text.StringTable;

public final class RendererException extends Exception {

    public final int errorCode;
    /** Whether the extra details are appended to the message. */
    public final boolean includeDetails;
    public final MediaFormat2 rendererInfo;

    public RendererException(
        int rendererIndex,
        int rendererState,
        int rendererFormatSupport,
        int rendererError,
        MediaFormat2 rendererInfo,
        boolean includeDetails,
        Exception sourceException) {
        super(
            buildMessage(
                rendererIndex, rendererState, rendererFormatSupport, rendererError, includeDetails),
            sourceException);
        // errorCode holds the renderer index, not the rendererError value, which appears only in
        // the message.
        this.errorCode = rendererIndex;
        this.includeDetails = includeDetails;
        this.rendererInfo = rendererInfo;
    }

    private static String buildMessage(
        int rendererIndex,
        int rendererState,
        int rendererFormatSupport,
        int rendererError,
        boolean includeDetails) {
        // The details stay empty unless includeDetails is set.
        String details = includeDetails ? StringTable.decode("", "") : "";
        StringBuilder builder = new StringBuilder();
        // A helper receives the builder along with the index, state and format support; the error
        // value and details are appended after it returns.
        com.applovin.exoplayer2.e.g.o_2.b("", "", builder, rendererIndex,
            "", "", rendererState, "", "", rendererFormatSupport);
        return builder.append(StringTable.decode("", "")).append(rendererError)
            .append(StringTable.decode("", "")).append(details).toString();
    }
}
