/*
 * Callback interface through which a loader reports its events: codes and counts, status
 * snapshots, I/O errors, the end of loading, requests and responses, timed entries, progress,
 * paired values, records and items. None of its methods has a default, so implementers must supply
 * each one.
 */
package app.core2;

import java.io.IOException;

public interface LoadListener
{
    void onCode(int code);
    void onCount(int  count);
    void onStatus(StatsSnapshot mediaParserOutputReader);
    void onIoError(IOException e);
    void onEnd();
    void onTransfer(MatchSpec mediaFormat, SparseActionMap mediaFormat2);
    void onRequest(MediaFormat2 mediaFormat);
    void onTimed(Owner2 descriptiveInfo , int modeCount, long timeUs);
    void onProgress(int arg1);
    void onResponseReceived(MediaFormat2 mediaFormat);
    void onPair( Owner2 descriptiveInfo , LongConsumer mediaFormat);
    void onRecord(RecordData mp4FrameInfo);
    void onItem(ItemRecord frameInfo);
}
