package com.applovin.impl.mediation.payload;

public interface c_2 {
}
