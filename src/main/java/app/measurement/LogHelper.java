/*
 * Binds a logger to a fixed level and two flags, so callers pass only a message and up to three
 * arguments. Every method forwards to Logger2.log and fills unused argument slots with null. The
 * log overloads are aliases for the named methods.
 */
package app.measurement;

public final class LogHelper {
   public final Logger2 logger;
   public final int level;
   public final boolean debuggable;
   public final boolean sampled;

   /**
    * level, debuggable and sampled are fixed for each instance. Logger2 exposes instances such as
    * warnLogger, errorLogger and verboseLogger.
    */
   public LogHelper(Logger2 logger, int level, boolean debuggable, boolean sampled) {
      this.logger = logger;
      this.level = level;
      this.debuggable = debuggable;
      this.sampled = sampled;
   }

   public final void logMessage(String message) {
      this.logger.log(this.level, this.debuggable, this.sampled, message, (Object)null, (Object)null, (Object)null);
   }

   public final void logWithArg(String message, Object arg) {
      this.logger.log(this.level, this.debuggable, this.sampled, message, arg, (Object)null, (Object)null);
   }

   public final void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
      this.logger.log(this.level, this.debuggable, this.sampled, message, arg1, arg2, arg3);
   }

   public final void logWithTwoArgs(String message, Object arg1, Object arg2) {
      this.logger.log(this.level, this.debuggable, this.sampled, message, arg1, arg2, (Object)null);
   }

   public final void log(String message) {
      logMessage(message);
   }

   public final void log(String message, Object arg) {
      logWithArg(message, arg);
   }

   public final void log(String message, Object arg1, Object arg2) {
      logWithTwoArgs(message, arg1, arg2);
   }

   public final void log(String message, Object arg1, Object arg2, Object arg3) {
      logWithThreeArgs(message, arg1, arg2, arg3);
   }
}
