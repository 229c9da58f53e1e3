/*
 * Evaluates one event against the rule condition held in numberValue and records the outcome in
 * the inherited cached fields. updateEventValue uses the first field the event has, in this order:
 * duration, value, label. It compares that field with the condition's number or string matcher and
 * inverts the result when the condition is a complement. An outcome that can't be computed returns
 * false. Otherwise the method caches the result and, for a true match when any of the three option
 * flags is set, a timestamp.
 */
package app.measurement;

import app.expr.DefaultOptions;
import app.expr.LazyConfig;
import app.expr.NumberMatcher;
import app.expr.EventParams;
import app.expr.RuleCondition;
import app.strings.StringDecoder;

import java.math.BigDecimal;

public final class NumericEventValue extends ConditionEvaluator 
{
  public final DefaultOptions numberValue;
  public final UploadBatchBuilder host;

  public NumericEventValue (UploadBatchBuilder host, String name, int id, DefaultOptions numberValue)
  {
    super (name, id);
    this.host = host;
    this.numberValue = numberValue;
  }

  @Override
  public final boolean isNegated ()
  {
    return false;
  }

  @Override
  public final boolean isRequired ()
  {
    return true;
  }

  @Override
  public final int getType ()
  {
    return this.numberValue.getId ();
  }

  public final boolean updateEventValue (final Long timestamp, final Long pre_ts, final EventParams eventData, final boolean validated)
  {
    boolean flag;
    Boolean result;
    double d;
    Boolean bool, cf;

    LazyConfig.init ();
    // Per-name flag from the measurement helper; later it lets pre_ts override the timestamp.
    boolean ponitTime = this.host.manager.measurementHelper.getBooleanFlag (this.name, ConfigRegistry.sessionFlag);
    boolean hasReq = this.numberValue.isFlagOne ();
    boolean hasUnrl = this.numberValue.isFlagTwo ();
    boolean flag5 = this.numberValue.isFlagThree ();
    // True when any of the three option flags is set; with validated it decides the early return.
    boolean flag6 = hasReq || hasUnrl || flag5;
    // Example: validated true and all three flags false logs and returns true without evaluating
    // the event.
    if (validated && !flag6)
    {
      this.host.manager.getLogger().verboseLogger.logWithTwoArgs (StringDecoder.decode ("", ""),
        this.cachedBoolean, this.numberValue.hasId () ? this.numberValue.getId () : null);
      return true;
    }
    final RuleCondition condition = this.numberValue.getRuleCondition ();
    // A complement condition inverts the matcher result through negate.
    flag = condition.isComplement ();
    if (eventData.hasDuration ())
    {
      if (condition.hasNumberMatcher ())
      {
        result = ConditionEvaluator.negate (ConditionEvaluator.evaluateLong (eventData.getDuration (), condition.getNumberMatcher ()), flag);
        bool = result;
      }
      else
      {
        result = null;
        bool = null;
        this.host.manager.getLogger().warnLogger.logWithArg (StringDecoder.decode ("", ""),
          this.host.manager.uploader.formatFieldName(eventData.getName ()));
      }
    }
    else if (eventData.hasValue ())
    {
      if (condition.hasNumberMatcher ())
      {
        d = eventData.getValue ();
        final NumberMatcher numberMatcher = condition.getNumberMatcher ();
        try
        {
          // new BigDecimal(double) throws NumberFormatException for NaN or infinity, which becomes
          // a null result; Math.ulp passes the value's rounding step to the comparison.
          cf = ConditionEvaluator.evaluateNumeric (new BigDecimal (d), numberMatcher, Math.ulp (d));
        }
        catch (NumberFormatException e)
        {
          cf = null;
        }
        result = ConditionEvaluator.negate (cf, flag);
        bool = result;
      }
      else
      {
        result = null;
        bool = null;
        this.host.manager.getLogger().warnLogger.logWithArg (StringDecoder.decode ("", ""),
          this.host.manager.uploader.formatFieldName(eventData.getName ()));
      }
    }
    else if (eventData.hasLabel ())
    {
      if (condition.hasStringMatcher ())
      {
        bool = ConditionEvaluator.negate (ConditionEvaluator.evaluateString (eventData.getLabel (), condition.getStringMatcher (), this.host.manager.getLogger()), flag);
        result = bool;
      }
      else if (condition.hasNumberMatcher ())
      {
        // A label is tested with the number matcher only when isValidName accepts it; otherwise a
        // warning is logged and the result is null.
        if (ProtoParser.isValidName (eventData.getLabel ()))
        {
          bool = ConditionEvaluator.negate (ConditionEvaluator.evaluateNumericString (eventData.getLabel (), condition.getNumberMatcher ()), flag);
          result = bool;
        }
        else
        {
          this.host.manager.getLogger().warnLogger.logWithTwoArgs (StringDecoder.decode ("", ""),
            this.host.manager.uploader.formatFieldName(eventData.getName ()), eventData.getLabel ());
          bool = null;
          result = null;
        }
      }
      else
      {
        result = null;
        bool = null;
        this.host.manager.getLogger().warnLogger.logWithArg (StringDecoder.decode ("", ""),
          this.host.manager.uploader.formatFieldName(eventData.getName ()));
      }
    }
    else
    {
      result = null;
      bool = null;
      this.host.manager.getLogger().warnLogger.logWithArg (StringDecoder.decode ("", ""),
        this.host.manager.uploader.formatFieldName(eventData.getName ()));
    }
    final LogHelper logSink = this.host.manager.getLogger().verboseLogger;
    final Object logValue = bool == null ? StringDecoder.decode ("", "") : bool;
    logSink.logWithArg (StringDecoder.decode ("", ""), logValue);
    // A null outcome returns false and leaves every cached field unchanged.
    if (bool == null)
    {
      return false;
    }
    this.cachedBoolean = Boolean.TRUE;
    // With flag three set, a false match returns here, before the numeric result is cached.
    if (flag5 && !result.booleanValue ())
    {
      return true;
    }
    // When validated and flag one is off, cachedNumeric keeps its earlier value.
    if (validated && !this.numberValue.isFlagOne ())
    {
    }
    else
    {
      this.cachedNumeric = (result);
    }
    if (result.booleanValue () && flag6)
    {
      if (Boolean.valueOf (eventData.hasTimestamp ()).booleanValue ())
      {
        // Timestamp precedence: event timestamp, then the timestamp argument if non-null, then
        // pre_ts when ponitTime and flag one are set, flag two is clear and pre_ts is non-null.
        // Example: 100, 200, 150 with those flags gives 150.
        long l = eventData.getTimestamp ();
        if (timestamp != null)
        {
          l = timestamp;
        }
        if (ponitTime && this.numberValue.isFlagOne () && !this.numberValue.isFlagTwo () && pre_ts != null)
        {
          l = pre_ts;
        }
        // Flag two routes the timestamp to cachedLongValue; otherwise it goes to cachedLong.
        if (this.numberValue.isFlagTwo ())
        {
          this.cachedLongValue = (Long.valueOf (l));
        }
        else
        {
          this.cachedLong = (Long.valueOf (l));
        }
      }
    }
    return true;
  }
}
