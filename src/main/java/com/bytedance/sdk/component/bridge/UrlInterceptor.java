/*
 * Decides which action a URL gets for a given helper by combining a name blocklist, a host
 * allowlist, an optional filter and the rule cache. shouldIntercept first derives a provisional
 * action from the lists and the filter, then asks the rule cache; a non-null rule result replaces
 * the provisional one. The check methods synchronize on the instance. Listener calls are forwarded
 * to the shared CacheManager taken from WebBridge.defaultManager.
 */
package com.bytedance.sdk.component.bridge;

import android.net.Uri;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.LinkedHashSet;
import java.util.Set;

import stringtable.StringDecoder;

/**
 * 根据白名单、过滤器和规则缓存判断url对应的权限
 */
class UrlInterceptor {

    private MeasurementDatabase.Filter filter;
    private final UrlRuleCache ruleCache;
    /**
     * Read once, when the instance is created; if defaultManager is null at that moment,
     * addListener and removeListener do nothing.
     */
    private final CacheManager manager = WebBridge.defaultManager;
    private final Set<String> allowedHosts;
    private final Set<String> blockedHosts;

    public UrlInterceptor(
            @Nullable UrlRuleCache ruleCache,
            @NonNull Set<String> interceptUrls, @NonNull Set<String> disconnectedUrls) {
        this.ruleCache = ruleCache;

        // The caller's sets are copied into new LinkedHashSets, so later changes to them do not
        // reach this instance; null or empty input becomes an empty set.
        if (interceptUrls == null || interceptUrls.isEmpty()) {
            allowedHosts = new LinkedHashSet<>();
        } else {
            allowedHosts = new LinkedHashSet<>(interceptUrls);
        }

        if (disconnectedUrls == null || disconnectedUrls.isEmpty()) {
            blockedHosts = new LinkedHashSet<>();
        } else {
            blockedHosts = new LinkedHashSet<>(disconnectedUrls);
        }
    }

    @MainThread
    public final synchronized Versioned shouldIntercept(
            boolean withLocal, String url, BaseCookieHelper helper)
            throws UrlRuleCache.RuleException {
        Uri uri = Uri.parse(url);
        final String host = uri.getHost();
        // A URL with no host returns null before any list, filter or rule is consulted.
        if (host == null) {
            return null;
        }
        Versioned matchedAction = null;

        // BLOCK is set when the helper's name is in blockedHosts. The allowlist loop acts only
        // while matchedAction is null, so it cannot overturn this.
        if (blockedHosts.contains(helper.getName())) {
            matchedAction = Versioned.BLOCK;
        }
        // An entry matches when the host equals it exactly or ends with the decoded prefix
        // followed by it. The first match sets ALLOW and ends the loop.
        for (String allowed : allowedHosts) {
            // 如果命中白名单，直接放行
            if (matchedAction == null && (uri.getHost().equals(allowed)
                    || host.endsWith(StringDecoder.decode("", "") + allowed))) {
                matchedAction = Versioned.ALLOW;
                break;
            }
        }

        // The filter is consulted only when no list matched. A URL the filter blocks for this
        // helper returns null at once and skips the rule cache; any other filter match yields
        // ALLOW.
        if (matchedAction == null && filter != null && filter.matches(url)) {
            if (filter.isBlocked(url, helper.getName())) {
                return null;
            }
            matchedAction = Versioned.ALLOW;
        }

        final Versioned actionFromRule;
        // withLocal selects checkCachedRule, which consults the rule cache; otherwise checkRule is
        // used. Either way the rule answer comes after the list and filter steps.
        if (withLocal) {
            actionFromRule = checkCachedRule(url, helper);
        } else {
            actionFromRule = checkRule(url, helper);
        }

        // A null rule answer keeps the list or filter action, which may itself be null. Any
        // non-null rule action, BLOCK included, overrides it.
        if (actionFromRule == null) {
            return matchedAction;
        }

        return actionFromRule;
    }

    public final synchronized Versioned checkRule(@NonNull String url,
           @NonNull BaseCookieHelper helper) {
        return resolve(url, helper, false);
    }

    public void removeListener(CacheManager.Listener listener) {
        if (manager != null) {
            manager.removeListener(listener);
        }
    }

    @MainThread
    public final synchronized Versioned checkCachedRule(@NonNull String url,
             @NonNull BaseCookieHelper helper) throws UrlRuleCache.RuleException {
        return resolve(url, helper, true);
    }

    public void setFilter(@Nullable MeasurementDatabase.Filter filter) {
        this.filter = filter;
    }

    public void addListener(CacheManager.Listener listener) {
        if (manager != null) {
            manager.addListener(listener);
        }
    }

    /**
     * When cached is true and a rule cache exists, the match result decides. A helper name in
     * blockTypes gives null, and it is checked first, so a name in both sets is refused. A name in
     * allowTypes gives ALLOW. Otherwise the result's action is returned only if it ranks at least
     * as high as the helper's permission in Versioned's ordering, else null. Every other case
     * returns null.
     */
    private Versioned resolve(
            @NonNull String url,
            @NonNull BaseCookieHelper monitor, boolean cached) {
        if (cached) {
            if (ruleCache != null) {
                // match() may throw UrlRuleCache.RuleException when no rules have been parsed yet;
                // it is not caught here and reaches the caller.
                final UrlRuleCache.RuleResult result = ruleCache.match(url, allowedHosts);

                if (result.blockTypes.contains(monitor.getName())) {
                    return null;
                }

                if (result.allowTypes.contains(monitor.getName())) {
                    return Versioned.ALLOW;
                }
                if (result.action.compareTo(monitor.getPermission()) < 0) {
                    return null;
                }
                return result.action;
            }
        }
        return null;
    }
}
