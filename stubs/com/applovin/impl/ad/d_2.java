// Stand-in for the AppLovin SDK's VAST companion ad, com.applovin.impl.ad.d_2 (named com.applovin.impl.b.d_2 at some call
// sites; the VAST model, which the first commit does not hold): b() the resource it shows.
package com.applovin.impl.ad;

public class d_2 {

    private final i_2 resource;

    public d_2(final i_2 resource) {
        this.resource = resource;
    }

    public i_2 b() {
        return resource;
    }
}
