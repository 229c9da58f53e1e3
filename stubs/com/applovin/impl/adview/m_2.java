// Stand-in for the AppLovin SDK's close button under its obfuscated name com.applovin.impl.adview.m_2, which the first
// commit does not hold: a view the presenters show after the close delay and lay over the ad.
package com.applovin.impl.adview;

import android.content.Context;
import android.view.View;

public class m_2 extends View {

    public m_2(final Context context) {
        super(context);
    }
}
