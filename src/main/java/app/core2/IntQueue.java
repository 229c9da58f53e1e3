/*
 * A FIFO queue of primitive ints kept in a circular array whose length stays a power of two, so
 * wrap-around is a bit mask. push doubles a full array, and pop throws NoSuchElementException when
 * the queue is empty.
 */
package app.core2;

import java.util.NoSuchElementException;

public final class IntQueue {
    public int[] elements = new int[16];
    public int head = 0;
    /**
     * Starts at -1 so the first push lands at (-1 + 1) & 15 = 0.
     */
    public int tail = -1;
    public int size = 0;
    public int mask;

    public IntQueue() {
        this.mask = this.elements.length - 1;
    }

    public final int pop() {
        if (this.size == 0) {
            throw new NoSuchElementException();
        } else {
            int[] current = this.elements;
            int value = current[this.head];
            this.head = this.head + 1 & this.mask;
            --this.size;
            return value;
        }
    }

    public final void push(int value) {
        // Doubling unrolls the ring into order. With length 16 and head 5, slots 5 to 15 copy to 0
        // to 10, then slots 0 to 4 copy to 11 to 15. Head resets to 0 and tail becomes 15, so this
        // push writes slot 16.
        if (this.size == this.elements.length) {
            int length = this.elements.length;
            int newCapacity = length + length;
            if (newCapacity < 0) {
                throw new IllegalStateException();
            }

            int[] newElements = new int[newCapacity];
            int tailSegmentLength = length - this.head;
            System.arraycopy(this.elements, this.head, newElements, 0, tailSegmentLength);
            System.arraycopy(this.elements, 0, newElements, tailSegmentLength, this.head);
            this.head = 0;
            this.tail = this.size - 1;
            this.elements = newElements;
            this.mask = this.elements.length - 1;
        }

        int[] current = this.elements;
        int next = this.tail + 1 & this.mask;
        this.tail = next;

        current[next] = value;
        ++this.size;
    }
}
