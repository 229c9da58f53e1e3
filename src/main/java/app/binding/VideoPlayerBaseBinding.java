/*
 * Holds the views of a video player screen as typed public fields, each set once from constructor
 * arguments given by position. Two fields are typed as plain View, so a caller must cast them
 * before using any subclass methods.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class VideoPlayerBaseBinding extends ViewDataBinding {
    /**
     * btV and btt are typed as View, so only View methods are available without a cast.
     */
    public final View btV;
    public final View btt;
    public final TextView complete;
    public final AppCompatImageView defaultMusic;
    public final AppCompatImageView more;
    public final AppCompatImageView pic;
    public final ProgressBar progressBar;
    public final AppCompatImageView select;
    public final ConstraintLayout rootLayout;
    public final VideoView videoView;

    /**
     * Seven of the parameters are View or AppCompatImageView subtypes in a row, so a wrong order
     * in a subclass still compiles.
     */
    public VideoPlayerBaseBinding(Object bindingComponent, View bindingRoot, View btV, View btt, TextView complete, AppCompatImageView defaultMusic, AppCompatImageView more, AppCompatImageView pic, ProgressBar progressBar, AppCompatImageView select, ConstraintLayout rootLayout, VideoView videoView) {
        super(bindingComponent, bindingRoot, 0);
        this.btV = btV;
        this.btt = btt;
        this.complete = complete;
        this.defaultMusic = defaultMusic;
        this.more = more;
        this.pic = pic;
        this.progressBar = progressBar;
        this.select = select;
        this.rootLayout = rootLayout;
        this.videoView = videoView;
    }
}
