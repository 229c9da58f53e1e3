/*
 * Serializes a message into an exactly sized byte array or byte sequence, and appends values to
 * lists so that a null element undoes the whole append. Both serializers cast this object to
 * GeneratedMessage and ask it for its serialized size. They then write into a buffer of exactly
 * that size and require the buffer to be completely full. The list helper chooses one of three
 * paths from the source's type, and on a null element it removes whatever it had already appended
 * before throwing.
 */
package app.expr;

import app.format.StringBuilderHelper;
import app.text.StringDecoder;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.logging.Logger;

public abstract class AbstractMessage<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends AbstractBuilder<MessageType, BuilderType>> implements UnknownFieldSet {
    public int memoizedHashCode = 0;

    /**
     * Fails with ClassCastException if the subclass is not a GeneratedMessage; an IOException from
     * writing is rethrown unchecked with the class name in its message.
     */
    public final byte[] toByteArray() {
        byte[] bytes;
        try {
            GeneratedMessage messageLite = (GeneratedMessage) this;
            int serializedSize = messageLite.getSerializedSize();
            bytes = new byte[serializedSize];
            Logger logger = CodedOutput.logger;
            CodedOutput codedOutput = new CodedOutput(bytes, serializedSize);
            messageLite.writeTo(codedOutput);
            // Confirms the writer filled every byte, so a size that disagrees with what writeTo
            // produced fails here instead of yielding a short or padded array.
            codedOutput.checkNoSpaceLeft();
            return bytes;
        } catch (IOException e) {
            String errorMessage = StringBuilderHelper.build("", "", new StringBuilder(), getClass().getName(), "", "");
            throw new RuntimeException(errorMessage, e);
        }
    }

    /**
     * Same steps as toByteArray, but the filled buffer is wrapped in a LiteralByteString instead
     * of being returned as a raw array.
     */
    public final ByteSequence toByteString() {
        try {
            GeneratedMessage messageLite = (GeneratedMessage) this;
            int serializedSize = messageLite.getSerializedSize();
            LiteralByteString literalByteString = ByteSequence.EMPTY;
            byte[] bytes = new byte[serializedSize];
            Logger logger = CodedOutput.logger;
            CodedOutput codedOutput = new CodedOutput(bytes, serializedSize);
            messageLite.writeTo(codedOutput);
            codedOutput.checkNoSpaceLeft();
            return new LiteralByteString(bytes);
        } catch (IOException e) {
            String errorMessage = StringBuilderHelper.build("", "", new StringBuilder(), getClass().getName(), "", "");
            throw new RuntimeException(errorMessage, e);
        }
    }

    /**
     * Appends every element of iterable to list; a null iterable throws at once, and a null
     * element rolls the list back to its starting size.
     */
    public static void addAllToList(Iterable iterable, List list) {
        Charset charset = Charsets.DEFAULT_CHARSET;
        Objects.requireNonNull(iterable);
        // For a ValueList source the destination must also be a ValueList, or the cast below
        // throws; byte sequences go through addItem and every other element is cast to String.
        if (iterable instanceof ValueList) {
            List underlyingElements = ((ValueList) iterable).asUnmodifiable();
            ValueList lazyStringList = (ValueList) list;
            int size = list.size();
            for (Object element : underlyingElements) {
                if (element == null) {
                    int newSize = lazyStringList.size();
                    // The message includes how many elements were added before the null: starting
                    // at size 3 with two added, newSize is 5 and the count is 2.
                    String message = StringDecoder.decode("", "") + (newSize - size) + StringDecoder.decode("", "");
                    // Removes from the end down to the starting size, e.g. indexes 4 then 3,
                    // leaving the list as it was on entry.
                    for (int index = lazyStringList.size() - 1; index >= size; index--) {
                        lazyStringList.remove(index);
                    }
                    throw new NullPointerException(message);
                } else if (element instanceof ByteSequence) {
                    ByteSequence byteSequence = (ByteSequence) element;
                    lazyStringList.addItem(byteSequence);
                } else {
                    lazyStringList.add((String) element);
                }
            }
        } else if (iterable instanceof ProtoList2) {
            // ProtoList2 sources are handed to addAll in one call, with no null scan here.
            list.addAll((Collection) iterable);
        } else {
            // Reserves room up front only when both sides are known to be an ArrayList and a
            // Collection, avoiding repeated growth during the loop.
            if ((list instanceof ArrayList) && (iterable instanceof Collection)) {
                ((ArrayList) list).ensureCapacity(list.size() + ((Collection) iterable).size());
            }
            int startSize = list.size();
            for (Object element : iterable) {
                if (element == null) {
                    int newSize = list.size();
                    String message = StringDecoder.decode("", "") + (newSize - startSize) + StringDecoder.decode("", "");
                    for (int index = list.size() - 1; index >= startSize; index--) {
                        list.remove(index);
                    }
                    throw new NullPointerException(message);
                }
                list.add(element);
            }
        }
    }

    public int computeSerializedSize(MessageSchema messageSchema) {
        throw null;
    }
}
