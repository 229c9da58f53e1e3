package com.applovin.impl.sdk.e;

public class t_2 {
}
