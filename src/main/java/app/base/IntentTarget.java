/*
 * Describes an intent by action, package, type and a useResolver flag, and turns that description
 * into an Intent. When useResolver is set, resolveIntent first asks a content provider at
 * contentUri for a ready-made intent. Otherwise, or when the provider gives none, it builds a
 * plain intent with the action and the package set. equals and hashCode compare action, package,
 * type and useResolver.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.Arrays;

public final class IntentTarget
{
    /**
     * Built once in the static initializer from a scheme and an authority. It addresses the
     * provider that resolveIntent calls.
     */
    public static final Uri contentUri;
    public final String action;
    public final String packageName;
    public final int type;
    public final boolean useResolver;

    /**
     * Preconditions requires both the action and the package name to be non-empty before they are
     * stored.
     */
    public IntentTarget(final String action, final String packageName, final int type, final boolean useResolver) {
        Preconditions.checkNotEmpty(action);
        this.action = action;
        Preconditions.checkNotEmpty(packageName);
        this.packageName = packageName;
        this.type = type;
        this.useResolver = useResolver;
    }

    public final Intent resolveIntent(final Context context) {
        final String action = this.action;
        Intent intent = null;
        if (action != null) {
            if (this.useResolver) {
                // ask the content provider for the intent of this action
                final Bundle bundle = new Bundle();
                bundle.putString(StringTable.StringDecoder.decode("", ""), this.action);
                Bundle call = null;
                try {
                    call = context.getContentResolver().call(IntentTarget.contentUri, StringTable.StringDecoder.decode("", ""), null, bundle);
                }
                catch (IllegalArgumentException ex) {
                    android.util.Log.w(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "").concat(ex.toString()));
                }
                // The reply bundle is read for a parcelable Intent under a fixed key. If the entry
                // is missing, intent stays null and a warning naming the action is logged.
                if (call != null) {
                    intent = (Intent)call.getParcelable(StringTable.StringDecoder.decode("", ""));
                }
                if (intent == null) {
                    android.util.Log.w(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "").concat(String.valueOf(this.action)));
                }
            }
            // This fallback covers three cases: no resolver, a failed call or an empty reply. It
            // builds an intent carrying only the action, limited to packageName.
            if (intent == null) {
                intent = new Intent(this.action).setPackage(this.packageName);
            }
        }
        else {
            intent = new Intent().setComponent(null);
        }
        return intent;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntentTarget)) {
            return false;
        }
        final IntentTarget intentTarget = (IntentTarget)o;
        return ObjectHelper.equal(this.action, intentTarget.action) && ObjectHelper.equal(this.packageName, intentTarget.packageName) && ObjectHelper.equal(null, null) && this.type == intentTarget.type && this.useResolver == intentTarget.useResolver;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, in a fixed array order, so equal
        // targets give equal hashes.
        return Arrays.hashCode(new Object[] { this.action, this.packageName, null, this.type, this.useResolver });
    }

    @Override
    public final String toString() {
        final String action = this.action;
        if (action == null) {
            Preconditions.checkNotNull(null);
            throw null;
        }
        return action;
    }

    static {
        contentUri = new Uri.Builder().scheme(StringTable.StringDecoder.decode("", "")).authority(StringTable.StringDecoder.decode("", "")).build();
    }
}
