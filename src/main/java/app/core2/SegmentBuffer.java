/*
 * Holds a PayloadHeader slot array sized at construction, plus head, count and offset fields.
 */
package app.core2;

public final class SegmentBuffer {

    public MediaFormat2 head;
    public int count;
    public int offset;
    public final PayloadHeader[] slots;

    public SegmentBuffer(int i) {
        this.slots = new PayloadHeader[i];
        this.offset = 0;
    }
}
