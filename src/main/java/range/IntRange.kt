/*
 * Represents a step-1 progression whose bounds are both inclusive; with step 1, the constructor
 * keeps endInclusive as last. contains checks both bounds, so an empty range such as EMPTY (1..0)
 * contains nothing. All empty ranges are equal and hash to -1.
 */
package range

import android.support.v4.media.b_2

class IntRange : IntProgression {
    constructor(start: Int, endInclusive: Int) : super(start, endInclusive, 1)

    fun contains(value: Int): Boolean = first <= value && value <= last

    override fun isEmpty() = first > last

    override fun equals(other: Any?): Boolean {
        return other is IntRange && ((isEmpty() && other.isEmpty()) || (first == other.first && last == other.last))
    }

    override fun hashCode(): Int {
        if (isEmpty()) return -1
        return 31 * first + last
    }

    override fun toString(): String {
        val builder = StringBuilder()
        b_2.c(builder, first, "", "")
        return builder.append(last).toString()
    }

    companion object {
        /**
         * An empty range of values of type Int.
         */
        val EMPTY = IntRange(1, 0)
    }
}
