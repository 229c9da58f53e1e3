/*
 * Joins two byte values into one without copying them. Reads and copies are routed by comparing
 * the requested position with the left part's length. Each node also records its depth, one more
 * than its deeper child.
 */
package app.core2;

import java.util.ArrayList;

/** A {@link BinaryValue} that is the concatenation of two others, as RopeStack balances them. */
public final class RopeNode extends BinaryValue {
    /** The shortest length a balanced rope of each depth has: the Fibonacci numbers up to Integer.MAX_VALUE. */
    public static final int[] FIBONACCI;

    static {
        ArrayList<Integer> numbers = new ArrayList<>();
        int previous = 1;
        int current = 1;
        // The loop ends when the sum overflows int and turns negative; 1836311903 is the last
        // value kept, and Integer.MAX_VALUE is then appended as a cap.
        while (current > 0) {
            numbers.add(current);
            int next = previous + current;
            previous = current;
            current = next;
        }
        numbers.add(Integer.MAX_VALUE);
        FIBONACCI = new int[numbers.size()];
        for (int i = 0; i < FIBONACCI.length; i++) {
            FIBONACCI[i] = numbers.get(i);
        }
    }

    public final BinaryValue left;
    public final BinaryValue right;
    public final int leftLength;
    public final int totalLength;
    public final int depth;

    public RopeNode(BinaryValue left, BinaryValue right) {
        this.left = left;
        this.right = right;
        this.leftLength = left.size();
        this.totalLength = leftLength + right.size();
        // Non-rope values count as depth 0, so two leaves give depth 1, and that node joined with
        // a leaf gives depth 2.
        this.depth = Math.max(depthOf(left), depthOf(right)) + 1;
    }

    private static int depthOf(BinaryValue value) {
        return value instanceof RopeNode ? ((RopeNode) value).depth : 0;
    }

    public static int fibonacci(int index) {
        // Indexes past the table answer Integer.MAX_VALUE, which is the same value as the table's
        // last entry.
        return index >= FIBONACCI.length ? Integer.MAX_VALUE : FIBONACCI[index];
    }

    @Override
    public byte byteAt(int index) {
        checkIndex(index, totalLength);
        return index < leftLength ? left.byteAt(index) : right.byteAt(index - leftLength);
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public void copyTo(byte[] dest, int srcOffset, int destOffset, int length) {
        // With leftLength 5, srcOffset 3 and length 4 the span crosses the split: 2 bytes come
        // from left offsets 3..4, and 2 from right offset 0, written at destOffset+2. Unlike
        // byteAt, this method checks no bounds.
        if (srcOffset + length <= leftLength) {
            left.copyTo(dest, srcOffset, destOffset, length);
        } else if (srcOffset >= leftLength) {
            right.copyTo(dest, srcOffset - leftLength, destOffset, length);
        } else {
            int fromLeft = leftLength - srcOffset;
            left.copyTo(dest, srcOffset, destOffset, fromLeft);
            right.copyTo(dest, 0, destOffset + fromLeft, length - fromLeft);
        }
    }

    @Override
    public boolean isLeaf() {
        return false;
    }
}
