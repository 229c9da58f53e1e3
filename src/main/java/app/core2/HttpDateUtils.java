/*
 * Builds a CacheResponse from a NetworkResponse's headers. One header gives the server date.
 * Another is split into tokens that can end parsing, set a maximum age and a stale window, or
 * force revalidation. Others give the expiry, last-modified time and entity tag. When the token
 * header is present it decides both lifetimes; otherwise the server's expiry-minus-date gap is
 * applied to the local clock; otherwise both lifetimes are 0. Dates go through parseTimestamp,
 * which returns 0 for text it cannot parse.
 */
package app.core2;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.stringtable.MessageBuilder;

public final class HttpDateUtils {
  public static CacheResponse parseCacheEntry(final NetworkResponse response) {
    long now = System.currentTimeMillis();

    Map headers = response.headers;
    if (headers == null) {
      // Without a header map no entry is built, so callers must handle null.
      return null;
    }

    long serverDate = 0;
    long serverExpires = 0;
    long softExpire = 0;
    long maxAge = 0;
    long staleWhileRevalidate = 0;
    boolean hasCacheControl = false;
    boolean mustRevalidate = false;

    String serverEtag = null;
    String headerValue;

    headerValue = (String) headers.get(MessageBuilder.build("", ""));
    if (headerValue != null) {
      serverDate = HttpDateUtils.parseTimestamp(headerValue);
    }

    headerValue = (String) headers.get(MessageBuilder.build("", ""));
    if (headerValue != null) {
      // The presence of the token header alone selects the maxAge path for the lifetimes, even
      // when none of its tokens match.
      hasCacheControl = true;
      String[] tokens = headerValue.split(MessageBuilder.build("", ""), 0);
      for (String token : tokens) {
        token = token.trim();
        if (token.equals(MessageBuilder.build("", "")) || token.equals(MessageBuilder.build("", ""))) {
          // Either of two tokens ends parsing at once with a null result, before the remaining
          // headers are read.
          return null;
        } else if (token.startsWith(MessageBuilder.build("", ""))) {
          try {
            // The number is the text after the first 8 characters. A malformed value leaves maxAge
            // at 0, or at a value from an earlier token.
            maxAge = Long.parseLong(token.substring(8));
          } catch (Exception e) {
            // Malformed values are ignored.
          }
        } else if (token.startsWith(MessageBuilder.build("", ""))) {
          try {
            // Same as above with a 23-character prefix; a malformed value leaves
            // staleWhileRevalidate unchanged.
            staleWhileRevalidate = Long.parseLong(token.substring(23));
          } catch (Exception e) {
            // Malformed values are ignored.
          }
        } else if (token.equals(MessageBuilder.build("", "")) || token.equals(MessageBuilder.build("", ""))) {
          mustRevalidate = true;
        }
      }
    }

    headerValue = (String) headers.get(MessageBuilder.build("", ""));
    if (headerValue != null) {
      serverExpires = HttpDateUtils.parseTimestamp(headerValue);
    }

    headerValue = (String) headers.get(MessageBuilder.build("", ""));

    long lastModified = 0;
    if (headerValue != null) {
      lastModified = parseTimestamp(headerValue);
    }

    serverEtag = (String) headers.get(MessageBuilder.build("", ""));

    final long ttl;
    final long softTtl;
    if (hasCacheControl) {
      // The values are scaled from seconds to milliseconds and added to the local clock. maxAge 60
      // with staleWhileRevalidate 30 gives ttl now+60000 and softTtl now+90000, or now+60000 for
      // both when mustRevalidate is set.
      ttl = now + maxAge * 1000;
      softTtl = mustRevalidate ? ttl : ttl + staleWhileRevalidate * 1000;
    } else if (serverDate > 0 && serverExpires >= serverDate) {

      // Only the server's own date-to-expiry gap is used, so a clock difference between server and
      // device does not shift it; a 3600000 ms gap gives both lifetimes now+3600000.
      softExpire = now + (serverExpires - serverDate);
      ttl = softExpire;
      softTtl = softExpire;
    } else {
      ttl = 0L;
      softTtl = 0L;
    }

    CacheResponse entry = new CacheResponse();
    entry.data = response.data;
    entry.etag = serverEtag;
    entry.ttl = ttl;
    entry.softTtl = softTtl;
    entry.serverDate = serverDate;
    entry.lastModified = lastModified;
    entry.responseHeaders = headers;
    entry.allResponseHeaders = response.allHeaders;

    return entry;
  }

  /**
   * Parses with one fixed pattern in the US locale. On failure it logs and returns 0, which the
   * expiry path treats as absent because it requires serverDate > 0.
   */
  public static long parseTimestamp(final String timestampText) {
    try {
      return newDateFormat(MessageBuilder.build("", "")).parse(timestampText).getTime();
    } catch (ParseException e) {
      final String logMessage = MessageBuilder.build("", "");
      // Two specific inputs are logged only at verbose level; any other unparseable text is logged
      // as an error together with the exception.
      if (MessageBuilder.build("", "").equals(timestampText) ||
          MessageBuilder.build("", "").equals(timestampText)) {
        DebugLog.logVerbose(logMessage, timestampText);
      } else {
        Log.e(DebugLog.TAG, DebugLog.format(logMessage, new Object[] {timestampText}), e);
      }

      return 0L;
    }
  }

  /**
   * Creates a new formatter on every call, since a SimpleDateFormat must not be shared across
   * threads.
   */
  public static SimpleDateFormat newDateFormat(final String pattern) {
    final SimpleDateFormat dateFormat =
        new SimpleDateFormat(pattern, Locale.US);
    // The time zone is set explicitly so parsing does not depend on the device's default zone.
    dateFormat.setTimeZone(TimeZone.getTimeZone(MessageBuilder.build("", "")));
    return dateFormat;
  }

}
