package com.applovin.impl.adview.activity.video;

public interface a_2 {
}
