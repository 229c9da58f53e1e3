package com.applovin.impl.sdk.e;

public class b_2 {
}
