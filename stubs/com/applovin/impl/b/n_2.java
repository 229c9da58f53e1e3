// Stand-in for the AppLovin SDK's VAST video creative under its obfuscated name com.applovin.impl.b.n_2 (the VAST model,
// which the first commit does not hold): a() the media file it plays.
package com.applovin.impl.b;

public class n_2 {

    private final o_2 mediaFile;

    public n_2(final o_2 mediaFile) {
        this.mediaFile = mediaFile;
    }

    public o_2 a() {
        return mediaFile;
    }
}
