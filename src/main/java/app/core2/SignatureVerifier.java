/*
 * Checks that a package, whose name comes from StringTable, is installed, enabled and signed with
 * an expected certificate. verify first asks the PackageManager for the application info, then for
 * the signatures. It returns false when the package is missing, disabled or has no signatures, and
 * logs the last case as a warning. Each signature is hashed and Base64-encoded, and the result is
 * compared with an expected string. A second expected string counts only when Build.TAGS contains
 * one of two given markers.
 */
package app.core2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignatureVerifier {
    public static final TaggedLogger2 log;
    static {
        log = new TaggedLogger2(StringTable.MessageBuilder.build("",""));
    }
    public static boolean verify(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        PackageInfo packageInfo;
        MessageDigest messageDigest;
        Signature[] signatures;
        try {
            applicationInfo = packageManager.getApplicationInfo(StringTable.MessageBuilder.build("",""), 0);
            if (!applicationInfo.enabled) {
                return false;
            }
            // Flag 64 is PackageManager.GET_SIGNATURES, which fills packageInfo.signatures.
            packageInfo = packageManager.getPackageInfo(StringTable.MessageBuilder.build("", ""), 64);
            signatures = packageInfo.signatures;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }

        if (signatures == null || signatures.length == 0) {
            TaggedLogger2 logger = log;
            StringTable.MessageBuilder.build("", "");
            Object[] args = new Object[0];
            // Priority 5 is Log.WARN; the message is written only when that level is loggable for
            // the tag.
            if (Log.isLoggable(StringTable.MessageBuilder.build("", ""), 5)) {
                Log.w(StringTable.MessageBuilder.build("", ""),
                        TaggedLogger2.formatMessage(logger.tag, StringTable.MessageBuilder.build("", ""), args));
            }
            return false;
        }
        for (Signature signature : signatures) {
            byte[] raw = signature.toByteArray();
            String string = "";
            try {
                messageDigest = MessageDigest.getInstance(StringTable.MessageBuilder.build("", ""));
                messageDigest.update(raw);
                // Flag 11 combines URL_SAFE, NO_WRAP and NO_PADDING, so the text has no line
                // breaks or trailing '=' and uses '-' and '_'.
                string = Base64.encodeToString(messageDigest.digest(), 11);
            } catch (NoSuchAlgorithmException ignored) {
            }
            String ld = StringTable.MessageBuilder.build("", "");
            // The first matching signature ends the method with true; later signatures are not
            // checked.
            if (ld.equals(string))
                return true;

            // A second digest is accepted only on builds whose tags match
            boolean debug = Build.TAGS.contains(StringTable.MessageBuilder.build("", "")) || Build.TAGS.contains(StringTable.MessageBuilder.build("", ""));
            if (debug) {
                String devSign = StringTable.MessageBuilder.build("", "");
                if (devSign.equals(string)) {
                    return true;
                }
            }
        }
        return false;
    }
}
