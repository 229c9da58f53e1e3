// Stand-in for the Google Mobile Ads mediation API's ad configuration an adapter's load is given: the context,
// the bid response, the server's parameters, the publisher's extras for the adapter, whether it is a test
// request, the location, the child-directed and under-age tags, the maximum content rating and the watermark.
package app.mediation2;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public abstract class AdapterRequestConfig {
    public final Context context;
    public final String bidResponse;
    public final Bundle serverParameters;
    public final Bundle mediationExtras;
    public final boolean isTesting;
    public final Location location;
    public final int childDirectedTag;
    public final int underAgeTag;
    public final String maxAdContentRating;
    public final String watermark;

    public AdapterRequestConfig(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras,
            boolean isTesting, Location location, int childDirectedTag, int underAgeTag, String maxAdContentRating,
            String watermark) {
        this.context = context;
        this.bidResponse = bidResponse;
        this.serverParameters = serverParameters;
        this.mediationExtras = mediationExtras;
        this.isTesting = isTesting;
        this.location = location;
        this.childDirectedTag = childDirectedTag;
        this.underAgeTag = underAgeTag;
        this.maxAdContentRating = maxAdContentRating;
        this.watermark = watermark;
    }
}
