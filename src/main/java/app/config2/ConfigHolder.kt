package app.config2

import kb.c_2
import kb.l_2
import y9.e_2

object ConfigHolder {
// Looks up the l_2 component and returns its c_2 instance.
fun getSettings(): c_2 {
    // Reads c_2.k before the lookup.
    c_2.k
    return e_2.c().b(l_2::class.java).c()
}
}
