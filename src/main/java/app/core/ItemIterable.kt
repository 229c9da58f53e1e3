/*
 * Adapts a b0_2 list to Kotlin iteration through ProfileIterator.
 */
package app.core

import androidx.recyclerview.widget.b0_2

class ItemIterable(private val list: b0_2<Any>) : Iterable<Any> {
  override fun iterator(): Iterator<Any> = ProfileIterator(list)
}
