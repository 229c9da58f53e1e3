package com.applovin.impl.sdk.events;

public class RequestStats {
}
