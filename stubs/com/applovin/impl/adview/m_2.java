// Stand-in for the AppLovin SDK class com.applovin.impl.adview.m_2, which the first commit does not hold.
package com.applovin.impl.adview;

public class m_2 {
}
