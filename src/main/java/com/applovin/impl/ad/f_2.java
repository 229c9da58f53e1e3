package com.applovin.impl.ad;

public class f_2 {
}
