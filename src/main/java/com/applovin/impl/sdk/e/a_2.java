package com.applovin.impl.sdk.e;

public interface a_2 {
}
