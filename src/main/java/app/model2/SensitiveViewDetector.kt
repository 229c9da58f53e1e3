/*
 * Decides whether a view holds sensitive input by checking, in turn, the password, card-number,
 * person-name, postal-address, phone and email signals on the shared INSTANCE, and stops at the
 * first match. Each check first asks CrashGuard whether it is disabled and then returns false. Any
 * Throwable is reported to CrashGuard and also yields false, so a failing check counts as not
 * sensitive. The companion also holds small coroutine helpers and a byte escaper that maps control
 * and quote bytes to fixed strings and other non-printable bytes to octal escapes.
 */
package app.model2

import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.widget.TextView
import app.strings.StringDecoder
import app.expr.MetricsHolderA
import app.expr.ByteSequence
import guard.CrashGuard
import app.measurement.ConfigRegistry
import app.measurement.ValueSupplier2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException

open class SensitiveViewDetector : ValueSupplier2 {
    fun isValidCardNumber(view: TextView): Boolean {
        if (CrashGuard.isDisabled(this)) return false
        return try {
            val text = ViewTextReader.textOf(view)
            // Characters that match the decoded pattern are removed before the length and digit
            // checks, so the limits below apply to what remains.
            val rawNoSpaces = text.replace(Regex(StringDecoder.decode("", "")), "")
            val length = rawNoSpaces.length
            // Only 12 to 19 remaining characters are considered, and text of any other length is
            // rejected before any digit is read.
            if (length < 12 || length > 19) return false

            // Luhn checksum over the digits, right to left
            var sum = 0
            var alternate = false

            for (i in length - 1 downTo 0) {
                val c = rawNoSpaces[i]
                // A single non-digit that survives the stripping rejects the whole text.
                if (!Character.isDigit(c)) return false
                var n = c.digitToInt()
                if (alternate) {
                    n *= 2
                    // Doubling a digit above 4 gives a two-digit number, and (n % 10) + 1 adds its
                    // digits: 7 doubles to 14, and 4 + 1 gives 5.
                    if (n > 9) n = (n % 10) + 1
                }
                sum += n
                alternate = !alternate
            }

            // The rightmost digit is never doubled, and the text passes only when the weighted
            // total is a multiple of 10.
            sum % 10 == 0
        } catch (t: Throwable) {
            CrashGuard.report(t, this)
            false
        }
    }

    private fun isPasswordField(view: TextView): Boolean {
        if (CrashGuard.isDisabled(this)) return false
        return try {
            // The whole inputType must equal 128, so values with other bits set do not match here.
            // A masked field can still match through its transformation method.
            view.inputType == 128 || view.transformationMethod is PasswordTransformationMethod
        } catch (t: Throwable) {
            CrashGuard.report(t, this)
            false
        }
    }

    private fun isPersonNameField(view: TextView): Boolean {
        if (CrashGuard.isDisabled(this)) return false
        return try {
            view.inputType == 96
        } catch (t: Throwable) {
            CrashGuard.report(t, this)
            false
        }
    }

    private fun isPostalAddressField(view: TextView): Boolean {
        if (CrashGuard.isDisabled(this)) return false
        return try {
            view.inputType == 112
        } catch (t: Throwable) {
            CrashGuard.report(t, this)
            false
        }
    }

    private fun isPhoneField(view: TextView): Boolean {
        if (CrashGuard.isDisabled(this)) return false
        return try {
            view.inputType == 3
        } catch (t: Throwable) {
            CrashGuard.report(t, this)
            false
        }
    }

    private fun isEmailField(view: TextView): Boolean {
        if (CrashGuard.isDisabled(this)) return false
        return try {
            // An inputType of exactly 32 matches without reading the text. Otherwise the entire
            // text must match Android's email pattern, and null or empty text gives false.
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
            CrashGuard.report(t, this)
            false
        }
    }

    override fun get2(): Any {
        // reading the flag holder makes sure it is initialized
        ConfigRegistry.fiftyLimit
        // toInt keeps only the low 32 bits of the session time.
        return MetricsHolderA.INSTANCE.get().getSessionTime().toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = SensitiveViewDetector()

        /**
         * isSensitiveField uses INSTANCE, so this second instance is not involved in field
         * detection.
         */
        @JvmField
        val SUPPLIER = SensitiveViewDetector()

        @JvmStatic
        fun isSensitiveField(view: View): Boolean {
            // The disable check here is keyed by the class object, while the individual checks use
            // the instance.
            if (CrashGuard.isDisabled(SensitiveViewDetector::class.java)) return false
            return try {
                // Views that are not TextViews are never reported as sensitive.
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
                CrashGuard.report(t, SensitiveViewDetector::class.java)
                false
            }
        }

        @JvmStatic
        fun throwIfCancelled(context: CoroutineContext) {
            // ensureActive throws CancellationException when the context's Job is no longer
            // active, and does nothing if the context has no Job.
            context.ensureActive()
        }

        @JvmStatic
        fun emptyJob(): CompletableJob = Job(null)

        @JvmStatic
        fun cancelJob(
            context: CoroutineContext,
            e: CancellationException,
        ) {
            // If the context has no Job, nothing is cancelled.
            context[Job]?.cancel(e)
        }

        @JvmStatic
        fun escapeBytes(bytes: ByteSequence): String {
            // The capacity is the byte count, which is a lower bound because escapes are longer
            // than one character.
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
                    // The bell, backspace, vertical tab and form feed control codes each get their
                    // own fixed replacement.
                    7.toByte() -> builder.append(StringDecoder.decode("", ""))
                    8.toByte() -> builder.append(StringDecoder.decode("", ""))
                    11.toByte() -> builder.append(StringDecoder.decode("", ""))
                    12.toByte() -> builder.append(StringDecoder.decode("", ""))
                    else -> {
                        // Bytes are signed, so values from 128 to 255 arrive negative and fall
                        // through to the octal branch.
                        if (b in 32..126) {
                            builder.append(b.toInt().toChar())
                        } else {
                            // three-digit octal escape
                            builder.append('\\')
                            // The three octal digits come from bits 6-7, 3-5 and 0-2 of the low
                            // byte. For example, byte 27 gives \033, and byte -128 (0x80) gives
                            // \200.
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
