/*
 * Result callback that accepts any load result code and discards it.
 */
package app.ads

object IgnoreResultCallback : (Int) -> Unit {
    override fun invoke(resultCode: Int) {
    }
}
