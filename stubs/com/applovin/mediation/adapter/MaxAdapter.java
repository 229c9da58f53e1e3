// Stand-in for the AppLovin SDK interface com.applovin.mediation.adapter.MaxAdapter (a mediated network's adapter),
// which the first commit does not hold. No adapter ships with this build.
package com.applovin.mediation.adapter;

public interface MaxAdapter {

    String getSdkVersion();

    String getAdapterVersion();
}
