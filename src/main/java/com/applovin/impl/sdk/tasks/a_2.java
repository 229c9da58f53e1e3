package com.applovin.impl.sdk.tasks;

public interface a_2 {
}
