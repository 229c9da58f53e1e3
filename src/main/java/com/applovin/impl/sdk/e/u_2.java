package com.applovin.impl.sdk.e;

public class u_2 {
}
