// Stands in for the mediation API's interscroller ad (not in the project), as PlayerViewStub hands it to the
// ad service: the ad's view, and whether the ad draws its own interscroller effect.
package ui;

import android.view.View;

public interface BaseFragment extends app.mediation2.BannerViewHolder {
    View getView();

    boolean isReady();
}
