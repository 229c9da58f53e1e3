package app.remote2;

// AdClickListener: told when the ad is clicked.
public interface AdClickListener {
    void onAdClicked();
}
