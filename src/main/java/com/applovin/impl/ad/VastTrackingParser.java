package com.applovin.impl.ad;

public class VastTrackingParser {
}
