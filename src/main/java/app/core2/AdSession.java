/*
 * Holds one mutable request id, which reads as zero until assigned.
 */
package app.core2;

public class AdSession {
    public long requestId;
}
