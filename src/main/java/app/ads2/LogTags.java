/*
 * Holds a single version tag built from a decoded string, exposed both directly and as a
 * one-element array.
 */
package app.ads2;

import app.common.VersionInfo;

import app.strings.StringDecoder;

public final class LogTags {
  public static final VersionInfo logTag = new VersionInfo(StringDecoder.decode("", ""));
  public static final VersionInfo[] logTags = {logTag};
}
