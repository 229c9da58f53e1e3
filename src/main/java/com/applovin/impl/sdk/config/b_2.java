package com.applovin.impl.sdk.config;

public class b_2 {
}
