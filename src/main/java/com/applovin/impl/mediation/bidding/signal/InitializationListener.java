package com.applovin.impl.mediation.bidding.signal;

/** Told whether the bidding adapter got its signal set up, with the reason when it did not. */
public interface InitializationListener {

    void onInitialized(boolean success, String errorMessage);
}
