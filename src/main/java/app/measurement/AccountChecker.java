/*
 * Keeps the device's time-zone offset and country code, and a cached answer, good for one day, to
 * whether the device has a matching account. shouldSkip fills the two locale fields, and their
 * getters read them only after requireDone passes. checkAccount, getLastCheckTime and reset must
 * pass the worker-thread check and share hasAccount and lastCheckTime. checkAccount returns a
 * cached answer while it is less than a day old; otherwise it runs the permission check and the
 * account queries and caches the outcome with the current time.
 */
package app.measurement;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;

import app.common.StringDecoder;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class AccountChecker extends TrackedTask {
    /**
     * Minutes east of UTC, daylight saving included: at UTC+5:30 the offsets add up to 19800000
     * ms, which becomes 330. TimeUnit truncates toward zero.
     */
    public long offsetMinutes;
    public String countryCode;
    public AccountManager accountManager;
    /**
     * Null means no cached answer, and the next checkAccount call queries again.
     */
    public Boolean hasAccount;
    public long lastCheckTime;

    public AccountChecker(MeasurementManager owner) {
        super(owner);
    }

    @Override
    public final boolean shouldSkip() {
        Calendar cal = Calendar.getInstance();
        this.offsetMinutes = TimeUnit.MINUTES.convert(cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        String lang = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
        // Joins a value computed from the lowercased language with the lowercased country.
        // Lowercasing with Locale.ENGLISH keeps device locales such as Turkish from changing the
        // case mapping.
        this.countryCode = text.StringAssembler.assemble("", "", android.support.v4.media.session.c_2.c(lang), country);
        // Always returns false, after both fields have been filled.
        return false;
    }

    public final long getLastCheckTime() {
        checkOnWorkerThread();
        return this.lastCheckTime;
    }

    public final boolean checkAccount() {
        checkOnWorkerThread();
        long now = System.currentTimeMillis();
        // The cached answer is dropped after one day.
        if (now - this.lastCheckTime > 86400000L) {
            // After reset, lastCheckTime is 0, so any real clock value is more than a day past it
            // and the cache is cleared.
            this.hasAccount = null;
        }
        Boolean state = this.hasAccount;
        if (state != null) {
            return state;
        }
        // checkSelfPermission returns 0 when the permission is granted. Without it no query runs,
        // and false is cached for a day like any other result.
        if (ContextCompat.checkSelfPermission(context.context, StringDecoder.decode("", "")) != 0) {
            context.getLogger().infoLogger.log(StringDecoder.decode("", ""));
            this.lastCheckTime = now;
            this.hasAccount = Boolean.FALSE;
            return false;
        }
        if (this.accountManager == null) {
            this.accountManager = AccountManager.get(context.context);
        }
        try {
            // getResult() blocks until the account query completes. A non-empty first result ends
            // the method with true.
            Account[] accounts = accountManager.getAccountsByTypeAndFeatures(StringDecoder.decode("", ""), new String[]{StringDecoder.decode("", "")}, null, null).getResult();
            if (accounts != null && accounts.length > 0) {
                this.hasAccount = Boolean.TRUE;
                this.lastCheckTime = now;
                return true;
            }
            // Runs only when the first query found nothing; a non-empty result here also counts as
            // an account.
            Account[] fallbackAccounts = accountManager.getAccountsByTypeAndFeatures(StringDecoder.decode("", ""), new String[]{StringDecoder.decode("", "")}, null, null).getResult();
            if (fallbackAccounts != null && fallbackAccounts.length > 0) {
                this.hasAccount = Boolean.TRUE;
                this.lastCheckTime = now;
                return true;
            }
        } catch (AuthenticatorException | IOException | OperationCanceledException e) {
            context.getLogger().errorLoggerThrottled.log(StringDecoder.decode("", ""), e);
        }
        this.lastCheckTime = now;
        boolean result = false;
        this.hasAccount = Boolean.valueOf(result);
        return result;
    }

    public final long getOffsetMinutes() {
        requireDone();
        return this.offsetMinutes;
    }

    public final String getCountryCode() {
        requireDone();
        return this.countryCode;
    }

    /**
     * Makes the next checkAccount call query again, whatever the cached answer was.
     */
    public final void reset() {
        checkOnWorkerThread();
        this.hasAccount = null;
        this.lastCheckTime = 0L;
    }
}
