package com.applovin.impl.sdk.measurement;

public class d_2 {
}
