package com.applovin.impl.mediation.bidding.signal;

public interface InitializationListener {
}
