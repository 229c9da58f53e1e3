package app.model2

import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.widget.TextView
import app.strings.StringDecoder
import app.expr.pa_2
import app.expr.ByteSequence
import j5.a_2
import jd.f_2
import app.measurement.w0_2
import app.measurement.y0_2
import app.connection.b_2
import wd.j1
import wd.m1_2
import wd.t_2
import java.util.concurrent.CancellationException

open class SensitiveViewDetector : w0_2 {
    fun isValidCardNumber(view: TextView): Boolean {
        if (a_2.b(this)) return false
        return try {
            val text = ViewTextReader.textOf(view)
            val rawNoSpaces = text.replace(Regex(StringDecoder.decode("", "")), "")
            val length = rawNoSpaces.length
            if (length < 12 || length > 19) return false

            // Luhn checksum over the digits, right to left
            var sum = 0
            var alternate = false

            for (i in length - 1 downTo 0) {
                val c = rawNoSpaces[i]
                if (!Character.isDigit(c)) return false
                var n = b_2.l(c)
                if (alternate) {
                    n *= 2
                    if (n > 9) n = (n % 10) + 1
                }
                sum += n
                alternate = !alternate
            }

            sum % 10 == 0
        } catch (t: Throwable) {
            a_2.a(t, this)
            false
        }
    }

    private fun isPasswordField(view: TextView): Boolean {
        if (a_2.b(this)) return false
        return try {
            view.inputType == 128 || view.transformationMethod is PasswordTransformationMethod
        } catch (t: Throwable) {
            a_2.a(t, this)
            false
        }
    }

    private fun isPersonNameField(view: TextView): Boolean {
        if (a_2.b(this)) return false
        return try {
            view.inputType == 96
        } catch (t: Throwable) {
            a_2.a(t, this)
            false
        }
    }

    private fun isPostalAddressField(view: TextView): Boolean {
        if (a_2.b(this)) return false
        return try {
            view.inputType == 112
        } catch (t: Throwable) {
            a_2.a(t, this)
            false
        }
    }

    private fun isPhoneField(view: TextView): Boolean {
        if (a_2.b(this)) return false
        return try {
            view.inputType == 3
        } catch (t: Throwable) {
            a_2.a(t, this)
            false
        }
    }

    private fun isEmailField(view: TextView): Boolean {
        if (a_2.b(this)) return false
        return try {
            if (view.inputType == 32) {
                true
            } else {
                val text = ViewTextReader.textOf(view)
                if (text != null && text.isNotEmpty()) {
                    Patterns.EMAIL_ADDRESS.matcher(text).matches()
                } else {
                    false
                }
            }
        } catch (t: Throwable) {
            a_2.a(t, this)
            false
        }
    }

    override fun E_2(): Any {
        // reading the flag holder makes sure it is initialized
        y0_2.b
        return pa_2.d.E().L().toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = SensitiveViewDetector()

        @JvmField
        val SUPPLIER = SensitiveViewDetector()

        @JvmStatic
        fun isSensitiveField(view: View): Boolean {
            if (a_2.b(SensitiveViewDetector::class.java)) return false
            return try {
                if (view is TextView) {
                    if (INSTANCE.isPasswordField(view)) return true
                    if (INSTANCE.isValidCardNumber(view)) return true
                    if (INSTANCE.isPersonNameField(view)) return true
                    if (INSTANCE.isPostalAddressField(view)) return true
                    if (INSTANCE.isPhoneField(view)) return true
                    return INSTANCE.isEmailField(view)
                }
                false
            } catch (t: Throwable) {
                a_2.a(t, SensitiveViewDetector::class.java)
                false
            }
        }

        @JvmStatic
        fun throwIfCancelled(context: f_2) {
            j1.p0
            val job = context.a(j1.b_2.c)
            if (job != null && !job.b()) throw job.j()
        }

        @JvmStatic
        fun emptyJob(): t_2 = m1_2(null)

        @JvmStatic
        fun cancelJob(
            context: f_2,
            e: CancellationException,
        ) {
            j1.p0
            val job = context.a(j1.b_2.c)
            job?.c(e)
        }

        @JvmStatic
        fun escapeBytes(bytes: ByteSequence): String {
            val builder = StringBuilder(bytes.size())
            repeat(bytes.size()) { i ->
                val b = bytes.byteAt(i)
                when (b) {
                    '\n'.code.toByte() -> builder.append(StringDecoder.decode("", ""))
                    '\r'.code.toByte() -> builder.append(StringDecoder.decode("", ""))
                    '\t'.code.toByte() -> builder.append(StringDecoder.decode("", ""))
                    '"'.code.toByte() -> builder.append(StringDecoder.decode("", ""))
                    '\''.code.toByte() -> builder.append(StringDecoder.decode("", ""))
                    '\\'.code.toByte() -> builder.append(StringDecoder.decode("", ""))
                    7.toByte() -> builder.append(StringDecoder.decode("", ""))
                    8.toByte() -> builder.append(StringDecoder.decode("", ""))
                    11.toByte() -> builder.append(StringDecoder.decode("", ""))
                    12.toByte() -> builder.append(StringDecoder.decode("", ""))
                    else -> {
                        if (b in 32..126) {
                            builder.append(b.toInt().toChar())
                        } else {
                            // three-digit octal escape
                            builder.append('\\')
                            builder.append((((b.toInt() ushr 6) and 3) + '0'.code).toChar())
                            builder.append((((b.toInt() ushr 3) and 7) + '0'.code).toChar())
                            builder.append(((b.toInt() and 7) + '0'.code).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }
    }
}
