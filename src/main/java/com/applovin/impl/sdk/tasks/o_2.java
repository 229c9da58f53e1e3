package com.applovin.impl.sdk.tasks;

public class o_2 {
}
