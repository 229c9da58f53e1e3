/*
 * Activates the Open Measurement library for the SDK, loads its JavaScript from a bundled raw
 * resource, and hands that script and a Partner to the measurement sessions. activateOmSdk must
 * run first: it is the only place omScript is set, and injectScript and getOmScript depend on it.
 * Activation and loading happen in one runnable posted to the UI thread, so the script is set some
 * time after the call returns.
 */
package com.applovin.impl.sdk.measurement;

import android.content.Context;
import android.util.Log;

import com.applovin.impl.sdk.config.b_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.v_2;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.R;
import com.iab.omid.library.applovin.Omid;
import com.iab.omid.library.applovin.ScriptInjector;
import com.iab.omid.library.applovin.adsession.Partner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import ic.StringDecoder;

public class OmSdkManager
{
    private final Context context;
    private final n_2 sdk;

    /**
     * Null until activateOmSdk finishes reading the resource; a read that fails part way leaves it
     * unchanged.
     */
    private String omScript;

    public OmSdkManager(final n_2 sdk)
    {
        this.sdk = sdk;
        context = n_2.x();
    }

    /**
     * Inserts the loaded measurement script into the given HTML markup.
     */
    public String injectScript(final String html)
    {
        try
        {
            return ScriptInjector.injectScriptContentIntoHtml(omScript, html);
        }
        catch ( Throwable th )
        {
            sdk.J();
            if ( v_2.a() )
            {
                sdk.J().b(StringDecoder.decode("", ""), StringDecoder.decode("", ""), th);
            }

            // On any failure the markup is returned unchanged, so callers always get usable HTML,
            // just without the script.
            return html;
        }
    }

    public void activateOmSdk()
    {
        // Nothing is activated or loaded unless this setting is true, in which case omScript stays
        // null.
        boolean shouldActivateSdk = sdk.a( b_2.aE ).booleanValue();
        if ( shouldActivateSdk )
        {
            sdk.J();
            if ( v_2.a() )
            {
                sdk.J().b(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getOmidVersion() + StringDecoder.decode("", ""));
            }

            AppLovinSdkUtils.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    // Timed so that the log line can report how many milliseconds Omid.activate
                    // took.
                    final long startTimeMs = System.currentTimeMillis();
                    Omid.activate(context);
                    sdk.J();
                    if (v_2.a())
                    {
                        sdk.J().b(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (isOmidActive() ? StringDecoder.decode("", "") : StringDecoder.decode("", "")) + StringDecoder.decode("", "") + (System.currentTimeMillis() - startTimeMs) + StringDecoder.decode("", ""));
                    }

                    BufferedReader bufferedDataStream;
                    try
                    {
                        InputStream inputStream = context.getResources().openRawResource(R.raw.omsdk_v_1_0);
                        bufferedDataStream = new BufferedReader(new InputStreamReader(inputStream));
                    }
                    catch (Throwable th)
                    {
                        sdk.J();
                        if (v_2.a())
                        {
                            sdk.J().b(StringDecoder.decode("", ""), StringDecoder.decode("", ""), th);
                        }

                        // If the resource cannot be opened, activation has already happened but no
                        // script is loaded.
                        return;
                    }

                    try
                    {
                        StringBuilder dataString = new StringBuilder();

                        String line;
                        // readLine drops line terminators and nothing is appended in their place,
                        // so a resource with lines "a" and "b" becomes the script "ab".
                        while ((line = bufferedDataStream.readLine()) != null)
                        {
                            dataString.append(line);
                        }

                        // Assigned only after the whole resource has been read, so a failed read
                        // never leaves a partial script.
                        omScript = dataString.toString();
                    }
                    catch (Throwable th)
                    {
                        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), th);
                    }
                    finally
                    {
                        // The reader is closed on both success and failure; a close error is only
                        // logged.
                        try
                        {
                            bufferedDataStream.close();
                        }
                        catch (IOException e)
                        {
                            Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
                        }
                    }
                }
            });
        }
    }

    public boolean isOmidActive()
    {
        return Omid.isActive();
    }

    public String getOmidVersion()
    {
        return Omid.getVersion();
    }

    public Partner createPartner()
    {
        // The partner name comes from the SDK setting b_2.aF and its version is the AppLovin SDK
        // version string.
        return Partner.createPartner(sdk.a( b_2.aF ), AppLovinSdk.VERSION);
    }

    public String getOmScript()
    {
        return omScript;
    }
}
