package com.applovin.impl.ad;

public interface a_2 {
}
