package com.applovin.impl.sdk.d;

public class g_2 {
}
