/*
 * Builds a string-keyed map describing one ad event and passes it to the reporter's static
 * dispatch method when run. The ad id is always added, while the source and extra value are added
 * only when non-empty. The event type is sorted into a category by a two-stage switch, and both
 * the category label and the raw type go into the map. All inputs are fixed at construction in
 * final fields, so running reads no other state than the reporter it was given.
 */
package app.core2;

import android.text.TextUtils;

import ic.StringDecoder;

import java.util.HashMap;

public final class ErrorReportRunnable implements Runnable {

  public final AbstractEventReporter reporter;

  public final String adId;

  public final String adSource;

  public final String eventType;

  public final String extra;

  /**
   * Arguments map in order: str to adId, str2 to adSource, str3 to eventType and str4 to extra.
   * None is checked for null here, but a null eventType makes run throw at its hash switch.
   */
  public ErrorReportRunnable(AbstractEventReporter reporter, String str, String str2, String str3, String str4) {
    this.reporter = reporter;
    this.adId = str;
    this.adSource = str2;
    this.eventType = str3;
    this.extra = str4;
  }

  @Override
  public final void run() {
    int hashCode;
    // Raw-typed map; every key and value put below is a String.
    HashMap mapH = new HashMap<>();
    // The helper's return value becomes the key for adId, and the helper also receives the map
    // itself. Unlike the source and extra, adId is stored even when null or empty.
    mapH.put(com.applovin.exoplayer2.v0_2.a("", "", mapH,
        StringDecoder.decode("", ""), "", ""), this.adId);
    // TextUtils.isEmpty is true for both null and "", so an unset source leaves its key absent
    // rather than mapped to null.
    if (!TextUtils.isEmpty(this.adSource)) {
      mapH.put(StringDecoder.decode("", ""), this.adSource);
    }
    String str = this.eventType;
    // First stage: switch on the hash, then confirm with equals, because different strings can
    // share a hash. A hash hit whose equals check fails, and any unlisted type, both give -1.
    switch (str.hashCode()) {
      case -1947652542:
        if (str.equals(StringDecoder.decode("", ""))) {
          hashCode = 3;
          break;
        }
        hashCode = -1;
        break;
      case -1396664534:
        if (str.equals(StringDecoder.decode("", ""))) {
          hashCode = 8;
          break;
        }
        hashCode = -1;
        break;
      case -1347010958:
        if (str.equals(StringDecoder.decode("", ""))) {
          hashCode = 2;
          break;
        }
        hashCode = -1;
        break;
      case -918817863:
        if (str.equals(StringDecoder.decode("", ""))) {
          hashCode = 9;
          break;
        }
        hashCode = -1;
        break;
      case -659376217:
        if (str.equals(StringDecoder.decode("", ""))) {
          hashCode = 0;
          break;
        }
        hashCode = -1;
        break;
      case -642208130:
        if (str.equals(StringDecoder.decode("", ""))) {
          hashCode = 5;
          break;
        }
        hashCode = -1;
        break;
      case -354048396:
        if (str.equals(StringDecoder.decode("", ""))) {
          hashCode = 11;
          break;
        }
        hashCode = -1;
        break;
      case -32082395:
        if (str.equals(StringDecoder.decode("", ""))) {
          hashCode = 10;
          break;
        }
        hashCode = -1;
        break;
      case 3387234:
        if (str.equals(StringDecoder.decode("", ""))) {
          hashCode = 4;
          break;
        }
        hashCode = -1;
        break;
      case 96784904:
        if (str.equals(StringDecoder.decode("", ""))) {
          hashCode = 1;
          break;
        }
        hashCode = -1;
        break;
      case 580119100:
        if (str.equals(StringDecoder.decode("", ""))) {
          hashCode = 6;
          break;
        }
        hashCode = -1;
        break;
      case 725497484:
        if (str.equals(StringDecoder.decode("", ""))) {
          hashCode = 7;
          break;
        }
        hashCode = -1;
        break;
      default:
        hashCode = -1;
        break;
    }
    String strA;
    // Second stage groups the twelve indices into four labels: 0 to 5 share one, and 6–7, 8–9 and
    // 10–11 each share another, while -1 takes the default label. For example, a type matching the
    // 3387234 case gets index 4 and so the first label.
    switch (hashCode) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
        strA = StringDecoder.decode("", "");
        break;
      case 6:
      case 7:
        strA = StringDecoder.decode("", "");
        break;
      case 8:
      case 9:
        strA = StringDecoder.decode("", "");
        break;
      case 10:
      case 11:
        strA = StringDecoder.decode("", "");
        break;
      default:
        strA = StringDecoder.decode("", "");
        break;
    }
    // Both the category label and the exact type are stored, so a receiver can group events or
    // tell them apart.
    mapH.put(StringDecoder.decode("", ""), strA);
    mapH.put(StringDecoder.decode("", ""), this.eventType);
    // Same emptiness rule as the source: a null or empty extra leaves its key out.
    if (!TextUtils.isEmpty(this.extra)) {
      mapH.put(StringDecoder.decode("", ""), this.extra);
    }
    AbstractEventReporter reporter = this.reporter;
    StringDecoder.decode("", "");
    // The map is complete here and this runnable does not touch it again after dispatch.
    AbstractEventReporter.dispatchEvent(reporter, mapH);
  }
}
