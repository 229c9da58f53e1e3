/*
 * Creates one TrackOutput for each format in a list and then feeds parsed frames to all of them.
 * buildEntries must run before dispatch, so that every slot in tabs is filled. The tabs array is
 * sized from the list in the constructor, so entries line up index by index.
 */
package app.core2;

import java.util.List;

import app.text.StringDecoder;

public final class ItemBatch {
    public final List items;
    public final TrackOutput[] tabs;
    public final void buildEntries(RequestHandler4 handler4, TimestampState positionHolder) {
        for (int i = 0; i < this.tabs.length; ++i) {
            // The holder is advanced and started before its value is read, so each format gets its
            // own track id.
            positionHolder.advance();
            positionHolder.ensureStarted();
            final TrackOutput output = handler4.lookup(positionHolder.value, 3);
            final MediaFormat2 format = (MediaFormat2) this.items.get(i);
            final String mimeType = format.sampleMimeType;
            // Only two sample MIME types are accepted. Any other type fails the argument check and
            // stops the loop.
            Assertions.checkArgument(StringDecoder.decode("", "").equals(mimeType)
                            || StringDecoder.decode("", "").equals(mimeType),
                    StringDecoder.decode("", "") + mimeType);
            String id = format.id;
            // A format without an id takes the holder's current label.
            if (id == null) {
                positionHolder.ensureStarted();
                id = positionHolder.label;
            }
            // Only these fields are copied into the new format. All others keep the builder's
            // defaults.
            final FormatBuilder builder = new FormatBuilder();
            builder.id = id;
            builder.sampleMimeType = mimeType;
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.initializationData = format.initializationData;
            output.format(new MediaFormat2(builder));
            this.tabs[i] = output;
        }
    }

    public ItemBatch(final List list) {
        this.items = list;
        this.tabs = new TrackOutput[list.size()];
    }

    public final void dispatch(final long timeUs, final ByteReader parsableByteArray) {
        CodecUtil.parseFrames(timeUs, parsableByteArray, this.tabs);
    }
}
