/*
 * Mutable collector of ad-request settings that RequestConfig reads in its constructor.
 * Collections and bundles start empty, gender and tagForUnderAge start at -1, and the timeout
 * starts at 60000.
 */
package app.remote2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

public final class RequestBuilder {
    public Date birthDate;
    public String keyword;
    public boolean locationEnabled;
    public final HashSet keywords = new HashSet();
    public final Bundle extras = new Bundle();
    public final HashMap mediationExtras = new HashMap();
    public final HashSet testDeviceIds = new HashSet();
    public final Bundle pluginExtras = new Bundle();
    public final HashSet neighboringContentUrls = new HashSet();
    public final ArrayList categoryExclusions = new ArrayList();
    public int gender = -1;
    public int tagForUnderAge = -1;
    /**
     * Stays 60000 unless it is changed before a RequestConfig is built from this builder.
     */
    public int requestTimeoutMs = 60000;
}
