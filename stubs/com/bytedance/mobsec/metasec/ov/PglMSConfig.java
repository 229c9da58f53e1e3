// Stands in for the MetaSec device-security library (com.bytedance.mobsec.metasec.ov), not in the project.
package com.bytedance.mobsec.metasec.ov;

/** The settings the security library would start with. */
public class PglMSConfig {

    private PglMSConfig() {
    }

    public static class Builder {

        public Builder(String appId, String deviceId, String license, int collectMode) {
        }

        public Builder setDeviceID(String deviceId) {
            return this;
        }

        public Builder setClientType(int clientType) {
            return this;
        }

        public Builder setOVRegionType(int regionType) {
            return this;
        }

        public PglMSConfig build() {
            return new PglMSConfig();
        }
    }
}
