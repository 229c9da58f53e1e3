/*
 * Parses an ISO 8601 style date or date-time, starting at the ParsePosition's index and moving it
 * past the consumed text on success. Fixed-width fields are read with parseDigits, optional
 * separators are probed with hasCharAt, and the result is built in a non-lenient
 * GregorianCalendar. A date alone is read in the default zone; once anything follows the day, a
 * zone designator, Z or a signed offset, must end it. Field, bounds and zone errors surface as a
 * ParseException with the original exception as cause.
 */
package dateparse;

import decoder.StringDecoder;
import messages.MessageJoiner;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class Iso8601Parser {
    /**
     * Zone for a 'Z' designator and for the two offset strings matched in parse; built once in the
     * static initializer.
     */
    public static final TimeZone ZONE_Z;

    static {
        StringDecoder.decode("", "");
        ZONE_Z = TimeZone.getTimeZone(StringDecoder.decode("", ""));
    }

    public static Date parse(String value, ParsePosition pp) throws ParseException {

        int year = 0;
        int month = 0;
        int day = 0;
        int hour = 0;
        int min = 0;
        int sec = 0;
        int milliSec = 0;

        boolean hasTime = false;

        TimeZone tz = null;

        int index = pp.getIndex();

        // Arguments run left to right, so parseDigits(value, index, index+=4) reads from the old
        // index and advances it. For "2024-05-06" from 0: year 0..4, month 5..7, day 8..10, index
        // ends at 10; "20240506" also works.
        try {
            // extract year, month, day  
            year = parseDigits(value, index, index+=4);
            if (hasCharAt(value, index, '-')) {
                index++;
            }
            month = parseDigits(value, index, index+=2);
            if (hasCharAt(value, index, '-')) {
                index++;
            }
            day = parseDigits(value, index, index+=2);

            // check if there is a T or anything else left to parse
            hasTime = hasCharAt(value, index, 'T') || (value.length() > index);
            // Anything after the day counts as a time part, so "2024-05-06Z" gets hour 0, while
            // "2024-05-06 10:00" fails because ' ' is neither T nor a zone sign.
            if (!hasTime) {
                // Calendar months are zero-based, hence month - 1; with lenient off, getTime
                // rejects out-of-range fields such as month 13 with IllegalArgumentException.
                Calendar calendar = new GregorianCalendar(year, month - 1, day);
                calendar.setLenient(false);
                pp.setIndex(index);
                return calendar.getTime();
            }

            // if hasTime... parse time 
            if (hasCharAt(value, index, 'T')) {
                index++;

                hour = parseDigits(value, index, index+2);
                if (hasCharAt(value, index+=2, ':')) {
                    index++;
                }
                min = parseDigits(value, index, index+=2);

                if (hasCharAt(value, index, ':')) {
                    index++;
                }

                // if there is more, time can have an offset instead of seconds 
                if (value.length() > index && (value.charAt(index) != 'Z' && value.charAt(index) != '+' && value.charAt(index) != '-')) {
                    // Seconds are only read when the next character is not a zone sign, so
                    // "T10:15Z" keeps sec at 0.
                    sec = parseDigits(value, index, index+=2);

                    // Leap seconds 60 to 62 are clamped to 59, which the non-lenient calendar
                    // accepts.
                    if (sec > 59 && sec < 63) {
                        sec = 59;
                    }

                    // milliseconds can have any number of digits: only the first three are parsed, the rest are skipped
                    if (hasCharAt(value, index, '.')) {
                        index++;
                        int start = index;
                        int numberSize = index+1;
                        while (numberSize < value.length()) {
                            char current = value.charAt(numberSize);
                            if (current >= '0' && current <= '9') {
                                ++numberSize;
                            } else {
                                break;
                            }
                        }
                        // A trailing '.' leaves numberSize one past the end; clamping makes the
                        // range empty, so milliSec is 0 and the missing zone is reported next.
                        if (numberSize > value.length()) {
                            numberSize = value.length();
                        }
                        int parseEnd = Math.min(numberSize, start+3);
                        milliSec = parseDigits(value, start, parseEnd);
                        // Scales short fractions to milliseconds: ".5" gives 500, ".12" gives 120,
                        // while ".123456" parses 123 and index skips all six digits.
                        switch (parseEnd-start) {
                            case 1:
                                milliSec = milliSec*100;
                                break;
                            case 2:
                                milliSec = milliSec*10;
                                break;
                            default:
                                break;
                        }
                        index = numberSize;
                    }

                }
            }

            // set time zone
            if (value.length() <= index) {
                throw new IllegalArgumentException(StringDecoder.decode("", ""));
            }
            char character = value.charAt(index);

            if (character == 'Z') {            
                tz = ZONE_Z;
                index++;
            } else if (character == '+' || character == '-') {
                String timezoneOffsetString = value.substring(index);
                if (timezoneOffsetString.length() < 5) {
                    timezoneOffsetString = timezoneOffsetString + StringDecoder.decode("", "");
                }
                index += timezoneOffsetString.length();

                if(StringDecoder.decode("", "").equals(timezoneOffsetString) || StringDecoder.decode("", "").equals(timezoneOffsetString)) {     
                    tz = ZONE_Z;
                } else {
                    // TimeZone.getTimeZone falls back to GMT for IDs it cannot parse, so the
                    // returned ID is compared with the requested one to catch offsets that were
                    // not understood.
                    String timezoneId = StringDecoder.decode("", "") + timezoneOffsetString;
                    tz = TimeZone.getTimeZone(timezoneId);
                    String cleaned = tz.getID().replace(StringDecoder.decode("", ""), "");
                    if(!cleaned.equals(timezoneId) && !tz.getID().equals(timezoneId)) {
                        throw new IndexOutOfBoundsException(StringDecoder.decode("", "") + timezoneId
                                + StringDecoder.decode("", "") + tz.getID());
                    }
                }
            } else {
                throw new IndexOutOfBoundsException(StringDecoder.decode("", "") + character
                        + StringDecoder.decode("", ""));
            }

            Calendar calendar = new GregorianCalendar(tz);
            calendar.setLenient(false);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, min);
            calendar.set(Calendar.SECOND, sec);
            calendar.set(Calendar.MILLISECOND, milliSec);

            // The position only moves on success; on failure pp.getIndex() is still the start
            // index and becomes the error offset.
            pp.setIndex(index);
            return calendar.getTime();
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            // NumberFormatException from parseDigits is an IllegalArgumentException, so digit
            // errors are caught here too.
            String input = (value == null) ? null : ("\"" + value + "\"");
            String msg = e.getMessage();
            if(msg == null || msg.isEmpty()) {
                msg = StringDecoder.decode("", "") + e.getClass().getName() + StringDecoder.decode("", "");
            }
            ParseException ex = new ParseException(MessageJoiner.join("", "",
                    new StringBuilder(), input, "", "", msg), pp.getIndex());
            ex.initCause(e);
            throw ex;
        }
    }

    /**
     * Accumulates as a negative number and negates at the end: "0527" goes -0, -5, -52, -527 and
     * returns 527. An empty range returns 0.
     */
    public static int parseDigits(String value, int start, int end) throws NumberFormatException {
        // Checking bounds first turns a short input, such as asking for 5..7 in "2024-0", into
        // NumberFormatException instead of a charAt failure.
        if (start < 0 || end > value.length() || start > end) {
            throw new NumberFormatException(value);
        }
        int result = 0;
        int i = start;
        if (i < end) {
            int digit = Character.digit(value.charAt(i++), 10);
            if (digit < 0) {
                throw new NumberFormatException(StringDecoder.decode("", "") + value.substring(start, end));
            }
            result = -digit;
        }
        while (i < end) {
            int digit = Character.digit(value.charAt(i++), 10);
            if (digit < 0) {
                throw new NumberFormatException(StringDecoder.decode("", "") + value.substring(start, end));
            }
            result = result * 10 - digit;
        }
        return -result;
    }

    /**
     * Returns false past the end instead of throwing, so optional separators can be probed at the
     * end of the string.
     */
    public static boolean hasCharAt(String value, int pos, char character) {
        return pos < value.length() && (value.charAt(pos)) == character;
    }
}
