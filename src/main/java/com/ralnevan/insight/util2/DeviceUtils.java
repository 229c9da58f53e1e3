/*
 * Gathers device facts for reports: a property read by running an external command, prefix checks
 * on that property and on the brand and manufacturer, a debug-build test, whether a named class is
 * present, and the CPU core count. The core count tries two files, then a directory listing, then
 * the runtime, and is cached once found.
 */
package com.ralnevan.insight.util2;

import android.os.Build;
import android.text.TextUtils;

import com.ralnevan.insight.crash2.NetworkTypes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ic.StringDecoder;

public class DeviceUtils {

    /**
     * Set after the first class check whether it succeeded or failed, so the check runs only once.
     */
    private static boolean sChecked;
    /**
     * Cached core count; -1 until getCpuCoreCount stores a positive value.
     */
    private static int cachedCpuCount = -1;
    /**
     * Used by parseVersion: the whole line must match, and group 1 supplies the number.
     */
    private static final Pattern pattern = Pattern.compile(StringDecoder.decode("", ""));

    /**
     * Returns the first output line of the command, or null if the command could not run or
     * printed nothing.
     */
    public static String getSystemProperty() {
        return execAndReadLine(StringDecoder.decode("", ""));
    }

    /**
     * An empty argument is replaced by getSystemProperty's value. A match on the lower-cased
     * prefix gives true; otherwise isVendorBuild decides.
     */
    public static boolean isVendorProperty(String property) {
        if (TextUtils.isEmpty(property)) {
            property = getSystemProperty();
        }
        if (!TextUtils.isEmpty(property)) {
            if (property.toLowerCase(Locale.getDefault()).startsWith(StringDecoder.decode("", ""))) {
                return true;
            }
        }
        return isVendorBuild();
    }

    /**
     * Runs the command text joined directly with key and reads one line of its standard output;
     * any failure is swallowed and leaves null.
     */
    private static String execAndReadLine(String key) {
        String line = null;
        BufferedReader reader = null;
        try {
            String cmd = StringDecoder.decode("", "");
            Process process = Runtime.getRuntime().exec(cmd + key);
            reader = new BufferedReader(new InputStreamReader(
                    process.getInputStream()), 1024);
            line = reader.readLine();
            reader.close();
        } catch (Throwable ignore) {
        } finally {
            IoUtils.closeQuietly(reader);
        }
        return line;
    }

    /**
     * Brand is checked first. If it does not match, a non-empty manufacturer decides on its own,
     * and an empty one gives false.
     */
    public static boolean isVendorBuild() {
        try {
            String brand = Build.BRAND;
            if (!TextUtils.isEmpty(brand)) {
                if (brand.toLowerCase(Locale.getDefault()).startsWith(StringDecoder.decode("", ""))) {
                    return true;
                }
            }

            String manufacturer = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(manufacturer)) {
                return manufacturer.toLowerCase(Locale.getDefault()).startsWith(StringDecoder.decode("", ""));
            }
        } catch (Throwable ignore) {
        }
        return false;
    }

    /**
     * Returns parseVersion of the first line, or -1 when the file is missing, empty or unreadable.
     */
    private static int readFirstLineNumber(String path) {
        InputStreamReader inputStream = null;
        BufferedReader reader = null;
        try {
            inputStream = new InputStreamReader(new FileInputStream(path));
            reader = new BufferedReader(inputStream);
            String line = reader.readLine();
            if (line != null) {
                return parseVersion(line);
            }
        } catch (Throwable e) {
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
            }
        }
        return -1;
    }

    /**
     * On success, Class.forName sets NetworkTypes.loaded. The method returns that shared flag's
     * current value, not a result cached here.
     */
    public static boolean isNativeLoaded() {
        if (!sChecked) {
            try {
                Class.forName(StringDecoder.decode("", ""));
                NetworkTypes.loaded = true;
                sChecked = true;
            } catch (Exception e) {
                sChecked = true;
            }
        }
        return NetworkTypes.loaded;
    }

    /**
     * Returns the captured number plus one, so a captured 7 gives 8. A non-matching line or an
     * unparsable group gives -1.
     */
    private static int parseVersion(String version) {
        Matcher matcher = pattern.matcher(version);
        if (matcher.matches()) {
            String value = matcher.group(1);
            int num;
            try {
                num = Integer.parseInt(value);
                return num + 1;
            } catch (NumberFormatException e) {
            }
        }
        return -1;
    }

    /**
     * True when the display string contains one StringDecoder value or the build user equals
     * another.
     */
    public static boolean isDebugBuild() {
        return Build.DISPLAY.contains(StringDecoder.decode("", ""))
                || Build.USER.equals(StringDecoder.decode("", ""));
    }

    /**
     * Each later source is tried only while the count is zero or less. The final fallback of 1
     * guarantees a positive result, which is then cached.
     */
    public static int getCpuCoreCount() {
        int cpuCount = cachedCpuCount;
        if (cpuCount > 0) {
            return cpuCount;
        }
        int count = readFirstLineNumber(StringDecoder.decode("", ""));
        if (count <= 0) {
            count = readFirstLineNumber(StringDecoder.decode("", ""));
        }
        if (count <= 0) {
            count = countCpuDirs(StringDecoder.decode("", ""));
        }
        if (count <= 0) {
            count = Runtime.getRuntime().availableProcessors();
        }
        if (count <= 0) {
            count = 1;
        }
        cachedCpuCount = count;
        return count;
    }

    /**
     * Counts the entries whose names match the pattern; returns -1 when the directory cannot be
     * listed or nothing matches.
     */
    private static int countCpuDirs(String directoryPath) {
        int count = -1;
        try {
            File cpuDir = new File(directoryPath);
            File[] cpuDirs = cpuDir.listFiles(new FilenameFilter() {
                private final Pattern dirPattern = Pattern.compile(StringDecoder.decode("", ""));

                @Override
                public boolean accept(File dir, String name) {
                    return dirPattern.matcher(name).matches();
                }
            });
            if (cpuDirs != null && cpuDirs.length > 0) {
                count = cpuDirs.length;
            }
        } catch (Throwable ignore) {
        }
        return count;
    }
}
