package com.applovin.impl.sdk.measurement;

public class b_2 {
}
