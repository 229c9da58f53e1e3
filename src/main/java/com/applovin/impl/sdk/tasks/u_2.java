package com.applovin.impl.sdk.tasks;

public class u_2 {
}
