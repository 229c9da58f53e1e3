/*
 * Reports whether an installed package, whose name comes from the string table, has a versionCode
 * of at least 80837300. It returns false when no package helper is available or when the lookup
 * throws.
 */
package app.measurement;

import app.instant.PackageHelper;
import app.instant.PackageManagerHolder;
import app.text.StringTable;

public final class PlayServicesVersionCheck {
  public final MeasurementManager measurement;

  public PlayServicesVersionCheck(EventProcessor processor) {
    this.measurement = processor.appContext;
  }

  public final boolean isVersionSupported() {
    boolean supported = false;

    try {
      PackageHelper helper = PackageManagerHolder.getInstance(this.measurement.context);
      if (helper == null) {
        this.measurement.getLogger().verboseLogger.logMessage(StringTable.decode("",
            ""));
        return false;
      }

      // Flag 128 is PackageManager.GET_META_DATA. For example, versionCode 80837299 gives false
      // and 80837300 gives true.
      int versionCode = (helper.getPackageInfo(StringTable.decode("", ""), 128)).versionCode;
      if (versionCode >= 80837300) {
        supported = true;
      }

      return supported;
    } catch (Exception e) {
      this.measurement.getLogger().verboseLogger.logWithArg(StringTable.decode("",
          ""), e);
      return false;
    }
  }
}
