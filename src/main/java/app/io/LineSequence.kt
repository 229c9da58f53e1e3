/*
 * Exposes a BufferedReader's lines as a lazy Sequence. Every iterator pulls from the same reader,
 * so lines consumed by one iterator are gone for the next.
 */
package app.io

import java.io.BufferedReader

class LineSequence(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> = LineIterator()

    private inner class LineIterator : Iterator<String> {
        private var nextValue: String? = null
        private var eof: Boolean = false

        // Reads at most one line ahead and caches it. eof stops further readLine calls after the
        // first null.
        override fun hasNext(): Boolean {
            if (nextValue == null && !eof) {
                nextValue = reader.readLine()
                if (nextValue == null) eof = true
            }
            return nextValue != null
        }

        override fun next(): String =
            if (hasNext()) {
                val answer = nextValue
                // Clearing the cache makes the next hasNext call read a fresh line.
                nextValue = null
                answer!!
            } else {
                throw NoSuchElementException()
            }
    }
}
