/*
 * Groups static helpers with three shared instances that serve as a JSON writer, an accepter and a
 * value handler. The largest part, checkDeviceAbi, classifies the CPU architecture. It first reads
 * the ELF header of a native file in the app's data directory and falls back to system properties
 * and Build fields when no such file is found. It logs the chosen code, and any unexpected input
 * through logDeviceInfo, to the given AnalyticsLogger. The other helpers check array elements for
 * null, escape bytes for display and size hash tables.
 */
package app.core2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.regex.Pattern;

import javax.annotation.CheckForNull;

import org.json.JSONException;
import org.json.JSONObject;

import app.text.MessageBuilder;

public final class ObjectUtils implements Accepter, JsonWriter2, ValueHandler {
    /**
     * ObjectUtils has no instance fields, so the three instances behave identically.
     */
    public static final ObjectUtils jsonConverter = new ObjectUtils();
    public static final ObjectUtils stringConverter = new ObjectUtils();
    public static final ObjectUtils objectConverter = new ObjectUtils();

    /**
     * Returns obj unchanged so it can be used inline; the exception message includes the index of
     * the null element.
     */
    public static Object requireNonNullAt(@CheckForNull Object obj, int index) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(androidx.appcompat.widget.c0_2.a("", "", new StringBuilder(), index));
    }

    /**
     * Quote, apostrophe, backslash and the listed control bytes get fixed replacement strings. Any
     * other byte outside printable ASCII 32 to 126 becomes a backslash followed by three octal
     * digits.
     */
    public static String escapeBytes(BinaryValue bytes) {
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.byteAt(i);
            if (b == 34) {
                sb.append(MessageBuilder.a("", ""));
            } else if (b == 39) {
                sb.append(MessageBuilder.a("", ""));
            } else if (b == 92) {
                sb.append(MessageBuilder.a("", ""));
            } else if (b == 12) {
                sb.append(MessageBuilder.a("", ""));
            } else if (b == 13) {
                sb.append(MessageBuilder.a("", ""));
            } else if (b == 10) {
                sb.append(MessageBuilder.a("", ""));
            } else if (b == 11) {
                sb.append(MessageBuilder.a("", ""));
            } else if (b == 7) {
                sb.append(MessageBuilder.a("", ""));
            } else if (b == 8) {
                sb.append(MessageBuilder.a("", ""));
            } else if (b == 9) {
                sb.append(MessageBuilder.a("", ""));
            } else if (b < 32 || b > 126) {
                sb.append('\\');
                // Masking with 3 drops the sign bits that widening a negative byte adds: byte 0xC3
                // (-61) gives digits 3, 0 and 3, written as \303.
                sb.append((char) (((b >>> 6) & 3) + 48));
                sb.append((char) (((b >>> 3) & 7) + 48));
                sb.append((char) ((b & 7) + 48));
            } else {
                sb.append((char) b);
            }
        }
        return sb.toString();
    }

    public static final int checkDeviceAbi(Context context, AnalyticsLogger analyticsLogger) {
        int abi;
        // An abi of 1000 marks the code as not yet known and sends the method to the property
        // fallback below. An abi of 1 is the result for unreadable or unrecognized input.
        File file = new File(new File(context.getApplicationInfo().dataDir), MessageBuilder.a("", ""));
        if (!file.exists()) {
            analyticsLogger.logMessage(5017, MessageBuilder.a("", ""));
            abi = 1000;
        } else {
            // Flag 2 is Pattern.CASE_INSENSITIVE. Only the first listed file is inspected, and
            // File.listFiles gives no ordering guarantee.
            File[] listFiles = file.listFiles(new PatternFilenameFilter(Pattern.compile(MessageBuilder.a("", ""), 2)));
            if (listFiles == null || listFiles.length == 0) {
                analyticsLogger.logMessage(5017, MessageBuilder.a("", ""));
                abi = 1000;
            } else {
                abi = 1;
                try (FileInputStream stream = new FileInputStream(listFiles[0])) {
                    // The first 20 bytes of an ELF header hold the data encoding and the machine type.
                    byte[] header = new byte[20];
                    // A read shorter than 20 bytes leaves abi at 1 without logging anything.
                    if (stream.read(header) == 20) {
                        byte[] machine = {0, 0};
                        // Byte 5 is the ELF data encoding, and 2 means big-endian; such files are
                        // logged and left at 1.
                        if (header[5] == 2) {
                            logDeviceInfo(header, null, analyticsLogger);
                        } else {
                            // The machine field at bytes 18 and 19 is little-endian, so the bytes
                            // are swapped before ByteBuffer reads them in its default big-endian
                            // order. The values 3, 40, 62 and 183 are the ELF machine numbers for
                            // x86, ARM, x86-64 and AArch64.
                            machine[0] = header[19];
                            machine[1] = header[18];
                            short s = ByteBuffer.wrap(machine).getShort();
                            if (s == 3) {
                                abi = 5;
                            } else if (s == 40) {
                                abi = 3;
                            } else if (s == 62) {
                                abi = 7;
                            } else if (s == 183) {
                                abi = 6;
                            } else {
                                logDeviceInfo(header, null, analyticsLogger);
                            }
                        }
                    }
                } catch (IOException e) {
                    logDeviceInfo(null, e.toString(), analyticsLogger);
                    abi = 1;
                }
            }
        }
        if (abi == 1000) {
            HashSet hashSet = new HashSet(Arrays.asList(new String[]{MessageBuilder.a("", ""), MessageBuilder.a("", "")}));
            // The system property is kept only if it is one of the two accepted values. Otherwise
            // the first entry of a String array read from Build by reflection replaces it, and if
            // that fails or the array is empty, Build.CPU_ABI and then Build.CPU_ABI2 are used.
            String property = System.getProperty(SystemPropertyKey.ABI.value);
            if (TextUtils.isEmpty(property) || !hashSet.contains(property)) {
                boolean found = false;
                try {
                    String[] values = (String[]) Build.class.getField(MessageBuilder.a("", "")).get(null);
                    if (values != null && values.length > 0) {
                        property = values[0];
                        found = true;
                    }
                } catch (NoSuchFieldException e) {
                    analyticsLogger.logException(2024, 0, e);
                } catch (IllegalAccessException e) {
                    analyticsLogger.logException(2024, 0, e);
                }
                if (!found) {
                    property = Build.CPU_ABI;
                    if (property == null) {
                        property = Build.CPU_ABI2;
                    }
                }
            }
            // An empty result, or a name matching none of the listed strings, is logged and gives
            // 1.
            if (TextUtils.isEmpty(property)) {
                logDeviceInfo(null, MessageBuilder.a("", ""), analyticsLogger);
                abi = 1;
            } else if (property.equalsIgnoreCase(MessageBuilder.a("", "")) || property.equalsIgnoreCase(MessageBuilder.a("", ""))) {
                abi = 5;
            } else if (property.equalsIgnoreCase(MessageBuilder.a("", ""))) {
                abi = 7;
            } else if (property.equalsIgnoreCase(MessageBuilder.a("", ""))) {
                abi = 6;
            } else if (property.equalsIgnoreCase(MessageBuilder.a("", "")) || property.equalsIgnoreCase(MessageBuilder.a("", ""))) {
                abi = 3;
            } else {
                logDeviceInfo(null, property, analyticsLogger);
                abi = 1;
            }
        }
        String abiName;
        // Maps the final code to a name that is logged under 5018; any code not matched here gets
        // the last name.
        if (abi == 1) {
            abiName = MessageBuilder.a("", "");
        } else if (abi == 3) {
            abiName = MessageBuilder.a("", "");
        } else if (abi == 5) {
            abiName = MessageBuilder.a("Camm\n", "");
        } else if (abi == 6) {
            abiName = MessageBuilder.a("", "");
        } else if (abi == 7) {
            abiName = MessageBuilder.a("", "");
        } else {
            abiName = MessageBuilder.a("", "");
        }
        analyticsLogger.logMessage(5018, abiName);
        return abi;
    }

    /**
     * Collects the ABI system property, the reflected Build array, Build.CPU_ABI, Build.CPU_ABI2
     * and, when given, the raw header bytes or a message into one log entry under 4007. A
     * reflection failure just omits that part.
     */
    public static final void logDeviceInfo(byte[] header, String str, AnalyticsLogger analyticsLogger) {
        StringBuilder sb = new StringBuilder();
        sb.append(MessageBuilder.a("", ""));
        sb.append(System.getProperty(SystemPropertyKey.ABI.value));
        sb.append(MessageBuilder.a("", ""));
        try {
            String[] values = (String[]) Build.class.getField(MessageBuilder.a("", "")).get(null);
            if (values != null) {
                sb.append(MessageBuilder.a("", ""));
                sb.append(Arrays.toString(values));
                sb.append(MessageBuilder.a("", ""));
            }
        } catch (NoSuchFieldException | IllegalAccessException unused) {
        }
        sb.append(MessageBuilder.a("", ""));
        androidx.activity.result.a_2.c(sb, Build.CPU_ABI, "", "");
        androidx.activity.result.a_2.c(sb, Build.CPU_ABI2, "", "");
        if (header != null) {
            sb.append(MessageBuilder.a("", ""));
            sb.append(Arrays.toString(header));
            sb.append(MessageBuilder.a("", ""));
        }
        if (str != null) {
            androidx.activity.result.e_2.b("", "", sb, str, "", "");
        }
        analyticsLogger.logMessage(4007, sb.toString());
    }

    @Override
    public Object write(Object obj) throws JSONException {
        JSONObject json = (JSONObject) obj;
        app.util.DebugLog.logChunked(MessageBuilder.a("", ""));
        app.util.DebugLog.logChunked(json.toString(2));
        return json;
    }

    /**
     * Runs the given Runnable2; an object of any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        ((Runnable2) obj).perform();
    }

    /**
     * Only the first length entries are checked; the first null throws with its index, otherwise
     * the same array is returned.
     */
    public static Object[] checkNonNullElements(Object[] array, int length) {
        for (int i = 0; i < length; i++) {
            requireNonNullAt(array[i], i);
        }
        return array;
    }

    /**
     * Gives a hash table capacity that holds expectedSize entries under the 0.75 load factor
     * without resizing: 12 gives 12 / 0.75 + 1 = 17. Sizes below 3 just add 1, and sizes of 2^30
     * and above return Integer.MAX_VALUE.
     */
    public static int expectedSizeToCapacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) ((expectedSize / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
