package app.core

import androidx.recyclerview.widget.b0_2

/**
 * Expanded implementation of the standard comparator to include null safety.
 * Treats null like it occurs after the object in ascending order.
 */
abstract class NullSafeComparator<T>: b0_2.a_2<T>() {
    override fun compare(a: T, b: T): Int =
        if (a == null) if (b == null) 0 else 1
        else if (b == null) -1
        else compareNonNull(a, b)

    abstract fun compareNonNull(a: T, b: T): Int
  
  	override fun a(a:T, b:T): Boolean          = a == b
    override fun b(a:T, b:T): Boolean          = a == b
    override fun c()                           { }
}
