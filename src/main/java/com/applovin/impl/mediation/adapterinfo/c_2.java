package com.applovin.impl.mediation.adapterinfo;

public interface c_2 {
}
