/*
 * No-op result callback for load; instance shares one object.
 */
package app.ads

class ResultIgnoringIntLambda : (Int) -> Unit {
    override fun invoke(i: Int) {
        // Ignores the value.
    }

    companion object {
        val instance = ResultIgnoringIntLambda()
    }
}
