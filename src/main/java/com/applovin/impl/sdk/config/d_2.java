package com.applovin.impl.sdk.config;

public class d_2 {
}
