package com.applovin.impl.ad;

public class o_2 {
}
