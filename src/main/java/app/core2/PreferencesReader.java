/*
 * Reads typed values from prefs.prefs and, when the stored value has another type, retries it as a
 * different type instead of failing.
 */
package app.core2;

public final class PreferencesReader implements PropertyReader {
  public final PrefsCache prefs;

  @Override
  public final String getString(String key, String defValue) {
    return prefs.prefs.getString(key, defValue);
  }

  @Override
  public final Double getDouble(String key, double defValue) {
    try {
      // The value is read as a float, so double precision is lost; a string stored under the key
      // is parsed instead, and a non-numeric string throws NumberFormatException.
      return (double) prefs.prefs.getFloat(key, (float) defValue);
    } catch (ClassCastException e) {
      return Double.valueOf(prefs.prefs.getString(key, String.valueOf(defValue)));
    }
  }

  @Override
  public final Long getLong(String key, long defValue) {
    try {
      return prefs.prefs.getLong(key, defValue);
    } catch (ClassCastException e) {
      // An int stored under the key is widened to long; the default is cast to int for this retry,
      // so a default outside int range wraps.
      return (long) prefs.prefs.getInt(key, (int) defValue);
    }
  }

  @Override
  public final Boolean getBoolean(String key, boolean defValue) {
    try {
      return prefs.prefs.getBoolean(key, defValue);
    } catch (ClassCastException e) {
      // A stored string gives true only when it equals "true" ignoring case; any other string
      // gives false.
      return Boolean.valueOf(prefs.prefs.getString(key, String.valueOf(defValue)));
    }
  }

  public PreferencesReader(PrefsCache prefs) {
    this.prefs = prefs;
  }
}
