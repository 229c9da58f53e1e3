package com.applovin.impl.mediation.adapterinfo;

public interface MediatedAdLoadListener {
}
