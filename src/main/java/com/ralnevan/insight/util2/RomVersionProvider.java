/*
 * Builds a ROM version label by walking an ordered chain of device checks in getRomVersion and
 * returning the first branch that applies, with Build.DISPLAY as the last fallback. Checks read
 * Build fields, DeviceUtils flags, or the first output line of a shell command run by execCommand.
 * Text is lowercased before being matched against decoded keywords, and most labels join a decoded
 * prefix, a command result and a Build field. Command-based checks start a new process on every
 * call, so one lookup can launch several.
 */
package com.ralnevan.insight.util2;

import android.os.Build;
import android.text.TextUtils;

import ic.StringDecoder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * Determines a vendor-specific ROM version string.
 */
public class RomVersionProvider {

    private static final CharSequence PROPERTY_KEYWORD = StringDecoder.decode("", "");
    private static final CharSequence BRAND_KEYWORD = StringDecoder.decode("", "");
    private static final CharSequence DISPLAY_KEYWORD = StringDecoder.decode("", "");

    public static String getRomVersion() {
        // Order decides the result: the first three branches return whatever their helper gives,
        // even an empty string, while the later ones fall through when empty.
        if (DeviceUtils.isNativeLoaded()) {
            return getIncrementalVersion();
        } else if (DeviceUtils.isDebugBuild()) {
            return getDisplayIfKeyword();
        } else if (checkManufacturerKeyword()) {
            // checkManufacturerKeyword is true here, so the helper's own repeat of that check
            // always passes.
            return getDisplayVersionFromCommand();
        } else {
            // Empty when the product property lacks the keyword, which lets the chain go on to the
            // command checks.
            String productDisplay = getDisplayWithProduct();
            if (!TextUtils.isEmpty(productDisplay)) {
                return productDisplay;
            } else if (checkPropertyKeyword()) {
                return getCommandVersionPair();
            } else if (checkDisplayKeyword()) {
                return getDisplayWithCommand();
            } else if (hasRomBrand()) {
                return getCommandDisplayVersion();
            } else {
                String custVersionSign = getCustomDisplayVersion();
                if (!TextUtils.isEmpty(custVersionSign)) {
                    return custVersionSign;
                }
            }
        }
        // Reached only when every later check fails and the custom label is empty.
        return Build.DISPLAY;
    }

    // Runs the command and returns the first line of its output
    private static String execCommand(String command) {
        // Stays "" only if exec or reading throws first; when the command prints nothing, readLine
        // returns null and so does this method.
        String result = "";
        BufferedReader bufferedReader = null;
        try {
            // The decoded prefix is joined to the command with no separator added, so any space
            // must come from the prefix.
            Process process = Runtime.getRuntime().exec(StringDecoder.decode("", "") + command);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            result = bufferedReader.readLine();
            // Only the first output line is read before the process is destroyed.
            process.destroy();
        } catch (Throwable e) {
            // failures fall back to the result read so far
        } finally {
            // Closes the reader on both the success and the failure path.
            IoUtils.closeQuietly(bufferedReader);
        }
        return result;
    }

    public static String getCommandVersionPair() {
        return execCommand(StringDecoder.decode("", "")) + StringDecoder.decode("", "") + execCommand(StringDecoder.decode("", ""));
    }

    public static String getIncrementalVersion() {
        // Checks the flag again so the method can be called on its own, returning "" otherwise.
        if (DeviceUtils.isNativeLoaded()) {
            return StringDecoder.decode("", "") + execCommand(StringDecoder.decode("", "")) + StringDecoder.decode("", "") + Build.VERSION.INCREMENTAL;
        }
        return "";
    }

    public static String getCommandDisplayVersion() {
        return execCommand(StringDecoder.decode("", "")) + StringDecoder.decode("", "") + Build.DISPLAY;
    }

    public static String getCustomDisplayVersion() {
        // Runs one command for the check and another for the label, so two processes are started.
        if (hasCommandOutput()) {
            return StringDecoder.decode("", "") + execCommand(StringDecoder.decode("", "")) + StringDecoder.decode("", "") + Build.DISPLAY;
        }
        return "";
    }

    public static String getDisplayWithProduct() {
        String product = DeviceUtils.getSystemProperty();
        if (product != null && product.toLowerCase(Locale.getDefault()).contains(StringDecoder.decode("", ""))) {
            return new StringBuilder().append(product).append(StringDecoder.decode("", "")).append(Build.DISPLAY).toString();
        }
        return "";
    }

    public static String getDisplayWithCommand() {
        return Build.DISPLAY + StringDecoder.decode("", "") + execCommand(StringDecoder.decode("", ""));
    }

    public static String getDisplayIfKeyword() {
        String display = Build.DISPLAY;
        if (display != null && display.toLowerCase(Locale.getDefault()).contains(StringDecoder.decode("", ""))) {
            return display;
        }
        return "";
    }

    public static String getDisplayVersionFromCommand() {
        if (checkManufacturerKeyword()) {
            return StringDecoder.decode("", "") + execCommand(StringDecoder.decode("", "")) + StringDecoder.decode("", "") + Build.DISPLAY;
        }
        return "";
    }

    public static boolean hasCommandOutput() {
        return !TextUtils.isEmpty(execCommand(StringDecoder.decode("", "")));
    }

    public static boolean checkManufacturerKeyword() {
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            // The manufacturer is lowercased first, so only a keyword in lowercase can match.
            return manufacturer.toLowerCase(Locale.getDefault()).contains(StringDecoder.decode("", ""));
        }
        return false;
    }

    public static boolean checkPropertyKeyword() {
        String property = execCommand(StringDecoder.decode("", ""));
        // Matches the command output against DISPLAY_KEYWORD; empty output or a missing keyword
        // gives false.
        return (TextUtils.isEmpty(property) || !property.toLowerCase(Locale.getDefault()).contains(DISPLAY_KEYWORD)) ? false : true;
    }

    public static boolean checkDisplayKeyword() {
        String display = Build.DISPLAY;
        // Matches Build.DISPLAY against BRAND_KEYWORD, using the same lowercase rule.
        return (TextUtils.isEmpty(display) || !display.toLowerCase(Locale.getDefault()).contains(BRAND_KEYWORD)) ? false : true;
    }

    public static boolean hasRomBrand() {
        // Manufacturer and brand are joined into one string, so either field containing one of the
        // two keywords is enough.
        String brandName = Build.MANUFACTURER + Build.BRAND;
        if (TextUtils.isEmpty(brandName)) {
            return false;
        }
        String result = brandName.toLowerCase(Locale.getDefault());
        return result.contains(StringDecoder.decode("", "")) || result.contains(StringDecoder.decode("", ""));
    }

}
