// Stand-in for com.facebook.internal.m, a class under the Facebook SDK's minified names; its nested callback type
// hears whether a feature is on.
package com.facebook.internal;

public final class m_2 {
    private m_2() {
    }

    public interface a_2 {
        void e(boolean enabled);
    }
}
