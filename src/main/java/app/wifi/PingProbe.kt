/*
 * Runs a shell ping against the host of a URL and pulls either a resolved address or an average
 * round-trip time out of its text output. extractHost feeds buildPingCommand, and execCommand runs
 * the result. The callers then cut the output with fixed markers and offsets, returning null or -1
 * when any step fails.
 */
package app.wifi

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URI
import java.util.regex.Pattern

object PingProbe {
    val HOST_PATTERN = StringTable.StringDecoder.decode("", "")
    val SECONDARY_PATTERN = StringTable.StringDecoder.decode("", "")

    fun extractHost(url: String): String? {
        return try {
            val uri = URI.create(url)
            val host = uri.host
            // A string with no scheme, such as a bare host name, yields a null URI host. In that
            // case the whole input is kept when it matches HOST_PATTERN.
            if (host == null && Pattern.matches(HOST_PATTERN, url)) {
                url
            } else {
                host
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun resolveAddress(url: String): String? {
        var output: String?
        val host = extractHost(url) ?: return null
        
        val command = buildPingCommand(host)
        output = execCommand(command)
        
        if (output == null) return null
        
        try {
            output = output.substring(output.indexOf(StringTable.StringDecoder.decode("", "")))
            // If either marker is missing, indexOf gives -1 and substring throws, which the catch
            // turns into a null result.
            output = output.substring(9, output.indexOf(StringTable.StringDecoder.decode("", "")))
        } catch (e: Exception) {
            e.printStackTrace()
            output = null
        }
        
        return output
    }

    fun pingTime(url: String): Int {
        var timeMs = -1
        val host = extractHost(url) ?: return timeMs
        
        val command = buildPingCommand(host)
        val output = execCommand(command) ?: return timeMs
        
        try {
            val subStr = output.substring(output.indexOf(StringTable.StringDecoder.decode("", "")) + 19)
            val values = subStr.split(StringTable.StringDecoder.decode("", ""))
            // The second field after splitting is read as the average time and rounded, so 12.6
            // becomes 13. The result stays -1 on any failure.
            val avgTime = values[1].toFloat()
            timeMs = Math.round(avgTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        return timeMs
    }

    fun buildPingCommand(host: String): String {
        val deadline = 1
        val packetSize = 100
        return StringTable.StringDecoder.decode("", "") + deadline + StringTable.StringDecoder.decode("", "") + packetSize + " " + host
    }

    fun execCommand(command: String): String? {
        var process: Process? = null
        
        try {
            process = Runtime.getRuntime().exec(command)
            val inputStream = process.inputStream
            val reader = BufferedReader(InputStreamReader(inputStream))
            val sb = StringBuilder()
            
            while (true) {
                // Every line, including the last, is followed by a newline. The process is
                // destroyed in finally on both success and failure.
                val line = reader.readLine() ?: break
                sb.append(line)
                sb.append("\n")
            }
            
            reader.close()
            inputStream.close()
            return sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            process?.destroy()
        }
    }
}
