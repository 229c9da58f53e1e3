/*
 * HELPER is implicitly static final, so every implementer shares one instance.
 */
package app.core2;

import app.connection.ParcelColorHelper;

public interface RequestHandler4 {
    public static final ParcelColorHelper HELPER = new ParcelColorHelper();
    void handle(SeekMap seekMap);
    TrackOutput lookup(int gid, int fid);
    void start();
}
