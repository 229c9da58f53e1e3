/*
 * Contract for a session object that exposes duration, size, timing, version, configuration, flags
 * and string values, along with a JSON form and a reset. SwitchRunnable obtains one from
 * services.core and casts it to SettingsStore to set an experiment id.
 */
package app.util;

import app.core2.AdConfig2;

import org.json.JSONObject;

public interface PlaybackSession {
  boolean isReady();

  long getDuration();

  void setDuration(long i);

  void putString(String string, String string2);

  String resolveString(String string);

  int getWidth();

  int getHeight();

  void setWidth(int i);

  void setHeight(int i);

  void setState(int i);

  void setLastUpdateTime(long j);

  long getLastUpdateTime();

  int getVersion();

  void setEnabled(boolean b);

  void putStringIf(String string, String string2, boolean b);

  void setVisible(boolean b);

  JSONObject toJson();

  void reset();

  AdConfig2 getConfig();

  void setFlag(boolean b);

  void setBitrate(int i);

  long getFrameCount();

  void setTimestamp(long j);
}
