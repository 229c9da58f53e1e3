package com.applovin.impl.mediation.adapterinfo;

public class BidTokenUtils {
}
