package com.applovin.impl.mediation.payload;

public interface a_2 {
}
