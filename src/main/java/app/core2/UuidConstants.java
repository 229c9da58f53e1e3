package app.core2;

import java.util.UUID;

/** UUIDs of DRM schemes; COMMON_UUID is the common PSSH system id (CENC). */
public final class UuidConstants {
    public static final UUID COMMON_UUID = new UUID(0x1077EFECC0B24D02L, 0xACE33C1E52E2FB4BL);

    private UuidConstants() {
    }
}
