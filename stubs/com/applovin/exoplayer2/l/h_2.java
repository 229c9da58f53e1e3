// Stands in for the consumer type of the ExoPlayer copy that AppLovin bundles (com.applovin.exoplayer2.l.h), not in
// the project: a step handed one value.
package com.applovin.exoplayer2.l;

public interface h_2<T> {
    void accept(T value);
}
