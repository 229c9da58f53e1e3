// Stand-in for the Facebook SDK's store of crash and error reports on disk (its instrument utility): crash
// reporting is absent here, so no report is kept, none is read back and none is deleted.
package storage;

import org.json.JSONObject;

public final class BitReader {
    private BitReader() {
    }

    /** The stored report of that file name as JSON: none. */
    public static JSONObject parseName(String fileName) {
        return null;
    }

    /** Deletes the stored report of that file name: none is kept. */
    public static boolean delete(String fileName) {
        return false;
    }
}
