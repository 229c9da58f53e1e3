package com.applovin.impl.sdk.e;

public class x_2 {
}
