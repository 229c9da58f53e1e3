package com.applovin.impl.sdk.tasks;

public class ab_2 {
}
