package com.applovin.impl.mediation.d;

public interface c_2 {
}
