// Stands in for the MetaSec device-security library (com.bytedance.mobsec.metasec.ov), not in the project.
package com.bytedance.mobsec.metasec.ov;

import java.util.Map;

/** The security library's manager; none is ever handed out, as the library is absent. */
public interface PglMSManager {

    void setCollectMode(int mode);

    String getToken();

    void setDeviceID(String deviceId);

    void report(String logType);

    Map<String, String> getFeatureHash(String feature, byte[] key);
}
