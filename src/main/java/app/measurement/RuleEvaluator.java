/*
 * Decides whether one event bundle satisfies a single filter rule. It first applies an optional
 * count matcher to a timestamp, then matches each condition against the bundle parameter it names,
 * as a long, double or string. evaluate returns false when the rule has no id, has an id above
 * 256, or cannot reach a verdict. A definite match or non-match returns true and is recorded in
 * fields of the ConditionEvaluator base, so callers read the outcome from that state, not from the
 * return value. When verbose logging is on, the rule is first dumped in readable form.
 */
package app.measurement;

import android.util.Log;

import app.expr.EventBundleData;
import app.expr.EventParam;
import app.expr.LazyConfig;
import app.expr.NumberMatcher;
import app.expr.RuleCondition;
import app.expr.RuleRequest;
import text.StringDecoder;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Iterator;

public final class RuleEvaluator extends ConditionEvaluator {
    /**
     * Supplies the manager used for flags, loggers and name formatting, and the host settings used
     * to format the rule dump.
     */
    public final UploadBatchBuilder context;
    public final RuleRequest rule;

    /**
     * name and kind go to the base; kind is logged, and name keys both the flag lookup and the
     * rejection warning.
     */
    public RuleEvaluator(UploadBatchBuilder apiKey, String name, int kind, RuleRequest ruleRequest) {
        super(name, kind);
        this.context = apiKey;
        this.rule = ruleRequest;
    }

    @Override
    public final int getType() {
        return this.rule.getId();
    }

    @Override
    public final boolean isNegated() {
        // True exactly when the rule carries a count matcher.
        return this.rule.hasCountMatcher();
    }

    @Override
    public final boolean isRequired() {
        return false;
    }

