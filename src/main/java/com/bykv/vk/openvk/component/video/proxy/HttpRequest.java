/*
 * Turns a request read from an InputStream into a request line, header fields and a RangeInfo, and
 * builds a URL string from two values and a list. The RangeInfo comes from the URI's query pairs
 * and from one header with a matching name. parse reads lines up to the first blank line or end of
 * stream, passes the first to RequestLine.parse and the rest to HeaderField.parse, then hands both
 * to RangeInfo.create; any malformed part surfaces as ParseException2. buildUrl fills one reused
 * StringBuilder through buildUrlInto, shortening the list until the result fits in 3072
 * characters.
 */
package com.bykv.vk.openvk.component.video.proxy;

import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.o0_2;

import app.util.checks.MessageBuilder;

import com.bykv.vk.openvk.component.video.net.http.HttpUtils;

import stringtable.StringDecoder;

import d7.t0_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class HttpRequest {
    public final List<HeaderField> headers;
    public final RequestLine requestLine;
    public final RangeInfo rangeInfo;

    public HttpRequest(RequestLine requestLine2, List<HeaderField> headers2, RangeInfo rangeInfo2) {
        this.requestLine = requestLine2;
        this.headers = headers2;
        this.rangeInfo = rangeInfo2;
    }

    public static HttpRequest parse(InputStream inputStream) throws IOException, ParseException2 {
        String line;
        ArrayList arrayList = new ArrayList();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, HttpUtils.charset));
        RequestLine requestLine2 = null;
        while (true) {
            // readLine returns null at end of stream and TextUtils.isEmpty treats null like an
            // empty line, so the loop stops at the first blank line or at end of input. The
            // BufferedReader may read ahead, buffering bytes past that line that are no longer
            // left in inputStream.
            line = bufferedReader.readLine();
            if (TextUtils.isEmpty(line)) {
                break;
            }
            String trim = line.trim();
            // The first non-blank line is the request line and each later one is a header. A blank
            // first line ends the loop with requestLine2 still null, and the throw below reports
            // that.
            if (requestLine2 == null) {
                requestLine2 = RequestLine.parse(trim);
            } else {
                arrayList.add(HeaderField.parse(trim));
            }
        }
        if (requestLine2 != null) {
            return new HttpRequest(requestLine2, arrayList, RangeInfo.create(requestLine2, arrayList));
        }
        throw new ParseException2(StringDecoder.decode("", ""));
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.requestLine);
        sb.append(StringDecoder.decode("", ""));
        MessageBuilder.appendList(sb, this.headers, "", "");
        sb.append(this.rangeInfo);
        sb.append('}');
        return sb.toString();
    }

    public static final class RequestLine {
        public final String method;
        public final String uri;
        public final String version;

        private RequestLine(String str, String str2, String str3) {
            this.method = str;
            this.uri = str2;
            this.version = str3;
        }

        /**
         * Splits at the first and the last space (char 32), so at least two spaces are needed, and
         * any spaces between them stay in the uri. For example "GET /a b HTTP/1.1" gives method
         * "GET", uri "/a b" and version "HTTP/1.1". "GET /a" throws, because its only space is
         * both the first and the last.
         */
        public static RequestLine parse(String str) throws ParseException2 {
            int indexOf = str.indexOf(32);
            if (indexOf == -1) {
                throw new ParseException2(t0_2.b("", "", new StringBuilder(), str));
            }
            int lastIndexOf = str.lastIndexOf(32);
            if (lastIndexOf > indexOf) {
                String trim = str.substring(0, indexOf).trim();
                int i = indexOf + 1;
                String trim2 = str.substring(i, lastIndexOf).trim();
                String trim3 = str.substring(lastIndexOf + 1).trim();
                // Doubled spaces can leave a part empty after trimming. For example "GET
                // HTTP/1.1" has an empty middle part and is rejected.
                if (trim.length() == 0 || trim2.length() == 0 || trim3.length() == 0) {
                    throw new ParseException2(t0_2.b("", "", new StringBuilder(), str));
                }
                return new RequestLine(trim, trim2, trim3);
            }
            throw new ParseException2(t0_2.b("", "", new StringBuilder(), str));
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("", ""));
            o0_2.c(sb, this.method, '\'', "", "");
            o0_2.c(sb, this.uri, '\'', "", "");
            sb.append(this.version);
            sb.append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    public static final class HeaderField {
        public final String name;
        public final String value;

        public HeaderField(String str, String str2) {
            this.name = str;
            this.value = str2;
        }

        /**
         * Cuts at the first occurrence of the separator and skips exactly one character past its
         * start, so later separators stay in the value. Name and value must both be non-empty
         * after trimming, otherwise ParseException2 carries the whole line.
         */
        public static HeaderField parse(String str) throws ParseException2 {
            int indexOf = str.indexOf(StringDecoder.decode("", ""));
            if (indexOf == -1) {
                throw new ParseException2(t0_2.b("", "", new StringBuilder(), str));
            }
            String trim = str.substring(0, indexOf).trim();
            String trim2 = str.substring(indexOf + 1).trim();
            if (trim.length() != 0 && trim2.length() != 0) {
                return new HeaderField(trim, trim2);
            }
            throw new ParseException2(t0_2.b("", "", new StringBuilder(), str));
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("", ""));
            o0_2.c(sb, this.name, '\'', "", "");
            sb.append(this.value);
            sb.append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    public static final class ParseException2 extends Exception {
        public ParseException2(String str) {
            super(str);
        }
    }

    /**
     * flag, host, path and urls come from the URI query. start, end and the raw range string come
     * from a matching header, and start and end stay 0 when that header, or one side of it, is
     * absent.
     */
    public static final class RangeInfo {
        public final int end;
        public final int flag;
        public final String host;
        public final String path;
        public final String range;
        public final int start;
        public final List<String> urls;

        private RangeInfo(int i, String str, String str2, int i2, int i3, String str3, List<String> list) {
            this.flag = i;
            this.host = str;
            this.path = str2;
            this.start = i2;
            this.end = i3;
            this.range = str3;
            this.urls = list;
        }

        /**
         * Takes the text after the first marker in the URI, splits it into pairs and keeps only
         * pairs that split into exactly two pieces, so a key without a value is ignored. Two exact
         * keys fill host and path, with a later duplicate overwriting an earlier one. Keys sharing
         * a prefix are appended to urls in order of appearance. Host, path and at least one url
         * are required; each failure throws with the URI appended.
         */
        public static RangeInfo create(RequestLine requestLine, List<HeaderField> list) throws ParseException2 {
            String str;
            int i2;
            int i3;
            int indexOf = requestLine.uri.indexOf(StringDecoder.decode("", ""));
            if (indexOf != -1) {
                ArrayList arrayList = new ArrayList();
                int i = 0;
                String str2 = null;
                String str3 = null;
                String str4 = null;
                for (String str5 : requestLine.uri.substring(indexOf + 1).split(StringDecoder.decode("", ""))) {
                    String[] split = str5.split(StringDecoder.decode("", ""));
                    if (split.length == 2) {
                        if (StringDecoder.decode("", "").equals(split[0])) {
                            str2 = Uri.decode(split[1]);
                        } else if (StringDecoder.decode("", "").equals(split[0])) {
                            str3 = Uri.decode(split[1]);
                        } else if (split[0].startsWith(StringDecoder.decode("", ""))) {
                            arrayList.add(Uri.decode(split[1]));
                        } else if (StringDecoder.decode("", "").equals(split[0])) {
                            int parseInt = HttpUtils.parseInt(split[1]);
                            // flag is only ever set, never cleared, so one pair whose value parses
                            // as 1 sets it regardless of other pairs with the same key.
                            if (parseInt == 1) {
                                i = 1;
                            }
                        }
                    }
                }
                // host and path are checked before the headers are read, but urls only after, so a
                // bad header is reported even when urls is empty.
                if (!TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str3)) {
                    if (list != null) {
                        i2 = 0;
                        str = null;
                        i3 = 0;
                        // Each non-null header whose name matches, ignoring case, is parsed in
                        // turn. A later match replaces the raw value and overwrites start or end
                        // only for the sides it supplies, so repeated headers can mix their
                        // values.
                        for (HeaderField headerField : list) {
                            if (headerField != null && StringDecoder.decode("", "").equalsIgnoreCase(headerField.name)) {
                                str = headerField.value;
                                // The trimmed text before the first separator must equal a fixed
                                // unit name ignoring case. The rest must not contain a second
                                // fixed marker and must split into a start part and an end part;
                                // each missing piece throws with the header value appended.
                                int indexOf2 = headerField.value.indexOf(StringDecoder.decode("", ""));
                                if (indexOf2 != -1) {
                                    String trim = headerField.value.substring(0, indexOf2).trim();
                                    if (StringDecoder.decode("", "").equalsIgnoreCase(trim)) {
                                        String substring = headerField.value.substring(indexOf2 + 1);
                                        if (!substring.contains(StringDecoder.decode("", ""))) {
                                            int indexOf3 = substring.indexOf(StringDecoder.decode("", ""));
                                            if (indexOf3 != -1) {
                                                String trim2 = substring.substring(0, indexOf3).trim();
                                                String trim3 = substring.substring(indexOf3 + 1).trim();
                                                // An empty side keeps its current value. Start "200"
                                                // with an empty end passes with end 0, while start
                                                // "200" with end "100" throws because 200 > 100;
                                                // that order check runs only when end is given.
                                                // Non-numeric text or a number beyond int range
                                                // raises NumberFormatException, which is rethrown as
                                                // ParseException2.
                                                try {
                                                    if (trim2.length() > 0) {
                                                        i2 = Integer.parseInt(trim2);
                                                    }
                                                    if (trim3.length() > 0) {
                                                        i3 = Integer.parseInt(trim3);
                                                        if (i2 > i3) {
                                                            throw new ParseException2(StringDecoder.decode("", "") + headerField.value);
                                                        }
                                                    }
                                                } catch (NumberFormatException unused) {
                                                    throw new ParseException2(StringDecoder.decode("", "") + headerField.value);
                                                }
                                            } else {
                                                throw new ParseException2(StringDecoder.decode("", "") + headerField.value);
                                            }
                                        } else {
                                            throw new ParseException2(StringDecoder.decode("", "") + headerField.value);
                                        }
                                    } else {
                                        throw new ParseException2(StringDecoder.decode("", "") + headerField.value);
                                    }
                                } else {
                                    throw new ParseException2(StringDecoder.decode("", "") + headerField.value);
                                }
                            }
                        }
                    } else {
                        str = null;
                        i2 = 0;
                        i3 = 0;
                    }
                    if (!arrayList.isEmpty()) {
                        return new RangeInfo(i, str2, str3, i2, i3, str, arrayList);
                    }
                    throw new ParseException2(StringDecoder.decode("", "") + requestLine.uri);
                }
                throw new ParseException2(StringDecoder.decode("", "") + requestLine.uri);
            }
            throw new ParseException2(StringDecoder.decode("", "") + requestLine.uri);
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("", ""));
            android.support.v4.media.b_2.c(sb, this.flag, "", "");
            o0_2.c(sb, this.host, '\'', "", "");
            o0_2.c(sb, this.path, '\'', "", "");
            android.support.v4.media.b_2.c(sb, this.start, "", "");
            android.support.v4.media.b_2.c(sb, this.end, "", "");
            sb.append(this.urls);
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * Changes the caller's list. Each time the built string exceeds 3072 characters the last entry
     * is removed and the URL rebuilt; null is returned when one remaining entry is still too long.
     * For example, a 3500-character build whose last entry adds 600 is rebuilt once at about 2900
     * and returned. str3 starts null, so the first pass uses the whole list.
     */
    public static String buildUrl(String str, String str2, List<String> list) {
        StringBuilder sb = new StringBuilder(512);
        String str3 = null;
        do {
            if (str3 != null) {
                if (list.size() != 1) {
                    list.remove(list.size() - 1);
                } else {
                    return null;
                }
            }
            str3 = buildUrlInto(sb, str, str2, list);
        } while (str3.length() > 3072);
        return str3;
    }

    /**
     * Clears the shared builder so earlier passes leave nothing behind. It then appends fixed
     * pieces around the Uri-encoded str and str2, and one key per list entry, numbered from 0 in
     * list order, with its encoded value.
     */
    private static String buildUrlInto(StringBuilder sb, String str, String str2, List<String> list) {
        sb.delete(0, sb.length());
        sb.append(StringDecoder.decode("", ""));
        sb.append(StringDecoder.decode("", ""));
        sb.append(Uri.encode(str));
        sb.append(StringDecoder.decode("", ""));
        sb.append(StringDecoder.decode("", ""));
        sb.append(StringDecoder.decode("", ""));
        sb.append(Uri.encode(str2));
        int size = list.size();
        for (int i = 0; i < size; i++) {
            sb.append(StringDecoder.decode("", ""));
            sb.append(StringDecoder.decode("", ""));
            sb.append(i);
            sb.append(StringDecoder.decode("", ""));
            sb.append(Uri.encode(list.get(i)));
        }
        return sb.toString();
    }
}
