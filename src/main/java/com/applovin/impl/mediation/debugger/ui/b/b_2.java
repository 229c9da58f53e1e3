package com.applovin.impl.mediation.debugger.ui.b;

public class b_2 {
}
