// Stand-in for com.google.ads.mediation.AbstractAdViewAdapter (Google Mobile Ads): the base of the network's own
// mediation adapter. The ad service is absent here: no adapter of this kind is ever loaded, so it has no members.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
