package com.applovin.impl.sdk.tasks;

public class z_2 {
}
