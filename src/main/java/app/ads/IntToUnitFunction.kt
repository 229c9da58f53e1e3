/*
 * A singleton Int-to-Unit function whose invoke ignores its argument.
 */
package app.ads

import kotlin.jvm.internal.Lambda

object IntToUnitFunction : Lambda<Unit>(1), Function1<Int, Unit> {

    override fun invoke(count: Int) {

    }
}
