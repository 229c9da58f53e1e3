package com.applovin.impl.mediation.debugger;

public interface a_2 {
}
