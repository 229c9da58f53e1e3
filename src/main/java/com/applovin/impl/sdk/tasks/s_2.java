package com.applovin.impl.sdk.tasks;

public class s_2 {
}
