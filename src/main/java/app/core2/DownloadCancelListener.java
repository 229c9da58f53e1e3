package app.core2;

import android.content.DialogInterface;

/** The "no" button of ImageDownloadAction's dialog: the page hears that the user declined the download. */
public final class DownloadCancelListener implements DialogInterface.OnClickListener {
    public final ImageDownloadAction owner;

    public DownloadCancelListener(ImageDownloadAction owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.fail("User canceled the download.");
    }
}
