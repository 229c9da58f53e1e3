package com.applovin.impl.sdk.tasks;

public class p_2 {
}
