package com.applovin.impl.mediation.debugger.task;

public interface c_2 {
}
