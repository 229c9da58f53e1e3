package com.applovin.impl.mediation.a;

public interface c_2 {
}
