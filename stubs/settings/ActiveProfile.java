// Stand-in for the shadowsocks library's settings store (DataStore) as the app names it: the active profile's id,
// kept in PrivateDatabase, and the service mode.
package settings;

import com.github.shadowsocks.database.PrivateDatabase;

public final class ActiveProfile {
    /** The mode that runs the tunnel through Android's VpnService. */
    public static final String MODE_VPN = "vpn";
    private static final String PROFILE_ID = "profileId";

    private ActiveProfile() {
    }

    /** The active profile's id, 0 when none was chosen. */
    public static long currentId() {
        String id = PrivateDatabase.m.get(PROFILE_ID);
        return id == null ? 0L : Long.parseLong(id);
    }

    public static void setCurrentId(long id) {
        PrivateDatabase.m.put(PROFILE_ID, String.valueOf(id));
    }

    public static String mode() {
        return MODE_VPN;
    }
}
