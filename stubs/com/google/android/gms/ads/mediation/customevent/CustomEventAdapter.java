// Stand-in for com.google.android.gms.ads.mediation.customevent.CustomEventAdapter (Google Mobile Ads): the adapter
// that runs a publisher's custom event. No custom event is bundled; its one user only names it in a listener's
// constructor, so it declares nothing.
package com.google.android.gms.ads.mediation.customevent;

public final class CustomEventAdapter {
}
