/*
 * Looks up string resources by name in the package that owns a known string resource. It returns
 * null when the name is not found.
 */
package app.base;

import android.content.Context;
import android.content.res.Resources;

import com.applovin.sdk.R;

import app.strings.StringDecoder;

public final class ResourceLookup {
  public final Resources resources;
  public final String packageName;

  public ResourceLookup(Context context) {
    Preconditions.checkNotNull(context);
    Resources resources = context.getResources();
    this.resources = resources;
    // The package name comes from an existing resource id, so later lookups search whichever
    // package defines that resource.
    this.packageName = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
  }

  public final String getStringResource(String name) {
    int identifier = this.resources.getIdentifier(name, StringDecoder.decode("", ""), this.packageName);
    // getIdentifier returns 0 when nothing matches. That case is returned as null instead of
    // letting getString throw Resources.NotFoundException.
    if (identifier == 0) {
      return null;
    }
    return this.resources.getString(identifier);
  }
}
