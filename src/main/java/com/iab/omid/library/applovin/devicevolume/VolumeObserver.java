package com.iab.omid.library.applovin.devicevolume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

/**
 * This class is used to observe the changes in the volume via a ContentObserver. Triggered changes
 * are notified via the listener.
 */
public final class VolumeObserver extends ContentObserver {

    private final AudioManager audioManager;
    private final Context context;
    private final a_2 normalizer;
    private final c_2 listener;

    private float lastVolume;

    public VolumeObserver(
            Handler handler, Context context, a_2 normalizer, c_2 listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(ic.a_2.a("", ""));
        this.normalizer = normalizer;
        this.listener = listener;
    }

    /**
     * This method reads the current music stream volume and normalizes it.
     */
    private float readVolume() {
        int lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return normalizer.a(lastVolume, maxVolume);
    }

    /**
     * Returns true if the new volume is different from the last notified volume.
     *
     * @param volume new volume
     * @return true if differs from the last volume
     */
    private boolean hasChanged(float volume) {
        return volume != lastVolume;
    }

    /** Notify the volume change through the listener */
    private void notifyListener() {
        listener.a(lastVolume);
    }

    public void register() {
        lastVolume = readVolume();
        notifyListener();
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void unregister() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float newVolume = readVolume();
        if (hasChanged(newVolume)) {
            lastVolume = newVolume;
            notifyListener();
        }
    }
}
