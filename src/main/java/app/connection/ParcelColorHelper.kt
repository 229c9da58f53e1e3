/*
 * Collects unrelated helpers under one class. The companion writes length-headed fields into an
 * Android Parcel, decodes two-, three- and four-byte UTF-8 sequences into chars, folds ASCII case,
 * checks digits and radixes, runs and cancels coroutine scopes, and turns sRGB components into
 * luminance and L* values into gray ARGB colors. The Parcel writers share one layout: a header
 * int, then either a fixed-size payload whose byte count sits in the header's upper half, or a
 * placeholder size int that completeHeader fills in after the payload is written. writeHeader and
 * completeHeader must therefore be called as a pair around each variable-length write. The
 * instance side loads app settings into FeatureConfigStore, passes results to listeners and builds
 * a constructor through reflection.
 */
package app.connection

import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import app.core2.ConstantSupplier
import app.core2.ConstructorFactory
import app.core2.FactorySupplier3
import app.core2.InvalidProtocolException
import app.core2.JsonParser
import app.core2.LoadListener
import app.core2.ObjectSupplier
import app.core2.PlatformInfo
import app.core2.MediaTrack
import app.core2.RequestHandler4
import app.core2.ResultConsumer
import app.core2.ResultHandler
import app.core2.SeekMap
import app.core2.SingletonProvider2
import app.core2.Supplier
import app.core2.TrackOutput
import app.expr.MetricsHolderA
import app.measurement.ValueSupplier2
import app.model2.SensitiveViewDetector
import app.remote2.AdListener
import colors.XyzColor
import com.ixratec.skyclean.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.Function2 as SuspendFunction2
import guard.CrashGuard
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import java.io.ByteArrayInputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlin.math.pow
import org.json.JSONException
import org.json.JSONObject
import probes.CoroutineProbes
import range.IntRange
import sdk.SdkInfo
import strings.StringDecoder

/**
 * Instances hold no fields of their own. lookup, handle and start throw
 * UnsupportedOperationException, while the other overrides hand work to listeners, MetricsHolderA,
 * JSON or reflection.
 */
