// Stand-in for the Open Measurement SDK (OMID) class com.iab.omid.library.applovin.walking.a_2 (its view walker's
// obstruction table), which the first commit does not hold.
package com.iab.omid.library.applovin.walking;

import com.iab.omid.library.applovin.internal.e_2;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    /**
     * One friendly obstruction and the ids of the ad sessions that declared it.
     */
    public static class a_3 {

        private final e_2 obstruction;
        private final List<String> sessionIds = new ArrayList<>();

        public a_3(final e_2 obstruction, final String sessionId) {
            this.obstruction = obstruction;
            sessionIds.add(sessionId);
        }

        public e_2 a() {
            return obstruction;
        }

        public List<String> b() {
            return sessionIds;
        }
    }
}
