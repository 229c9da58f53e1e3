/*
 * Holds an adapter's name, description and availability, all read from a JSON object when it is
 * built. Availability means the class names given in the JSON can all be found at runtime. A
 * static helper checks a version string against optional lower and upper bounds.
 */
package com.applovin.impl.mediation.debugger.detail;

import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;

import java.util.List;

import org.json.JSONObject;

import strings.StringDecoder;

public class AdapterDetail
{
    private final String mName;
    private final String mDescription;
    private final boolean mAvailable;

    /**
     * A list of class names takes priority; only when that list is absent (the null default) does
     * it fall back to a single class name, which defaults to an empty string.
     */
    public AdapterDetail(JSONObject jsonObject, SdkInstance sdk)
    {
        this.mName = JsonUtils.getString( jsonObject, StringDecoder.decode("", ""), "" );
        this.mDescription = JsonUtils.getString( jsonObject, StringDecoder.decode("", ""), "" );

        final List<String> nativeComponentClassNames = JsonUtils.getList( jsonObject, StringDecoder.decode("", ""), null );

        if ( nativeComponentClassNames != null )
        {
            this.mAvailable = Utils.checkClassesExistence( nativeComponentClassNames );
        }
        else
        {
            final String nativeComponentClassName = JsonUtils.getString( jsonObject, StringDecoder.decode("", ""), "" );

            this.mAvailable = Utils.checkClassExistence( nativeComponentClassName );
        }
    }

    /**
     * A null version counts as supported, and a null bound is skipped. Otherwise a Utils.compare
     * result of 1 against the minimum rejects, and any result other than -1 against the maximum
     * accepts.
     */
    public static boolean isVersionSupported(final String version, final String minVersion, final String maxVersion)
    {
        if ( version == null )
        {
            return true;
        }

        if ( minVersion != null && Utils.compare( minVersion, version ) == 1 )
        {
            return false;
        }

        return (maxVersion == null || Utils.compare( maxVersion, version ) != -1);
    }

    public String getName()
    {
        return this.mName;
    }

    public String getDescription()
    {
        return this.mDescription;
    }

    public boolean isAvailable()
    {
        return this.mAvailable;
    }
}
