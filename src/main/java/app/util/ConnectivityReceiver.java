/*
 * Broadcast receiver that sets or clears the owning WebUtils' enabled flag based on the received
 * intent's action.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.text.DaoBuilder;

public final class ConnectivityReceiver extends BroadcastReceiver
{

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Both branches compare against strings from DaoBuilder.LogSql. An action that matches
        // neither, or a null action, leaves the flag unchanged.
        if(DaoBuilder.LogSql("", "").equals(intent.getAction()))
            owner.enabled = true;
        else
        if(DaoBuilder.LogSql("", "").equals(intent.getAction()))
        	owner.enabled = false;
    }

    public final WebUtils owner;

    public ConnectivityReceiver(WebUtils webutils)
    {
        super();
        owner = webutils;
    }
}
