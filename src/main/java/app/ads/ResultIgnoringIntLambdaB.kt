/*
 * Second no-op (Int) -> Unit; instance shares one object.
 */
package app.ads

class ResultIgnoringIntLambdaB : (Int) -> Unit {
    override fun invoke(i: Int) {
        // Ignores the value.
    }

    companion object {
        val instance = ResultIgnoringIntLambdaB()
    }
}
