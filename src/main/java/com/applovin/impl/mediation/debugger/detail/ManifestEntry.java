/*
 * Represents one manifest entry for display: a name with a fixed substring removed, its label, and
 * whether the package it names is installed on the device.
 */
package com.applovin.impl.mediation.debugger.detail;

import android.content.Context;

import com.applovin.impl.sdk.utils.PackageUtils;

import strings.StringDecoder;

public class ManifestEntry
{
    private final String mLabel;
    private final String mName;
    private final boolean mInstalled;

    public ManifestEntry(String name, String label, Context context)
    {
        this.mName = name.replace( StringDecoder.decode("", ""), "" );
        this.mLabel = label;
        // The install check uses the raw name, not the trimmed one. A null name would already have
        // thrown NullPointerException in replace above.
        this.mInstalled = PackageUtils.isInstalled( name, context );
    }

    public String getName()
    {
        return this.mName;
    }

    public String getLabel()
    {
        return this.mLabel;
    }

    public boolean isInstalled()
    {
        return this.mInstalled;
    }
}
