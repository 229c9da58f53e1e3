package com.applovin.impl.ad;

public class k_2 {
}