    /**
     * timestamp is what the count matcher tests, unless the rule uses record time.
     * primaryTimestamp and secondaryTimestamp are cached instead of the event's own time only when
     * the passed-timestamps flag is on for this name and the rule has a count matcher. flaggedOnly
     * skips rules that set none of the three flags.
     */
    public final boolean evaluate(Long primaryTimestamp, Long secondaryTimestamp, EventBundleData eventBundleData, long timestamp, EventRecord2 eventRecord2, boolean flaggedOnly) {
        LazyConfig.init();
        // Read per name; it decides whether the caller's timestamps replace the event's own one in
        // the cache.
        boolean usePassedTimestamps = this.context.manager.measurementHelper.getBooleanFlag(this.name, ConfigRegistry.passedTimestampsFlag);
        // For a rule using record time, with a record created at 1000 and timestamp 5000, the
        // count matcher sees 1000.
        long effectiveTimestamp = this.rule.usesRecordTime() ? eventRecord2.createdTimestamp : timestamp;
        // Level 2 is Log.VERBOSE, so the rule dump below is built only when verbose logging is
        // enabled for the tag.
        if (Log.isLoggable(this.context.manager.getLogger().getLogTag(), 2)) {
            LogHelper logHelper = this.context.manager.getLogger().verboseLogger;
            String header = StringDecoder.decode("", "");
            Integer kindValue = this.kind;
            Integer ruleId = this.rule.hasId() ? Integer.valueOf(this.rule.getId()) : null;
            String eventName = this.rule.getEventName();
            logHelper.logWithThreeArgs(header, kindValue, ruleId, this.context.manager.uploader.formatClassName(eventName));
            LogHelper logHelper2 = this.context.manager.getLogger().verboseLogger;
            String header2 = StringDecoder.decode("", "");
            ProtoParser eventUtils = this.context.host.settings;
            EventProcessor.requireInitialized(eventUtils);
            RuleRequest ruleRequest = this.rule;
            String description;
            if (ruleRequest == null) {
                description = StringDecoder.decode("", "");
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode("", ""));
                if (ruleRequest.hasId()) {
                    // Indent depth 0 is used for top-level fields, 1 for the count matcher record
                    // and 2 for each condition's parameters.
                    ProtoParser.appendField(builder, 0, StringDecoder.decode("", ""), ruleRequest.getId());
                }
                ProtoParser.appendField(builder, 0, StringDecoder.decode("", ""), eventUtils.manager.uploader.formatClassName(ruleRequest.getEventName()));
                String flags = ProtoParser.joinFlags(ruleRequest.keepsTimestamp(), ruleRequest.keepsLatest(), ruleRequest.usesRecordTime());
                if (!flags.isEmpty()) {
                    ProtoParser.appendField(builder, 0, StringDecoder.decode("", ""), flags);
                }
                if (ruleRequest.hasCountMatcher()) {
                    ProtoParser.appendRecord(builder, 1, StringDecoder.decode("", ""), ruleRequest.getCountMatcher());
                }
                if (ruleRequest.getConditionCount() > 0) {
                    builder.append(StringDecoder.decode("", ""));
                    Iterator<RuleCondition> it = ruleRequest.getConditions().iterator();
                    while (it.hasNext()) {
                        eventUtils.appendParams(builder, 2, it.next());
                    }
                }
                ProtoParser.appendIndent(builder, 1);
                description = builder.append(StringDecoder.decode("", "")).toString();
            }
            logHelper2.logWithArg(header2, description);
        }
        // Rules without an id, or with one above 256 (e.g. 257), fall through to the final warning
        // and return false.
        if (this.rule.hasId() && this.rule.getId() <= 256) {
            boolean keepsTimestamp = this.rule.keepsTimestamp();
            boolean keepsLatest = this.rule.keepsLatest();
            boolean usesRecordTime = this.rule.usesRecordTime();
            // Besides gating flagged-only mode, this also decides later whether a matched event's
            // timestamp is cached.
            boolean flagged = keepsTimestamp || keepsLatest || usesRecordTime;
            // In flagged-only mode a rule without flags is skipped as already handled
            if (!flaggedOnly || flagged) {
                RuleRequest ruleRequest2 = this.rule;
                String eventName = eventBundleData.getName();
                // stays null when the rule cannot be evaluated
                Boolean hasMatch = null;
                // Each break out of this block leaves hasMatch null (no verdict) or FALSE
                // (definite non-match); only finishing every condition sets TRUE.
                evaluation:
                {
                    // A null result from the count matcher means no verdict; false is a definite
                    // non-match before any parameter is looked at.
                    if (ruleRequest2.hasCountMatcher()) {
                        Boolean countMatch = ConditionEvaluator.evaluateLong(effectiveTimestamp, ruleRequest2.getCountMatcher());
                        if (countMatch == null) {
                            break evaluation;
                        }
                        if (!countMatch.booleanValue()) {
                            hasMatch = Boolean.FALSE;
                            break evaluation;
                        }
                    }
                    // The first pass collects every condition's parameter name, so one empty name
                    // aborts before any parameter is read. Duplicate names collapse in the set.
                    HashSet paramNames = new HashSet();
                    Iterator<RuleCondition> conditions = ruleRequest2.getConditions().iterator();
                    while (conditions.hasNext()) {
                        RuleCondition ruleCondition = conditions.next();
                        if (ruleCondition.getPattern().isEmpty()) {
                            this.context.manager.getLogger().warnLogger.logWithArg(StringDecoder.decode("", ""), this.context.manager.uploader.formatClassName(eventName));
                            break evaluation;
                        }
                        paramNames.add(ruleCondition.getPattern());
                    }
                    // Only parameters whose key some condition names are copied, typed as Long,
                    // Double or String. A named parameter with none of these values aborts with no
                    // verdict.
                    s.g_2 paramValues = new s.a_2<>();
                    Iterator<EventParam> params = eventBundleData.getParamsList().iterator();
                    while (params.hasNext()) {
                        EventParam param = params.next();
                        if (paramNames.contains(param.getKey())) {
                            if (param.hasIntValue()) {
                                paramValues.put(param.getKey(), param.hasIntValue() ? Long.valueOf(param.getIntValue()) : null);
                            } else if (param.hasDoubleValue()) {
                                paramValues.put(param.getKey(), param.hasDoubleValue() ? Double.valueOf(param.getDoubleValue()) : null);
                            } else {
                                if (!param.hasStringValue()) {
                                    this.context.manager.getLogger().warnLogger.logWithTwoArgs(StringDecoder.decode("", ""), this.context.manager.uploader.formatClassName(eventName), this.context.manager.uploader.formatMemberName(param.getKey()));
                                    break evaluation;
                                }
                                paramValues.put(param.getKey(), param.getStringValue());
                            }
                        }
                    }
                    Iterator<RuleCondition> checks = ruleRequest2.getConditions().iterator();
                    while (checks.hasNext()) {
                        RuleCondition condition = checks.next();
                        // A condition fails when its matcher result equals complemented. For
                        // example, a true match on a complemented condition makes the whole rule a
                        // non-match.
                        boolean complemented = condition.hasComplement() && condition.isComplement();
                        String paramName = condition.getPattern();
                        if (paramName.isEmpty()) {
                            this.context.manager.getLogger().warnLogger.logWithArg(StringDecoder.decode("", ""), this.context.manager.uploader.formatClassName(eventName));
                            break evaluation;
                        }
                        // A parameter the bundle lacks yields null here, which the null branch
                        // turns into a definite non-match.
                        Object value = paramValues.getOrDefault(paramName, null);
                        // Integer parameters need a number matcher; without one the rule gets no
                        // verdict.
                        if (value instanceof Long) {
                            if (!condition.hasNumberMatcher()) {
                                this.context.manager.getLogger().warnLogger.logWithTwoArgs(StringDecoder.decode("", ""), this.context.manager.uploader.formatClassName(eventName), this.context.manager.uploader.formatMemberName(paramName));
                                break evaluation;
                            }
                            Boolean longMatch = ConditionEvaluator.evaluateLong(((Long) value).longValue(), condition.getNumberMatcher());
                            if (longMatch == null) {
                                break evaluation;
                            }
                            if (longMatch.booleanValue() == complemented) {
                                hasMatch = Boolean.FALSE;
                                break evaluation;
                            }
                        } else if (value instanceof Double) {
                            if (!condition.hasNumberMatcher()) {
                                this.context.manager.getLogger().warnLogger.logWithTwoArgs(StringDecoder.decode("", ""), this.context.manager.uploader.formatClassName(eventName), this.context.manager.uploader.formatMemberName(paramName));
                                break evaluation;
                            }
                            // The double is converted exactly to BigDecimal, and Math.ulp supplies
                            // the spacing of doubles at that value. For 0.1 that spacing is 2^-56,
                            // about 1.39e-17.
                            double doubleValue = ((Double) value).doubleValue();
                            NumberMatcher numberMatcher = condition.getNumberMatcher();
                            Boolean numericMatch = null;
                            try {
                                numericMatch = ConditionEvaluator.evaluateNumeric(new BigDecimal(doubleValue), numberMatcher, Math.ulp(doubleValue));
                            } catch (NumberFormatException e) {
                                // NaN and infinite values cannot be compared
                            }
                            if (numericMatch == null) {
                                break evaluation;
                            }
                            if (numericMatch.booleanValue() == complemented) {
                                hasMatch = Boolean.FALSE;
                                break evaluation;
                            }
                        } else if (value instanceof String) {
                            // A string matcher is preferred. Otherwise a number matcher is applied
                            // only when ProtoParser.isValidName accepts the text; else there is no
                            // verdict.
                            Boolean stringMatch;
                            if (condition.hasStringMatcher()) {
                                stringMatch = ConditionEvaluator.evaluateString((String) value, condition.getStringMatcher(), this.context.manager.getLogger());
                            } else {
                                if (!condition.hasNumberMatcher()) {
                                    this.context.manager.getLogger().warnLogger.logWithTwoArgs(StringDecoder.decode("", ""), this.context.manager.uploader.formatClassName(eventName), this.context.manager.uploader.formatMemberName(paramName));
                                    break evaluation;
                                }
                                if (!ProtoParser.isValidName((String) value)) {
                                    this.context.manager.getLogger().warnLogger.logWithTwoArgs(StringDecoder.decode("", ""), this.context.manager.uploader.formatClassName(eventName), this.context.manager.uploader.formatMemberName(paramName));
                                    break evaluation;
                                }
                                stringMatch = ConditionEvaluator.evaluateNumericString((String) value, condition.getNumberMatcher());
                            }
                            if (stringMatch == null) {
                                break evaluation;
                            }
                            if (stringMatch.booleanValue() == complemented) {
                                hasMatch = Boolean.FALSE;
                                break evaluation;
                            }
                        } else if (value == null) {
                            this.context.manager.getLogger().verboseLogger.logWithTwoArgs(StringDecoder.decode("", ""), this.context.manager.uploader.formatClassName(eventName), this.context.manager.uploader.formatMemberName(paramName));
                            hasMatch = Boolean.FALSE;
                            break evaluation;
                        } else {
                            this.context.manager.getLogger().warnLogger.logWithTwoArgs(StringDecoder.decode("", ""), this.context.manager.uploader.formatClassName(eventName), this.context.manager.uploader.formatMemberName(paramName));
                            break evaluation;
                        }
                    }
                    // Reached only when every condition passed, or when there are none.
                    hasMatch = Boolean.TRUE;
                }
                // A missing verdict is logged as placeholder text instead of null.
                this.context.manager.getLogger().verboseLogger.logWithArg(StringDecoder.decode("", ""), hasMatch == null ? StringDecoder.decode("", "") : hasMatch);
                // No verdict returns false, the same as a rejected id, and leaves the cached
                // fields untouched.
                if (hasMatch == null) {
                    return false;
                }
                // cachedBoolean becomes TRUE for any verdict, match or not; cachedNumeric is set
                // only on a match.
                this.cachedBoolean = Boolean.TRUE;
                if (hasMatch.booleanValue()) {
                    this.cachedNumeric = this.cachedBoolean;
                    // Timestamps are cached only for flagged rules when the event carries one.
                    // keepsLatest writes cachedLongValue, and other flagged rules write
                    // cachedLong. With passed timestamps on and a count matcher, e.g.
                    // primaryTimestamp 7000 replaces the event's own 5000.
                    if (flagged && eventBundleData.hasTimestamp()) {
                        Long eventTimestamp = eventBundleData.getTimestamp();
                        if (this.rule.keepsLatest()) {
                            this.cachedLongValue = usePassedTimestamps && this.rule.hasCountMatcher() ? primaryTimestamp : eventTimestamp;
                        } else {
                            this.cachedLong = usePassedTimestamps && this.rule.hasCountMatcher() ? secondaryTimestamp : eventTimestamp;
                        }
                    }
                }
                return true;
            }
            // A rule skipped in flagged-only mode is logged and reported as handled with true,
            // without touching the cached fields.
            this.context.manager.getLogger().verboseLogger.logWithTwoArgs(StringDecoder.decode("", ""), this.kind, this.rule.hasId() ? Integer.valueOf(this.rule.getId()) : null);
            return true;
        }
        this.context.manager.getLogger().warnLogger.logWithTwoArgs(StringDecoder.decode("", ""), Logger2.wrapKey(this.name), String.valueOf(this.rule.hasId() ? Integer.valueOf(this.rule.getId()) : null));
        return false;
    }
}
