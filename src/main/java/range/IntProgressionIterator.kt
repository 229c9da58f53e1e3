/*
 * Walks a progression by adding step until it returns finalElement, which must be reachable from
 * start in whole steps. Stopping on equality, instead of comparing past the end, never steps
 * beyond the Int range. An empty progression starts with hasMore false, so the first nextInt
 * throws NoSuchElementException.
 */
package range

import kotlin.collections.IntIterator

import java.util.NoSuchElementException

class IntProgressionIterator(start: Int, finalElement: Int, val step: Int) :
    IntIterator() {
    val finalElement: Int = finalElement
    var hasMore: Boolean = if (step > 0) start <= finalElement else start >= finalElement
    var next: Int = if (this.hasMore) start else finalElement

    override fun hasNext() = this.hasMore

    override fun nextInt(): Int {
        val value: Int = this.next
        if (value == this.finalElement) {
            if (!this.hasMore) {
                throw NoSuchElementException()
            } else {
                this.hasMore = false
            }
        } else {
            this.next = this.step + value
        }
        return value
    }
}
