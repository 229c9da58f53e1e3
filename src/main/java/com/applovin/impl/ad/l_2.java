package com.applovin.impl.ad;

public class l_2 {
}
