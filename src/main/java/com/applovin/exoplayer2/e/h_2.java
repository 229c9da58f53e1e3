package com.applovin.exoplayer2.e;

/** A media extractor, as an extractor factory makes it; nothing calls into one here. */
public interface h_2 {
}
