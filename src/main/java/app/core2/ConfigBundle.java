/*
 * Writes ad request settings into the Android Bundle passed to write. These are top-level strings
 * and ints, a nested bundle of boolean flags, and a third bundle nested inside that one. Key names
 * come from the string table.
 */
package app.core2;

import android.os.Bundle;

import androidx.fragment.app.g0_2;

import app.remote2.AdSdk;
import strings.StringTable;

public final class ConfigBundle implements ValueWriter {
	public final boolean isEnabled;
	public final boolean isVisible;
	public final String title;
	public final boolean isLocked;
	public final int priority, retryCount, maxItems;

	@Override
	public final void write(Object destination) {
		Bundle b = (Bundle) destination;
		b.putString(StringTable.get("",""), title);
		// This flag is always written as true, whatever the instance fields hold.
		b.putBoolean(StringTable.get("",""), true );
		b.putString(StringTable.get("",""), (String) AdSdk.INSTANCE.store.get(ConstantTable.BUNDLE_STRING_FLAG));
		b.putInt(StringTable.get("",""), priority);
		b.putInt(StringTable.get("",""), retryCount);
		b.putInt(StringTable.get("",""), maxItems);
		
		// Reuses an existing nested bundle under this key when present, else starts an empty one,
		// and stores it back after adding the flags.
		Bundle c = BundleUtils2.getBundleOrEmpty(b, StringTable.get("",""));
		c.putBoolean(StringTable.get("",""), (Boolean) CachePolicies.offlinePolicy.resolve());
		c.putBoolean(StringTable.get("",""), isEnabled);
		c.putBoolean(StringTable.get("",""), isVisible);
		c.putBoolean(StringTable.get("",""), isLocked);
		b.putBundle(StringTable.get("",""), c);
		
		// Third level, taken from c and stored back into c at the end.
		Bundle d = BundleUtils2.getBundleOrEmpty(c, StringTable.get("",""));
		d.putString(g0_2.a("", "", d,
				g0_2.a("", "", d,
				StringTable.get("",""), "", ""), "",
				""),
			StringTable.get("","")
		);
		c.putBundle(StringTable.get("",""), d);
	}

	public ConfigBundle(boolean isEnabled, boolean isVisible,
			String title, boolean isLocked, int priority,
			int retryCount, int maxItems) {
		this.isEnabled = isEnabled;
		this.isVisible = isVisible;
		this.title = title;
		this.isLocked = isLocked;
		this.priority = priority;
		this.retryCount = retryCount;
		this.maxItems = maxItems;
	}
}
