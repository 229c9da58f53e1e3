package com.applovin.impl.ad;

public class n_2 {
}
