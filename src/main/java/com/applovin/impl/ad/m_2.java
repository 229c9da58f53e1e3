package com.applovin.impl.ad;

public class m_2 {
}
