package core

import java.lang.reflect.Method
import java.net.InetAddress

// The hidden InetAddress method that reads a numeric host address, looked up once.
object ReflectionCache {
    val numericHostMethod: Method by lazy {
        InetAddress::class.java.getDeclaredMethod("parseNumericAddress", String::class.java)
    }

    val parseMethod: Method
        get() = numericHostMethod
}
