package app.core2;

import android.os.Bundle;

import java.util.HashMap;

import app.wrapper.ObjectWrapper;

/** A native ad's assets: its text assets by name, its star rating, its wrapped view and its extras; read under its lock. */
public class AssetStore {
    public final HashMap<String, String> strings = new HashMap<>();
    public double rating;
    public ObjectWrapper viewWrapper;
    public Bundle extras = new Bundle();

    public final synchronized String getString(String name) {
        return this.strings.get(name);
    }

    public final synchronized ObjectWrapper getViewWrapper() {
        return this.viewWrapper;
    }

    public final synchronized Bundle getExtras() {
        return this.extras;
    }
}
