/*
 * Declares the binder contract through which remote callers read and set user properties, log
 * events, fetch an app instance id, reset or clear stored data and request a serialized event
 * payload. Most methods take a ConditionalUserProperty that names the calling app, and the
 * list-returning methods use raw List types. Every method declares RemoteException, as binder
 * interfaces built on IInterface do.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IMeasurementService extends IInterface {
  List getConditionalUserProperties(String packageName, String eventName, String propertyName) throws RemoteException;

  void setConditionalUserProperty(ConditionalPropertyParcel property, ConditionalUserProperty filter) throws RemoteException;

  List getUserProperties(String packageName, String eventName, boolean includeInternal,
      ConditionalUserProperty filter) throws RemoteException;

  void logEvent(RequestRecord requestRecord, ConditionalUserProperty property) throws RemoteException;

  List getUserPropertiesAs(String appId, String origin, String name,
      boolean includeInternal) throws RemoteException;

  void resetAnalyticsData(ConditionalUserProperty property)
      throws RemoteException;

  List getConditionalUserPropertiesForApp(String appId, String origin, ConditionalUserProperty property) throws RemoteException;


  /**
   * Unlike most methods here, this one takes no ConditionalUserProperty, so no app identity object
   * travels with the call.
   */
  void logEventAtTime(long timestamp, String eventParams, String eventName, String origin) throws RemoteException;

  void onAppForeground(ConditionalUserProperty property) throws RemoteException;

  void enqueueAppTask(ConditionalUserProperty property)
      throws RemoteException;

  void setUserAttribute(UserAttribute attribute, ConditionalUserProperty property) throws RemoteException;

  String getAppInstanceId(ConditionalUserProperty property) throws RemoteException;

  /**
   * Identifies the caller by a bare appId string rather than a ConditionalUserProperty.
   */
  byte[] getEventPayload(RequestRecord requestRecord, String appId) throws RemoteException;

  void clearUserData(ConditionalUserProperty property)
      throws RemoteException;

  void setDefaultEventParameters(Bundle bundle, ConditionalUserProperty property) throws RemoteException;
}
