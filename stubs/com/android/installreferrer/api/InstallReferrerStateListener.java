// Stand-in for the Play Install Referrer library's InstallReferrerStateListener: told how a connection's setup ended.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
