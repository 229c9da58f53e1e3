package app.remote2;

import androidx.fragment.app.v_2;

/** The binder side of a full-screen ad's content callback: hands each event the ad reports on to the app's callback. */
public final class FragmentImpl extends FragmentStub {
    public final v_2 callback;

    public FragmentImpl(v_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onStart() {
        if (this.callback != null) {
            this.callback.t();
        }
    }

    @Override
    public final void onPause() {
        if (this.callback != null) {
            this.callback.k();
        }
    }

    /** A click: the app's callback has no step for it. */
    @Override
    public final void onStop() {
    }

    @Override
    public final void onResult(AdErrorParcel parcel) {
        if (this.callback != null) {
            this.callback.q(parcel.toAdError());
        }
    }

    @Override
    public final void onDone() {
        if (this.callback != null) {
            this.callback.o();
        }
    }
}
