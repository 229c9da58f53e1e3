package com.applovin.impl.sdk.e;

public class z_2 {
}
