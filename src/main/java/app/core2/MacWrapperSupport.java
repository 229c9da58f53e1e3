package app.core2;

import java.util.logging.Logger;

/** What the keyset's MAC shares: the byte a legacy-prefixed key's data ends with, and the log of failed tags. */
public class MacWrapperSupport {
    public static final byte[] SUFFIX = {0};
    public static final Logger LOGGER = Logger.getLogger(MacWrapperSupport.class.getName());
}
