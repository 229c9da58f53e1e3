package com.applovin.impl.adview.activity.video;

public class e_2 {
}
