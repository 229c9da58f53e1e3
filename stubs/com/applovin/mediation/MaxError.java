// Stand-in for the AppLovin MAX interface com.applovin.mediation.MaxError, which the first commit does not hold: why an
// ad failed, as a code and a message.
package com.applovin.mediation;

public interface MaxError {

    int getCode();

    String getMessage();
}
