// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (Google Mobile Ads): callers only test for it and use
// its class name as the key of its extras bundle. The ad service is absent: nothing creates one.
package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

public class AdMobAdapter extends AbstractAdViewAdapter {
}
