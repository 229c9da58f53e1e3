/*
 * Inserts a tag into text at the first regex match whose start offset lies outside every excluded
 * index range. The seven case-insensitive patterns are compiled once when the class loads. Both
 * append methods scan matches left to right and pass over any that start inside a range. For the
 * first accepted match, they write the whole input with the insertion into the builder. When no
 * match qualifies, they append nothing and return false.
 */
package text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import strings.StringDecoder;

public final class TextMarkup {
    public static final Pattern firstPattern = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
    public static final Pattern secondPattern = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
    public static final Pattern thirdPattern = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
    public static final Pattern fourthPattern = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
    public static final Pattern fifthPattern = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
    public static final Pattern sixthPattern = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
    public static final Pattern seventhPattern = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);

    /** Checks if a number is in any range. */
    public static boolean isInRanges(int value, int[][] ranges) {
        // Both ends are inclusive and null means nothing is excluded. Example: with {{5,9}}, 5 and
        // 9 are inside and 10 is not.
        if (ranges != null) {
            for (int[] r : ranges) {
                if (value >= r[0] && value <= r[1]) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Appends the input with the tag inserted after the first match that starts outside the excluded ranges. */
    public static boolean appendAfterMatch(String input, StringBuilder sb, Pattern p, String tag, int[][] ranges) {
        Matcher m = p.matcher(input);
        int pos = 0;
        // find(pos) resets the matcher and searches again from the end of the previous match, so
        // rejected matches never overlap the next one tried.
        while (m.find(pos)) {
            int start = m.start();
            pos = m.end();
            if (!isInRanges(start, ranges)) {
                // Example: input "abc" with the match "b" spanning 1 to 2 and tag T gives "abTc".
                sb.append(input.substring(0, m.end()));
                sb.append(tag);
                sb.append(input.substring(m.end()));
                return true;
            }
        }
        return false;
    }

    /** Appends the input with the tag and group 1 inserted two characters before the end of the first match outside the excluded ranges. */
    public static boolean appendWithGroup(String input, StringBuilder sb, Pattern p, String tag, int[][] ranges) {
        Matcher m = p.matcher(input);
        int pos = 0;
        while (m.find(pos)) {
            int start = m.start();
            pos = m.end();
            if (!isInRanges(start, ranges)) {
                // The input is cut two characters before the match end and resumed at the end, so
                // those two characters are not copied from the input. Example: a match ending at
                // 10 keeps 0 to 7 and then 10 onward. The pattern needs at least one capturing
                // group for m.group(1).
                sb.append(input.substring(0, m.end() - 2));
                sb.append(StringDecoder.decode("", ""));
                sb.append(tag);
                sb.append(StringDecoder.decode("", ""));
                sb.append(m.group(1));
                sb.append(StringDecoder.decode("", ""));
                sb.append(input.substring(m.end()));
                return true;
            }
        }
        return false;
    }
}
