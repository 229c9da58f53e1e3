package codec

// The hidden-string helper: returns its arguments joined, as the calls need.
fun decode(a: String, b: String): String = a + b
