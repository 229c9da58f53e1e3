/*
 * Connects to a remote service on its own handler thread and fetches a single response into a
 * blocking queue. The constructor starts the thread, records the start time and begins connecting.
 * Once connected, the client sends a VersionParcel as transaction 3 and queues the ByteArrayParcel
 * that comes back. If the connection is suspended or fails, an empty ByteArrayParcel is queued
 * instead. Every reported outcome carries an event code and the milliseconds elapsed since
 * construction, and a consumer takes the result from resultQueue.
 */
package app.core2;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.HandlerThread;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;

import app.base.ServiceClient;
import app.common.ApiStatus;
import app.text.MessageBuilder;

public final class RemoteClient
    implements ServiceClient.ConnectionCallbacks, ServiceClient.OnConnectionFailedListener {
  public final String packageId;
  public final int clientVersion;

  public final String clientKey;
  public final AnalyticsLogger callback;

  public final HandlerThread workerThread;

  public final RemoteServiceClient client;

  public final LinkedBlockingQueue resultQueue;
  public final long startTime;


  @Override
  public final void onConnected() {
    RemoteProxy4 service = null;
    try {
      service = client.getService();
    } catch (IllegalStateException | DeadObjectException e) {
      // Service not available; nothing is sent.
    }
    if (service != null) {
      try {
        VersionParcel request = new VersionParcel(clientVersion, packageId, clientKey);
        Parcel data = service.obtainRequestParcel();
        ParcelUtils.writeTypedObject(data, request);
        // Transaction 3 carries the version request. The reply is decoded with the ByteArrayParcel
        // creator and recycled once it has been read.
        Parcel reply = service.transactForReply(3, data);
        ByteArrayParcel response =
            (ByteArrayParcel) ParcelUtils.createTypedObject(reply, ByteArrayParcel.CREATOR);
        reply.recycle();
        // Success is reported as 5011 before the response is queued. Any throwable in this block
        // is reported as 2010 instead.
        reportTiming(5011, startTime, null);
        resultQueue.put(response);
      } catch (Throwable t) {
        reportTiming(2010, startTime, new Exception(t));
      } finally {
        disconnectClient();
        workerThread.quit();
      }
    }
  }

  public final void disconnectClient() {
    // Only a client that is connected or connecting is reset; in any other state this does
    // nothing.
    if (client != null && (client.isConnected() || client.isConnecting())) {
      client.resetState();
    }
  }

  @Override
  public final void onConnectionSuspended(int cause) {
    try {
      reportTiming(4011, startTime, null);
      // Suspension is reported as 4011, and an empty parcel is queued so a consumer waiting on the
      // queue still receives an item.
      resultQueue.put(new ByteArrayParcel());
    } catch (InterruptedException e) {
    }
  }

  @Override
  public final void onConnectionFailed(ApiStatus result) {
    try {
      reportTiming(4012, startTime, null);
      // Connection failure is reported as 4012, and an empty parcel is queued here as well.
      resultQueue.put(new ByteArrayParcel());
    } catch (InterruptedException e) {
    }
  }

  public final void reportTiming(int eventCode, long startTime, Exception e) {
    // Callers pass the startTime field, so elapsed time is measured from construction.
    callback.logException(eventCode, System.currentTimeMillis() - startTime, e);
  }

  public RemoteClient(
      Context context,
      int version,
      String package_id,
      String key,
      AnalyticsLogger callback) {
    this.packageId = package_id;
    this.clientVersion = version;
    this.clientKey = key;
    this.callback = callback;
    // The worker thread must be running before its looper is handed to the client, because
    // getLooper returns null for a thread that is not alive.
    workerThread = new HandlerThread(MessageBuilder.build("", ""));
    workerThread.start();
    startTime = System.currentTimeMillis();
    client =
        new RemoteServiceClient(context,
            workerThread.getLooper(), this, this, 19621000);
    // The queue is assigned before checkAvailabilityAndConnect starts the connection.
    resultQueue = new LinkedBlockingQueue<>();
    client.checkAvailabilityAndConnect();
  }
}
