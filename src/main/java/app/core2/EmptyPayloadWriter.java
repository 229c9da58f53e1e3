/*
 * A buffer loader whose process step does nothing, so any buffer passed in is left as it is.
 */
package app.core2;

import java.nio.ByteBuffer;

public final class EmptyPayloadWriter extends AbstractBufferLoader {
    public EmptyPayloadWriter() {
        super(StringTable.MessageBuilder.decode("", ""));
    }

    @Override
    public final void process(ByteBuffer buffer) {
    }
}
