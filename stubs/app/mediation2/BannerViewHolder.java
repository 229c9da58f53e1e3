// Stand-in for the Google Mobile Ads mediation API's banner ad (the ad an adapter hands back when its banner has
// loaded): its view.
package app.mediation2;

import android.view.View;

public interface BannerViewHolder {
    View getView();
}
