package com.bytedance.sdk.component.cache2;

/**
 * Who the events are logged for, as the host tells the event-log SDK: app key, id, name, channel, secret,
 * the device id, and the names of the tables the events wait in.
 */
public interface AppConfig {

    String getAppKey();

    String getAppId();

    String getAppName();

    String getDeviceId();

    String getChannel();

    String getSecret();

    String getPrimaryTableName();

    String getSecondaryTableName();

    String getTertiaryTableName();
}
