/*
 * Holds only a mutable public track type integer and declares no methods.
 */
package app.core2;

public class MediaRenderer {
    public int trackType;
}
