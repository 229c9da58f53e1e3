package com.applovin.impl.mediation.payload;

public class MediationTask {
}
