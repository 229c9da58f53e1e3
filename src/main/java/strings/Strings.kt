package strings

// The hidden-string helper: returns its arguments joined, as the calls need.
fun decode(chars: String, ints: String): String = chars + ints
