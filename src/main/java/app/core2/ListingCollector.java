/*
 * Gathers a flat list of strings. First come the values read from the SDK config store for each
 * SettingStore in the remote list, then a fixed set of flag entries. Config values are kept only
 * when non-empty. Each flag entry goes through RollingHashUtil.addIfNotEmpty before being appended
 * after all config values.
 */
package app.core2;

import android.text.TextUtils;

import app.remote2.AdSdk;
import app.text.StringTable;

import java.util.ArrayList;
import java.util.List;

public final class ListingCollector {
    public final ArrayList grid = new ArrayList();
    public final ArrayList remote = new ArrayList();
    public final ArrayList uuids = new ArrayList();

    /**
     * Builds a new list on each call. The order is config values in remote-list order, then flag
     * entries in the fixed sequence below, which does not follow the numbers in their names.
     */
    public final List collect() {
        ArrayList values = new ArrayList();
        for (SettingStore setting : (ArrayList<SettingStore>) remote) {
            // The lookup result is cast to String, so each SettingStore in remote must map to a
            // string-valued setting; TextUtils.isEmpty drops both null and empty results.
            String valueForSetting = (String) AdSdk.registry.configStore.get(setting);
            if(!TextUtils.isEmpty(valueForSetting)) {
                values.add(valueForSetting);
            }
        }
        ArrayList flagValues = new ArrayList();
        // The first entry is built inline from a string and an empty default instead of coming
        // from FlagDefaults; addIfNotEmpty decides whether it is kept.
        RollingHashUtil.addIfNotEmpty(flagValues, FlagValue.ofString(StringTable.decode("", ""), ""));
        RollingHashUtil.addIfNotEmpty(flagValues, FlagDefaults.LISTED_FLAG_1);
        RollingHashUtil.addIfNotEmpty(flagValues, FlagDefaults.LISTED_FLAG_2);
        RollingHashUtil.addIfNotEmpty(flagValues, FlagDefaults.LISTED_FLAG_3);
        RollingHashUtil.addIfNotEmpty(flagValues, FlagDefaults.LISTED_FLAG_4);
        RollingHashUtil.addIfNotEmpty(flagValues, FlagDefaults.LISTED_FLAG_5);
        RollingHashUtil.addIfNotEmpty(flagValues, FlagDefaults.LISTED_FLAG_21);
        RollingHashUtil.addIfNotEmpty(flagValues, FlagDefaults.LISTED_FLAG_6);
        RollingHashUtil.addIfNotEmpty(flagValues, FlagDefaults.LISTED_FLAG_13);
        RollingHashUtil.addIfNotEmpty(flagValues, FlagDefaults.LISTED_FLAG_14);
        RollingHashUtil.addIfNotEmpty(flagValues, FlagDefaults.LISTED_FLAG_15);
        RollingHashUtil.addIfNotEmpty(flagValues, FlagDefaults.LISTED_FLAG_16);
        RollingHashUtil.addIfNotEmpty(flagValues, FlagDefaults.LISTED_FLAG_17);
        RollingHashUtil.addIfNotEmpty(flagValues, FlagDefaults.LISTED_FLAG_18);
        RollingHashUtil.addIfNotEmpty(flagValues, FlagDefaults.LISTED_FLAG_19);
        RollingHashUtil.addIfNotEmpty(flagValues, FlagDefaults.LISTED_FLAG_20);
        RollingHashUtil.addIfNotEmpty(flagValues, FlagDefaults.LISTED_FLAG_7);
        RollingHashUtil.addIfNotEmpty(flagValues, FlagDefaults.LISTED_FLAG_8);
        RollingHashUtil.addIfNotEmpty(flagValues, FlagDefaults.LISTED_FLAG_9);
        RollingHashUtil.addIfNotEmpty(flagValues, FlagDefaults.LISTED_FLAG_10);
        RollingHashUtil.addIfNotEmpty(flagValues, FlagDefaults.LISTED_FLAG_11);
        RollingHashUtil.addIfNotEmpty(flagValues, FlagDefaults.LISTED_FLAG_12);
        // Flag entries are collected separately and appended in one step, so they always follow
        // the config values.
        values.addAll(flagValues);
        return values;
    }
}
