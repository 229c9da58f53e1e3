package app.core2;

import android.os.IBinder;

/** The values that identify an ad session's overlay: its window token, package, process, score, level and tag. */
public abstract class AdSessionSpec {
    public abstract IBinder getBinder();

    public abstract String getName();

    public abstract int getPid();

    public abstract float getScore();

    public abstract int getLevel();

    public abstract String getTag();

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onStop();
}
