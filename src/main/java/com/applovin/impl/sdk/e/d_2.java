package com.applovin.impl.sdk.e;

public class d_2 {
}
