/*
 * Accepts a file name only when it fully matches a regular expression built with String.format,
 * and recompiles that pattern on each call.
 */
package app.cache

import java.io.File
import java.io.FilenameFilter
import java.util.regex.Matcher
import java.util.regex.Pattern

object CacheFileFilter : FilenameFilter {
    override fun accept(file: File, s: String): Boolean {
        val filePattern = String.format("", "")
        val pattern: Pattern
        val matcher: Matcher
        val matches: Boolean
        ""
        pattern = Pattern.compile(filePattern)
        ""
        ""
        matcher = pattern.matcher(s)
        // matches() requires the whole name to match, not just a part of it.
        matches = matcher.matches()
        return matches
    }
}
