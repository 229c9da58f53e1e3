/*
 * Models an arithmetic progression of Ints from first toward last by step, iterated through
 * IntProgressionIterator. The constructor rejects a zero or Int.MIN_VALUE step and pulls the end
 * back to the last value reachable from start. Because of this, last is always an element of a
 * non-empty progression, and the iterator can stop on equality.
 */
package range

import android.support.v4.media.b_2
import kotlin.collections.IntIterator
import strings.StringDecoder

open class IntProgression : Iterable<Int> {
    val first: Int
    val last: Int
    val step: Int

    constructor(start: Int, endInclusive: Int, step: Int) {
        if (step == 0) {
            throw IllegalArgumentException(StringDecoder.decode("", ""))
        }
        // Int.MIN_VALUE is refused because negating it, as negStep below does, overflows back to
        // itself.
        if (step == Integer.MIN_VALUE) {
            throw IllegalArgumentException(StringDecoder.decode("", ""))
        }
        this.first = start
        // Align the end to the last element reachable from start with this step
        var end = endInclusive
        if (step > 0) {
            if (start < end) {
                // Example: start 1, end 9, step 3 gives an end remainder of 0 and a start
                // remainder of 1, and diff -1 becomes 2, so last = 7 (1, 4, 7). Remainders are
                // made non-negative because % keeps the sign of the dividend. An empty progression
                // keeps endInclusive as last.
                val endMod = end % step
                val endRemainder = if (endMod < 0) endMod + step else endMod
                val startMod = start % step
                val diff = (endRemainder - (if (startMod < 0) startMod + step else startMod)) % step
                end -= if (diff < 0) diff + step else diff
            }
        } else {
            if (step >= 0) {
                throw IllegalArgumentException(StringDecoder.decode("", ""))
            }
            // Mirror case: start 10, end 2, step -3 gives remainders 1 and 2, and diff -1 becomes
            // 2, so last = 4 (10, 7, 4).
            if (start > end) {
                val negStep = -step
                val startMod = start % negStep
                val startRemainder = if (startMod < 0) startMod + negStep else startMod
                val endMod = end % negStep
                val diff = (startRemainder - (if (endMod < 0) endMod + negStep else endMod)) % negStep
                end += if (diff < 0) diff + negStep else diff
            }
        }
        this.last = end
        this.step = step
    }

    override fun equals(other: Any?): Boolean {
        // Any two empty progressions are equal whatever their bounds, and hashCode returns -1 for
        // all of them to match.
        return other is IntProgression && ((this.isEmpty() && other.isEmpty()) || (this.first == other.first && this.last == other.last && this.step == other.step))
    }

    override fun hashCode(): Int {
        if (isEmpty()) return -1
        return (((31 * this.first) + this.last) * 31) + this.step
    }

    override fun toString(): String {
        val builder: StringBuilder
        val shownStep: Int
        if (this.step > 0) {
            builder = StringBuilder()
            b_2.c(builder, this.first, "", "")
            b_2.c(builder, this.last, "", "")
            shownStep = this.step
        } else {
            builder = StringBuilder()
            b_2.c(builder, this.first, "", "")
            b_2.c(builder, this.last, "", "")
            shownStep = -this.step
        }
        // The step is printed as its magnitude, so a negative step shows without its sign.
        return builder.append(shownStep).toString()
    }

    final override operator fun iterator(): IntIterator {
        return IntProgressionIterator(this.first, this.last, this.step)
    }

    open fun isEmpty() =
        if (this.step > 0) this.first > this.last else this.first < this.last
}
