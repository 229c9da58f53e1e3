/*
 * Describes whether an adapter's nested JSON section exists, whether it passes a
 * class-availability check, and what value it carries. Both usability and the exposed value also
 * depend on a config flag read when the object is created. The constructor takes one of three
 * paths. If the section is missing, validity follows AdJsonUtils.isEnabled(). If the section is
 * present and that flag is on, the status is valid. Otherwise every listed class must be
 * available.
 */
package com.applovin.impl.mediation.debugger.detail;

import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.utils.AdJsonUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.SettingsUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import strings.StringDecoder;

public class AdapterStatus
{
    private final boolean mPresent;
    private final boolean mValid;
    /**
     * Read from the app's config once per instance, before the constructor body runs; it gates
     * both isUsable and getValue.
     */
    private final boolean mEnabled = SettingsUtils.getConfig( SdkInstance.getAppContext() ).isEnabled();
    private final String mValue;

    public AdapterStatus(JSONObject jsonObject, SdkInstance sdk)
    {
        final JSONObject nativeJsonObject = JsonUtils.getJSONObject( jsonObject, StringDecoder.decode("", ""), null );

        if ( nativeJsonObject != null )
        {
            this.mPresent = true;
            this.mValue = JsonUtils.getString( nativeJsonObject, StringDecoder.decode("", ""), "" );

            // When this flag is true, the per-class check below is skipped entirely.
            if ( AdJsonUtils.isEnabled() )
            {
                this.mValid = true;
            }
            else
            {
                // Valid only when the class list is non-empty and every class is available
                boolean checkComplete = false;
                // A missing list defaults to an empty ArrayList, so it is never null. For example,
                // three classes with the second unavailable give false, and the loop stops at the
                // second.
                final List<String> apiClasses = JsonUtils.getList( nativeJsonObject, StringDecoder.decode("", ""), new ArrayList<String>() );

                if ( apiClasses.size() > 0 )
                {
                    checkComplete = true;
                    for ( String apiClass : apiClasses )
                    {
                        if ( !AdJsonUtils.isClassAvailable( apiClass ) )
                        {
                            checkComplete = false;
                            break;
                        }
                    }
                }

                this.mValid = checkComplete;
            }
        }
        else
        {
            this.mPresent = false;
            this.mValue = "";
            // With no nested section, validity depends only on the global flag, not on any class
            // list.
            this.mValid = AdJsonUtils.isEnabled();
        }
    }

    public boolean isPresent()
    {
        return this.mPresent;
    }

    /**
     * Both the parsed validity and the config flag read at construction must hold.
     */
    public boolean isUsable()
    {
        return this.mValid && this.mEnabled;
    }

    public String getValue()
    {
        // When the config flag is off, the parsed value is replaced by a fixed string.
        return this.mEnabled ? this.mValue : StringDecoder.decode("", "");
    }
}
