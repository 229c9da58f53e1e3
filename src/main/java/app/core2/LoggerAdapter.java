/*
 * Bridges Logger4 to java.util.logging. setTag logs its argument at FINE level through a named JDK
 * logger, with fixed source class and method names.
 */
package app.core2;

import java.util.logging.Level;
import java.util.logging.Logger;

import strings.StringTable;

public final class LoggerAdapter extends Logger4 {
    public final Logger logger;

    public LoggerAdapter(String str) {
        super(6);
        this.logger = Logger.getLogger(str);
    }

    @Override // app.core2.Logger4
    public final void setTag(String str) {
        this.logger.logp(Level.FINE, StringTable.decode("", ""), StringTable.decode("", ""), str);
    }
}
