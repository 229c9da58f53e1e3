package com.applovin.impl.mediation.d;

public interface a_2 {
}
