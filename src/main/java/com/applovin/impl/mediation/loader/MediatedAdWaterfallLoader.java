package com.applovin.impl.mediation.loader;

public class MediatedAdWaterfallLoader {
}
