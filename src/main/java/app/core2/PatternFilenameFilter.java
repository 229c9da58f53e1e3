/*
 * Accepts file names that match a regular expression in full, whatever their directory.
 */
package app.core2;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Objects;
import java.util.regex.Pattern;

public final class PatternFilenameFilter implements FilenameFilter {
    public final Pattern pattern;

    public PatternFilenameFilter(Pattern pattern2) {
        Objects.requireNonNull(pattern2);
        this.pattern = pattern2;
    }

    @Override
    public final boolean accept(File file, String str) {
        // matches() needs the whole name to match. For example, pattern a.* accepts abc but not
        // xabc.
        return this.pattern.matcher(str).matches();
    }
}
