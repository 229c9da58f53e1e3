package com.applovin.impl.ad;

public class e_2 {
}
