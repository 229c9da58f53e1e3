/*
 * Walks a b0_2 list by index, using c as the element count and a as the backing array.
 */
package app.core

import androidx.fragment.app.g0_2
import androidx.recyclerview.widget.b0_2

import java.util.NoSuchElementException

class ProfileIterator<T>(private val items: b0_2<T>) : Iterator<T> {
    private var index = 0
  
    override fun hasNext(): Boolean = index < items.c

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        // Bounds are checked again after hasNext. A miss throws IndexOutOfBoundsException whose
        // message ends with the current count c.
        val position = index++
        if (position >= items.c || position < 0) {
            val builder = StringBuilder()
            g0_2.b("", "", builder, position, "", "")
            throw IndexOutOfBoundsException(builder.append(items.c).toString())
        }
        return items.a[position]
    }
}
