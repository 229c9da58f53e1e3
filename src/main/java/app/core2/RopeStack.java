package app.core2;

import java.util.ArrayDeque;
import java.util.Arrays;

public final class RopeStack {
    public final ArrayDeque pending = new ArrayDeque<>();

    /**
     * Pushes the given {@link BinaryValue} onto the stack of pending trees. Smaller trees on top of
     * the stack are merged with it first, so that the lengths on the stack stay in line with the
     * {@link RopeNode#FIBONACCI} table and the resulting rope stays balanced. A {@link RopeNode}
     * that is not a leaf is split and both halves are pushed in turn.
     */
    public final void pushNode(BinaryValue descriptor) {
        if (descriptor.isLeaf()) {
            int numLeaves = descriptor.length();
            var ref = Arrays.binarySearch(RopeNode.FIBONACCI, numLeaves);
            int index = ref >= 0 ? ref : -(ref + 1) - 1;

            int matchingIndex = RopeNode.fibonacci(index + 1);
            if (
                    !pending.isEmpty() &&
                            /* The top of the stack is shorter than the next bin for this leaf */
                            ((BinaryValue) pending.peek()).length() < matchingIndex) {
                /*
                 * Merge every pending tree shorter than this leaf's bin into one tree.
                 */
                matchingIndex = RopeNode.fibonacci(index);
                BinaryValue peer = (BinaryValue) pending.pop();

                while (
                        !pending.isEmpty() &&
                                ((BinaryValue) pending.peek()).length() < matchingIndex) {
                    BinaryValue current = (BinaryValue) pending.pop();
                    peer = new RopeNode(current, peer);
                }

                RopeNode merged = new RopeNode(peer, descriptor);

                while (!pending.isEmpty()) {
                    var sequenceNumber = merged.length();

                    var res = Arrays.binarySearch(RopeNode.FIBONACCI, sequenceNumber);
                    index = res >= 0 ? res : -(res + 1) - 1;
                    index++;

                    matchingIndex = RopeNode.fibonacci(index);

                    if (((BinaryValue) pending.peek()).length() >= matchingIndex) {
                        break;
                    }

                    BinaryValue next = (BinaryValue) pending.pop();
                    merged = new RopeNode(next, merged);
                }

                pending.push(merged);
            } else {
                pending.push(descriptor);
            }
        } else if (descriptor instanceof RopeNode) {
            var rope = (RopeNode) descriptor;
            pushNode(rope.left);
            pushNode(rope.right);
        } else {
            throw new IllegalArgumentException(
                    app.strings.StringTable.decode("", "").concat(String.valueOf(descriptor.getClass())));
        }
    }
}
