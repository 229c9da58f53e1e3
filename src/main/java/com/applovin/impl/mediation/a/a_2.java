package com.applovin.impl.mediation.a;

public interface a_2 {
}
