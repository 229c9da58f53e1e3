/*
 * Callback that casts each object given to onResult to PlayerListener and passes it the volume
 * fixed at construction.
 */
package app.core2;

public final class FloatSetter implements ResultCallback2 {
    public final float value;

    public FloatSetter(float f) {
        this.value = f;
    }

    @Override
    public final void onResult(Object obj) {
        float f = this.value;
        ((PlayerListener) obj).onVolumeChanged(f);
    }
}