open class ParcelColorHelper : RequestHandler4, JsonParser, Supplier, ConstructorFactory,
    ValueSupplier2, ResultConsumer {
    /**
     * INSTANCE, settingsLoader, secondaryInstance, tertiaryInstance, quaternaryInstance,
     * quinaryInstance and senderInstance are separate objects that behave the same, so identity
     * checks between them fail.
     */
    companion object {
        @JvmField
        val INSTANCE = ParcelColorHelper()

        /**
         * SettingsFetchTask calls loadAppSettings on this instance.
         */
        @JvmField
        val settingsLoader = ParcelColorHelper()

        @JvmField
        val secondaryInstance = ParcelColorHelper()

        @JvmField
        val wrappedOne = FactorySupplier3(1)

        @JvmField
        val wrappedZero = SingletonProvider2(0)

        @JvmField
        val fixedOne = ObjectSupplier(1)
        @JvmField
        val tertiaryInstance = ParcelColorHelper()
        @JvmField
        val doubleArg = ConstantSupplier(2)
        @JvmField
        val quaternaryInstance = ParcelColorHelper()
        @JvmField
        val quinaryInstance = ParcelColorHelper()

        /**
         * lmsToXyzMatrix below is its inverse to float precision: the first row of that matrix
         * times this matrix's first column gives 0.74723 + 0.25309 - 0.00031 ≈ 1.0, and times the
         * second column it gives ≈ 0.0.
         */
        @JvmField
        val xyzToLmsMatrix =
            arrayOf(floatArrayOf(0.401288f, 0.650173f, -0.051461f), floatArrayOf(-0.250268f, 1.204414f, 0.045854f), floatArrayOf(-0.002079f, 0.048952f, 0.953127f))

        @JvmField
        val lmsToXyzMatrix =
            arrayOf(floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f), floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f), floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f))

        /**
         * Y is scaled to 100, so XYZ values here use the same 0 to 100 scale that sRgbToLuminance
         * returns; labToArgb multiplies its three factors by these entries.
         */
        @JvmField
        val whitePointD65 = floatArrayOf(95.047f, 100.0f, 108.883f)

        /**
         * Each row sums to the matching whitePointD65 entry divided by 100 (0.95047, 1.0,
         * 1.08883), so linear RGB (1, 1, 1) maps to that white point.
         */
        @JvmField
        val rgbToXyzMatrix =
            arrayOf(floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f), floatArrayOf(0.2126f, 0.7152f, 0.0722f), floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f))
        @JvmField
        val senderInstance = ParcelColorHelper()
        /**
         * SettingsFetchTask sets this to true after it tries to load app settings; no code in this
         * class resets it.
         */
        @JvmField
        var sdkInitialized = false

        /** Writes a float field value.  */
        @JvmStatic
        fun writeFloat(parcel: Parcel, header: Int, value: Float) {
            // The upper 16 bits of the header carry the payload byte count: 0x40000 is 4 shl 16,
            // matching the four bytes of a float, so no separate size int follows.
            parcel.writeInt(header or 0x40000)
            parcel.writeFloat(value)
        }

        /** Writes a int field value.  */
        @JvmStatic
        fun writeIntValue(parcel: Parcel, header: Int, value: Int) {
            parcel.writeInt(header or 0x40000)
            parcel.writeInt(value)
        }

        /** Writes a long field value.  */
        @JvmStatic
        fun writeLong(parcel: Parcel, header: Int, value: Long) {
            // 0x80000 is 8 shl 16, for the eight bytes of a long.
            parcel.writeInt(header or 0x80000)
            parcel.writeLong(value)
        }

        /** Writes a boolean field value.  */
        @JvmStatic
        fun writeBoolean(parcel: Parcel, header: Int, value: Boolean) {
            parcel.writeInt(header or 0x40000)
            // A boolean takes a full 4-byte int, 1 or 0, so it uses the same 4-byte size tag as
            // the int writer.
            parcel.writeInt(if (value) 1 else 0)
        }

        /** Writes a String field value or does nothing if the value is null.  */
        @JvmStatic
        fun writeString(parcel: Parcel, header: Int, value: String?) {
            // A null value writes nothing, not even the header, so the field is simply absent from
            // the parcel; the other nullable writers follow the same rule.
            if (value == null) {
                return
            }
            // writeHeader returns the position just past the placeholder size, and completeHeader
            // needs exactly that value to patch the size.
            val bundleSizePosition = writeHeader(parcel, header)
            parcel.writeString(value)
            completeHeader(parcel, bundleSizePosition)
        }

        /** Writes a Bundle field value or does nothing if the value is null.  */
        @JvmStatic
        fun writeBundle(parcel: Parcel, header: Int, value: Bundle?) {
            if (value == null) {
                return
            }
            val bundleSizePosition = writeHeader(parcel, header)
            parcel.writeBundle(value)
            completeHeader(parcel, bundleSizePosition)
        }

        /** Writes a byte[] value or does nothing if the value is null.  */
        @JvmStatic
        fun writeByteArray(parcel: Parcel, header: Int, value: ByteArray?) {
            if (value == null) {
                return
            }
            val bundleSizePosition = writeHeader(parcel, header)
            parcel.writeByteArray(value)
            completeHeader(parcel, bundleSizePosition)
        }

        /** Writes a String[] value or does nothing if the value is null.  */
        @JvmStatic
        fun writeStringArray(parcel: Parcel, header: Int, value: Array<String>?) {
            if (value == null) {
                return
            }
            val bundleSizePosition = writeHeader(parcel, header)
            parcel.writeStringArray(value)
            completeHeader(parcel, bundleSizePosition)
        }

        /** Writes a int[] value or does nothing if the value is null.  */
        @JvmStatic
        fun writeIntArray(parcel: Parcel, header: Int, value: IntArray?) {
            if (value == null) {
                return
            }
            val bundleSizePosition = writeHeader(parcel, header)
            parcel.writeIntArray(value)
            completeHeader(parcel, bundleSizePosition)
        }

        /** Writes a Parcelable[] value or does nothing if the value is null.  */
        @JvmStatic
        fun writeParcelableArray(
            parcel: Parcel,
            header: Int,
            value: Array<Parcelable?>?,
            parcelableFlags: Int
        ) {
            if (value == null) {
                return
            }
            // Layout: header, placeholder size, element count, then each element as a
            // length-prefixed parcelable or a lone 0 int for null. The backfilled size covers the
            // count and all elements.
            val listSizePosition = writeHeader(parcel, header)
            val size = value.size
            parcel.writeInt(size)
            for (i in 0 until size) {
                val item = value[i]
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    writeLengthPrefixedParcelable(parcel, item, parcelableFlags)
                }
            }
            completeHeader(parcel, listSizePosition)
        }

        /** Writes a List of Parcelable object values or does nothing if the value is null.  */
        @JvmStatic
        fun writeParcelableList(parcel: Parcel, header: Int, value: List<Parcelable?>?) {
            if (value == null) {
                return
            }
            val listSizePosition = writeHeader(parcel, header)
            val size = value.size
            parcel.writeInt(size)
            for (i in 0 until size) {
                val item = value[i]
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    // Unlike writeParcelableArray, list elements are always written with flags 0.
                    writeLengthPrefixedParcelable(parcel, item, 0)
                }
            }
            completeHeader(parcel, listSizePosition)
        }

        /** Writes a List of String object values or does nothing if the value is null.  */
        @JvmStatic
        fun writeStringList(parcel: Parcel, header: Int, value: List<String>?) {
            if (value == null) {
                return
            }
            val listSizePosition = writeHeader(parcel, header)
            // The count and the strings follow Parcel's own string-list format inside the sized
            // block.
            parcel.writeStringList(value)
            completeHeader(parcel, listSizePosition)
        }

        /** Writes an Parcelable object value or does nothing if the value is null.  */
        @JvmStatic
        fun writeParcelable(
            parcel: Parcel,
            header: Int,
            value: Parcelable?,
            parcelableFlags: Int
        ) {
            if (value == null) {
                return
            }
            val objectSizePosition = writeHeader(parcel, header)
            // The payload is whatever the object's writeToParcel emits. completeHeader measures it
            // afterwards, so writeToParcel must leave the data position at the end of its output.
            value.writeToParcel(parcel, parcelableFlags)
            completeHeader(parcel, objectSizePosition)
        }

        /** Writes a binder field value or does nothing if the value is null.  */
        @JvmStatic
        fun writeBinder(parcel: Parcel, header: Int, value: IBinder?) {
            if (value == null) {
                return
            }
            val objectSizePosition = writeHeader(parcel, header)
            parcel.writeStrongBinder(value)
            completeHeader(parcel, objectSizePosition)
        }

        /**
         * When the size of data is not known before data is written, a "size plug" is needed. Before the
         * data is written, an int of arbitrary value is written into the parcel, with the position
         * recorded. When the data has finished writing, the correct value is written into the plugged
         * position.
         *
         * @param parcel The parcel to be written to.
         * @param position The position of the plug.
         */
        @JvmStatic
        fun completeHeader(parcel: Parcel, position: Int) {
            // Example: writeHeader called at offset 100 writes the header at 100 and the
            // placeholder at 104, then returns 108. If the payload ends at 140, the int at 104
            // becomes 140 - 108 = 32.
            val endPosition = parcel.dataPosition()
            val startPosition = position - 4 /* header taken int */
            parcel.setDataPosition(startPosition)
            parcel.writeInt(endPosition - position)
            // Moving back to the end is required; otherwise the next field would overwrite the
            // payload that follows the size slot.
            parcel.setDataPosition(endPosition)
        }

        /** Sets tha appropriate header.  */
        @JvmStatic
        fun writeHeader(parcel: Parcel, header: Int): Int {
            // OR-ing with -0x10000 sets all upper 16 bits to 0xFFFF instead of a fixed 4 or 8, and
            // keeps the caller's low 16 bits.
            parcel.writeInt(header or -0x10000)
            // dummy size before data is written
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        /** Writes a parcelable prefixed by its byte length.  */
        @JvmStatic
        fun writeLengthPrefixedParcelable(parcel: Parcel, value: Parcelable, flags: Int) {
            // Unlike the field header, this prefix holds only the byte length. The 1 written below
            // is a placeholder that is overwritten once the length is known.
            val sizePosition = parcel.dataPosition()
            parcel.writeInt(1)
            val startPosition = parcel.dataPosition()
            value.writeToParcel(parcel, flags)
            val endPosition = parcel.dataPosition()
            // Example: prefix at 200, object written from 204 to 236, so 32 is stored at 200 and
            // writing resumes at 236.
            parcel.setDataPosition(sizePosition)
            parcel.writeInt(endPosition - startPosition)
            parcel.setDataPosition(endPosition)
        }

        @JvmStatic
        fun runWithCoroutine(
            block: SuspendFunction2<CoroutineScope, Continuation<Any?>, Any?>,
            continuation: Continuation<Any?>
        ): Any? {
            // coroutineScope waits for any children the block launches before it completes, and
            // the block gets that scope and the raw continuation. The coroutine starts without a
            // dispatcher hop, so it runs on the calling thread until it first suspends.
            val result = suspend { coroutineScope { suspendCoroutineUninterceptedOrReturn { block.invoke(this, it) } } }
                .startCoroutineUninterceptedOrReturn(continuation)
            // COROUTINE_SUSPENDED means the result will arrive later through continuation; only
            // then is CoroutineProbes told, and an immediate result is returned directly.
            if (result === COROUTINE_SUSPENDED) {
                CoroutineProbes.onSuspended(continuation)
            }
            return result
        }

        /**
         * Case is ignored only when ignoreCase is true. The second fold through lowercase catches
         * characters whose uppercase forms differ but whose lowercase forms agree.
         */
        @JvmStatic
        fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean =
            (first == second || (ignoreCase &&
                    first.uppercaseChar() == second.uppercaseChar()) || (ignoreCase &&
                    first.uppercaseChar().lowercaseChar() == second.uppercaseChar().lowercaseChar()))

        @JvmStatic
        fun Char.decimalDigit(): Int {
            // Character.digit also accepts non-ASCII decimal digits and returns -1 for anything
            // else; that case becomes an IllegalArgumentException whose message includes the char.
            val digit = Character.digit(this.code, 10)
            if (digit < 0) {
                throw IllegalArgumentException(StringDecoder.decode("", "") + this + StringDecoder.decode("", ""))
            }
            return digit
        }

        @JvmStatic
        fun checkRadix(radix: Int): Int {
            // 2..36 is the radix range Character.digit accepts. The radix is returned unchanged,
            // so a caller can check and use it in one expression.
            if (!IntRange(2, 36).contains(radix)) {
                throw IllegalArgumentException(
                    StringDecoder.decode("", "") + radix + StringDecoder.decode("", "") + IntRange(2, 36)
                )
            }
            return radix
        }

        @JvmStatic
        @Throws(InvalidProtocolException::class)
        fun decodeThreeByteUtf8(b1: Byte, b2: Byte, b3: Byte, dst: CharArray, dstIndex: Int) {
            // b1 is expected to be a 1110xxxx lead byte. The check rejects a non-continuation b2
            // or b3, an overlong form (lead 0xE0, signed -32, with b2 below 0xA0) and an encoded
            // surrogate (lead 0xED, signed -19, with b2 at or above 0xA0).
            if (isNotTrailing(b2) || (b1.toInt() == -32 && b2 < -96) ||
                (b1.toInt() == -19 && b2 >= -96) || isNotTrailing(b3)
            ) {
                throw InvalidProtocolException.createNegativeSizeError()
            }
            // Example: bytes E2 82 AC give (2 shl 12) or (2 shl 6) or 0x2C = 0x20AC. Exactly one
            // char is written, at dstIndex.
            dst[dstIndex] = ((b1.toInt() and 0xF shl 12)
                    or (b2.toInt() and 0x3F shl 6) or (b3.toInt() and 0x3F)).toChar()
        }

        @JvmStatic
        fun cancelCoroutineJob(coroutineScope: CoroutineScope) {
            // The job is cancelled with no cause. A scope whose context has no Job has nothing to
            // cancel and gets an IllegalStateException instead.
            val coroutineJob: Job? = coroutineScope.coroutineContext[Job.Key]
            if (coroutineJob != null) {
                coroutineJob.cancel(null)
                return
            }
            throw IllegalStateException(StringDecoder.decode("", "") + coroutineScope)
        }

        // Adds a new job when the context has none
        @JvmStatic
        fun withDefaultDispatcher(coroutineContext: CoroutineContext): CoroutineScope {
            // A context that already has a Job is used unchanged, so cancelling the returned scope
            // cancels that Job. Any dispatcher already in the context is kept, and none is added
            // here.
            val contextWithDispatcher =
                if (coroutineContext[Job.Key] == null) coroutineContext + SensitiveViewDetector.emptyJob() else coroutineContext
            return CoroutineScope(contextWithDispatcher)
        }

        @JvmStatic
        fun getMidGrayLuminance(): Float {
            val midGrayLstar = (50.0f + 16.0) / 116.0 // Reversed L* calculation
            // (50 + 16) / 116 = 0.56897, and cubed that is 0.18419, so the result is about 18.42
            // on the 0 to 100 luminance scale. The math runs in Double because 16.0 is a Double.
            val midGrayNormalized = midGrayLstar.toDouble().pow(3).toFloat()
            return midGrayNormalized * 100.0f
        }

        /**
         * Converts an 8-bit sRGB component to a linear luminance value from 0 to 100.
         */
        @JvmStatic
        fun sRgbToLuminance(sRgbComponent: Int): Float {
            // 0 maps to 0 and 255 maps to 100. Components up to 10 (10 / 255 = 0.039) take the
            // linear segment, and 11 and above take the power curve.
            val rgbComponentN: Float = sRgbComponent / 255f
            // Example: 128 gives 0.50196, then ((0.50196 + 0.055) / 1.055)^2.4 = 0.2159, which is
            // returned as 21.59.
            val argbToRgb = if (rgbComponentN <= 0.04045f) {
                rgbComponentN / 12.92f
            } else {
                ((rgbComponentN + 0.055f) / 1.055f)
                    .toDouble()
                    .pow(2.4f.toDouble())
                    .toFloat()
            }
            return argbToRgb * 100
        }

        @JvmStatic
        fun labToArgb(l: Float): Int {
            // Inputs below 1 or above 99 are clamped to pure black or pure white without any color
            // math.
            if (l < 1f) {
                return Color.BLACK
            }
            if (l > 99f) {
                return Color.WHITE
            }
            // Only L* is given, so a* and b* are taken as 0 and fx, y and fz come out equal. Above
            // L* = 8 each one is fy cubed; at or below 8 the linear branch gives l / 903.2963 for
            // all three, since fy * 116 - 16 is l again. The result is therefore always a neutral
            // gray.
            val fy: Float = (l + 16) / 116
            val y: Float =
                if (l > 8f) fy * fy * fy else l / 903.2963f
            val exponed: Float = fy * fy * fy
            val useExpFy: Boolean = exponed > 0.008856452f
            val fx: Float = if (useExpFy) exponed else (fy * 116 - 16) / 903.2963f
            val fz: Float = if (useExpFy) exponed else (fy * 116 - 16) / 903.2963f
            val whitePoint: FloatArray = whitePointD65
            // Example: L* = 50 gives 0.18419 for each factor, so XYZ = (17.51, 18.42, 20.05) is
            // passed to XyzColor.toArgb.
            return XyzColor.toArgb(fx * whitePoint[0], y * whitePoint[1], fz * whitePoint[2])
        }

        @JvmStatic
        fun setBackPressedDispatcherOwner(view: View, owner: OnBackPressedDispatcherOwner) {
            // The owner is stored under the view_tree_on_back_pressed_dispatcher_owner tag id, so
            // any lookup that reads that tag on this view finds it; an owner already stored under
            // the same id is replaced.
            view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, owner)
        }

        @JvmStatic
        fun isFlagEnabled(index: Int): Boolean {
            // Index 1 returns true exactly when PlatformInfo reports the platform as unsupported.
            // Every other index returns true on an unsupported platform and otherwise asks a
            // static method found by reflection.
            if (index - 1 != 0) {
                if (PlatformInfo.isSupported()) {
                    var isAvailable: Boolean?
                    try {
                        // The reflected method takes no arguments and is called statically (invoke
                        // on null), and its Boolean result decides the answer.
                        isAvailable = Class.forName(StringDecoder.decode("", ""))
                            .getMethod(StringDecoder.decode("", ""))
                            .invoke(null) as Boolean?
                    } catch (ignore: Exception) {
                        // Any reflection failure, such as a missing class or method, is logged at
                        // INFO and counted as not available, so the method returns false instead
                        // of throwing.
                        PlatformInfo.logger.logp(
                            Level.INFO,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                        isAvailable = false
                    }
                    if (!isAvailable!!) {
                        return false
                    }
                }
                return true
            }
            return !PlatformInfo.isSupported()
        }

        @JvmStatic
        fun equalsIgnoreCase(self: CharSequence, other: CharSequence): Boolean {
            // Identical references return true at once; otherwise the lengths must match before
            // any char is compared.
            if (self === other) {
                return true
            }
            if (self.length != other.length) {
                return false
            }
            for (i in 0 until self.length) {
                val l = self[i]
                val r = other[i]
                if (l != r) {
                    // Offset from 'a' after folding ASCII case; letters give 0..25
                    val lowerCaseL = ((l.code or 0x20) - 97).toChar()
                    val lowerCaseR = ((r.code or 0x20) - 97).toChar()
                    if (lowerCaseL >= '\u001a') return false
                    // Checking l alone is enough: equal offsets after OR 0x20 mean r differs from
                    // l only in bit 5, which for an ASCII letter is its other case.
                    if (lowerCaseL != lowerCaseR) return false
                }
            }
            return true
        }

        /**
         * UTF-8 continuation bytes are 0x80 to 0xBF, which as signed bytes are -128 to -65, so any
         * value above -65 is not a continuation byte.
         */
        @JvmStatic
        fun isNotTrailing(b: Byte): Boolean = b > -65

        @JvmStatic
        fun appendIdentity(obj: Any?, toString: StringBuilder) {
            // Null appends a fixed text from StringDecoder instead of a class name.
            if (obj == null) {
                toString.append(StringDecoder.decode("", ""))
            } else {
                var simpleName = obj.javaClass.simpleName
                // Anonymous classes have an empty simple name, so the binary name is cut after its
                // last '.'; for example, app.Foo$1 becomes Foo$1.
                if (simpleName.isNullOrEmpty()) {
                    simpleName = obj.javaClass.name
                    val separator = simpleName.lastIndexOf('.')
                    if (separator > 0) {
                        simpleName = simpleName.substring(separator + 1)
                    }
                }
                // The output is the name, '{' and the identity hash in hex; no closing brace is
                // appended here.
                toString.append(simpleName)
                    .append('{')
                    .append(Integer.toHexString(System.identityHashCode(obj)))
            }
        }

        @JvmStatic
        @Throws(InvalidProtocolException::class)
        fun decodeFourByteUtf8(b1: Byte, b2: Byte, b3: Byte, b4: Byte, dst: CharArray, resultPos: Int) {
            // b1 is expected to be a 11110xxx lead byte. The middle test packs b1's low bits with
            // b2 so that shr 30 is 0 only for allowed pairs. For lead F0 the sum is b2 + 112,
            // which is negative for b2 below 0x90, so overlong forms are rejected. For lead F4 it
            // is 0x40000000 + b2 + 112, which reaches 2^30 once b2 is 0x90, so code points above
            // U+10FFFF are rejected.
            if (isNotTrailing(b2) || (((b1.toInt() shl 28) + b2 + 112) shr 30) != 0 ||
                isNotTrailing(b3) || isNotTrailing(b4)
            ) {
                throw InvalidProtocolException.createNegativeSizeError()
            }
            val codePoint =
                b1.toInt() and 0x07 shl 18 or (b2.toInt() and 0x3F shl 12) or (b3.toInt() and 0x3F shl 6) or (b4.toInt() and
                    0x3F
                )
            // The code point is split into a surrogate pair filling dst[resultPos] and
            // dst[resultPos + 1], so dst needs two free slots. The high offset is 0xD800 -
            // (0x10000 ushr 10) = 0xD7C0; for example, U+1F600 gives 0x7D + 0xD7C0 = 0xD83D and a
            // low surrogate of 0x200 + 0xDC00 = 0xDE00.
            dst[resultPos] = ((codePoint ushr 10) + (Character.MIN_HIGH_SURROGATE.toInt() - (Character.MIN_SUPPLEMENTARY_CODE_POINT ushr 10)))
                .toChar()
            dst[resultPos + 1] =
                ((codePoint and 0x03FF) + Character.MIN_LOW_SURROGATE.toInt()).toChar()
        }

        @JvmStatic
        fun toAsciiUpperCase(string: String): String {
            val stringLength = string.length

            // The same String instance is returned when there is no ASCII lowercase letter.
            // Otherwise it is copied once and converted from the first such letter onward, without
            // rescanning the earlier chars.
            for (index in 0 until stringLength) {
                val character = string[index]
                if (character in 'a'..'z') {
                    val upperCase = string.toCharArray()
                    for (position in index until stringLength) {
                        val letter = upperCase[position]
                        // XOR 0x20 flips the case bit, so 'a' (97) becomes 'A' (65). Chars outside
                        // a..z, including non-ASCII letters, are left alone.
                        if (letter in 'a'..'z') upperCase[position] = (letter.code xor 0x20).toChar()
                    }
                    return String(upperCase)
                }
            }
            return string
        }

        @JvmStatic
        fun toAsciiLowerCase(string: String): String {
            val stringLength = string.length

            // This mirrors toAsciiUpperCase: the input comes back unchanged when it has no A..Z,
            // and XOR 0x20 turns 'A' (65) into 'a' (97).
            for (index in 0 until stringLength) {
                val character = string[index]
                if (character in 'A'..'Z') {
                    val lowerCase = string.toCharArray()
                    for (position in index until stringLength) {
                        val letter = lowerCase[position]
                        if (letter in 'A'..'Z') lowerCase[position] = (letter.code xor 0x20).toChar()
                    }
                    return String(lowerCase)
                }
            }
            return string
        }

        @JvmStatic
        @Throws(InvalidProtocolException::class)
        fun decodeTwoByteUtf8(b1: Byte, b2: Byte, dst: CharArray, resultPos: Int) {
            // b1 is expected to be a 110xxxxx lead byte. Values below 0xC2 (signed -62) are
            // continuation bytes or the overlong leads C0 and C1, and b2 must be a continuation
            // byte. Example: C3 A9 gives (3 shl 6) or 0x29 = 0xE9.
            if (b1 < -62 || isNotTrailing(b2)) {
                throw InvalidProtocolException.createNegativeSizeError()
            }
            dst[resultPos] = ((b1.toInt() and 0x1F shl 6) or (b2.toInt() and 0x3F)).toChar()
        }
    }

    override fun lookup(p0: Int, p1: Int): TrackOutput {
        throw UnsupportedOperationException()
    }

    @Throws(RemoteException::class)
    override fun onResult(p0: Any?) {
        // Any argument that is not an AdListener, null included, fails the cast and throws; a
        // RemoteException from onAdLoaded propagates to the caller.
        p0 as AdListener
        return p0.onAdLoaded()
    }

    override fun handle(p0: SeekMap) {
        throw UnsupportedOperationException()
    }

    override fun start() {
        throw UnsupportedOperationException()
    }

    override fun parse(p0: JSONObject): Any {
        // The JSON is re-serialized and returned as an in-memory UTF-8 byte stream, so spacing and
        // key order follow JSONObject.toString rather than the original input.
        return ByteArrayInputStream(p0.toString().toByteArray(Charsets.UTF_8))
    }

    fun handleResult(p0: Any?, p1: ResultHandler) {
        p0 as LoadListener
        return
    }

    override fun get(): Int {
        return MetricsHolderA.INSTANCE.get().getBandwidth().toInt()
    }

    /**
     * Returns the same value as get(), boxed as Any.
     */
    override fun get2(): Any = get()

    fun loadAppSettings() {
        // Nothing happens while CrashGuard has disabled this instance. Any throwable from fetching
        // or applying the settings goes to CrashGuard.report and does not propagate.
        if (CrashGuard.isDisabled(this)) {
            return
        }
        try {
            val applicationId = SdkInfo.getAppId()
            val appSettings = com.facebook.internal.p_2.f(applicationId, false)
            if (appSettings != null) {
                val settingsJSONString = appSettings.k
                if (settingsJSONString != null) {
                    // The config set is cleared before the string is parsed, so a string that
                    // fails JSON parsing leaves it empty. The JSONException is swallowed without a
                    // report.
                    try {
                        (FeatureConfigStore.configSet() as CopyOnWriteArraySet<*>).clear()
                        FeatureConfigStore.loadFrom(JSONObject(settingsJSONString))
                        return
                    } catch (e: JSONException) {
                        return
                    }
                }
            }
        } catch (th: Throwable) {
            CrashGuard.report(th, this)
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun getConstructor2(): Constructor<*>? {
        // Returns null unless a reflected static no-argument method returns exactly Boolean.TRUE;
        // a null or false result also gives null.
        if (!java.lang.Boolean.TRUE.equals(
                Class.forName(StringDecoder.decode("", ""))
                    .getMethod(StringDecoder.decode("", ""))
                    .invoke(null)
            )
        ) {
            return null
        }

        // The named class must be a MediaTrack subclass, or asSubclass throws ClassCastException.
        // The returned constructor takes one primitive int, and reflection errors propagate as the
        // declared exceptions.
        return Class.forName(StringDecoder.decode("", ""))
            .asSubclass(MediaTrack::class.java)
            .getConstructor(java.lang.Integer.TYPE)
    }
}
