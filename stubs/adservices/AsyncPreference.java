// Stand-in for adservices.AsyncPreference, the ad SDK's minified delegate of a custom-rendered ad as NamedConfigValue
// hands it the binder calls: the view it was rendered into, and its primary and secondary actions.
package adservices;

import android.view.View;

public interface AsyncPreference {
    void onViewAttached(View view);

    void onPrimaryAction();

    void onSecondaryAction();
}
