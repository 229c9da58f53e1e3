// Stand-in for com.google.android.gms.common.api.GoogleApiActivity (Play services base): a bare activity that runs
// a connection failure's resolution (a pending intent) for its result, then closes. Play services is absent here,
// so no failure ever carries a resolution; the activity is kept for the callers that build its intent.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public class GoogleApiActivity extends Activity {
    private static final String EXTRA_RESOLUTION = "resolution";
    private static final String EXTRA_CLIENT_ID = "client_id";
    private static final String EXTRA_NOTIFY = "notify";

    /** The intent that opens this activity to run the resolution. */
    public static Intent a(Context context, PendingIntent resolution, int clientId, boolean notify) {
        Intent intent = new Intent(context, GoogleApiActivity.class);
        intent.putExtra(EXTRA_RESOLUTION, resolution);
        intent.putExtra(EXTRA_CLIENT_ID, clientId);
        intent.putExtra(EXTRA_NOTIFY, notify);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        PendingIntent resolution = getIntent().getParcelableExtra(EXTRA_RESOLUTION);
        if (resolution == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            startIntentSenderForResult(resolution.getIntentSender(), 1, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }
}
