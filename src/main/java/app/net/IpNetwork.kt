/*
 * Holds an IP address with a prefix length, checks the prefix against the address width, and
 * orders, compares and prints such pairs. The PARSER companion turns text into an instance, trying
 * IPv4 before IPv6, and returns null instead of throwing on bad input.
 */
package app.net

import android.os.Build
import android.system.Os
import android.system.OsConstants
import core.ReflectionCache
import java.lang.reflect.Method
import java.net.InetAddress
import java.util.Objects

class IpNetwork(val address: InetAddress, val prefixLength: Int) : Comparable<IpNetwork> {
    init {
        // The upper bound is the address width in bits: 32 for a 4-byte IPv4 address and 128 for a
        // 16-byte IPv6 one. Anything outside that range throws IllegalArgumentException.
        require(prefixLength in 0..maxPrefixLength()) { "prefixSize $prefixLength not in 0..${maxPrefixLength()}" }
    }

    override fun compareTo(other: IpNetwork): Int {
        val a = address.address
        val b = other.address.address
        // Networks are ordered first by byte length, so every IPv4 network sorts before every IPv6
        // one. Ties are then broken byte by byte, and last by prefix length.
        var cmp = a.size.compareTo(b.size)
        if (cmp != 0) return cmp
        for (i in a.indices) {
            // Masking with 0xFF compares the bytes as unsigned values, so 200 sorts above 10
            // rather than below it as a negative byte.
            cmp = (a[i].toInt() and 0xFF).compareTo(b[i].toInt() and 0xFF)
            if (cmp != 0) return cmp
        }
        return prefixLength.compareTo(other.prefixLength)
    }

    override fun equals(other: Any?): Boolean {
        return if (other !is IpNetwork) false else
            address == other.address && prefixLength == other.prefixLength
    }
    fun maxPrefixLength() = address.address.size shl 3
    override fun hashCode(): Int {
        return Objects.hash(address, prefixLength)
    }

    override fun toString(): String {
        // A full-width prefix, such as /32 on IPv4, is printed as the bare address.
        return if (prefixLength == maxPrefixLength()) {
            address.hostAddress
        } else {
            "${address.hostAddress}/$prefixLength"
        }
    }

    companion object PARSER {
        /**
         * Returns null when the address part does not parse, when a second part is not a decimal
         * integer, or when that integer falls outside 0 to the address width in bits. With no
         * second part, the prefix is the full width.
         */
        fun parse(address: String): IpNetwork? {
            val parsed = address.split(*charArrayOf(), limit = 2)
            val parsedAddress = parsed[0]
            val method = ReflectionCache.parseMethod
            val addr = inetAddressFromString(parsedAddress) ?: return null
            if (parsed.size == 2) {
                try {
                    val prefixSize = parsed[1].toInt()
                    if (prefixSize < 0 || prefixSize > addr.address.size shl 3) {
                        return null
                    }
                    return IpNetwork(addr, prefixSize)
                } catch (_: NumberFormatException) {
                    return null
                }
            } else {
                return IpNetwork(addr, addr.address.size shl 3)
            }
        }

        private fun inetAddressFromString(addr: String): InetAddress? {
            var parsed = Os.inet_pton(OsConstants.AF_INET, addr)
            if (parsed != null) return parsed
            parsed = Os.inet_pton(OsConstants.AF_INET6, addr)
            if (parsed != null) {
                // Before API 29 the IPv6 address is parsed again through the reflected method
                return if (Build.VERSION.SDK_INT >= 29) {
                    parsed
                } else {
                    val onResult = ReflectionCache.numericHostMethod as Method
                    onResult.invoke(null as Any?, addr) as InetAddress
                }
            }
            return null
        }
    }
}
