/*
 * Grabs one still frame from a video off the main thread using AsyncTask. extractFrame starts a
 * FrameTask, doInBackground runs retrieveFrame on a worker thread, and onPostExecute hands the
 * Bitmap to the callback on the main thread. A failure is logged and yields a null Bitmap, so a
 * completed task still calls the callback, which must handle null.
 */
package com.bykv.vk.openvk.component.video.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import com.bykv.vk.openvk.component.video.api.log.VideoLogger;

import java.util.HashMap;

import strings.StringDecoder;

public class FrameExtractor {

    public static void extractFrame(long timeInSeconds, String dataSource, FrameCallback callback) {
        new FrameTask(callback, timeInSeconds).execute(dataSource);
    }

    public interface FrameCallback {
        void onFrame(Bitmap bitmap);
    }

    public static class FrameTask extends AsyncTask<String, Void, Bitmap> {

        private long timeSeconds;
        private FrameCallback callback;

        public FrameTask(FrameCallback callback, long timeSeconds) {
            this.callback = callback;
            this.timeSeconds = timeSeconds;
        }

        @Override
        public Bitmap doInBackground(String... params) {
            return retrieveFrame(params);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            deliverResult(bitmap);
        }

        public Bitmap retrieveFrame(String... params) {
            Bitmap frame = null;
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                // A source with a prefix from StringDecoder goes to the overload that takes a
                // request-header map, passed empty here; any other source goes to the
                // single-argument overload.
                if (params[0].startsWith(StringDecoder.decode("", ""))) {
                    retriever.setDataSource(params[0], new HashMap<String, String>());
                } else {
                    retriever.setDataSource(params[0]);

                }
                // OPTION_CLOSEST asks for the frame nearest the given time, not just the nearest
                // sync frame.
                frame = retriever.getFrameAtTime(timeSeconds * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                retriever.release();

            } catch (Throwable t) {
                // This logs only while VideoLogger is enabled, and frame stays null.
                VideoLogger.error(StringDecoder.decode("", ""), StringDecoder.decode("", ""), t);
            }

            return frame;
        }

        public void deliverResult(Bitmap bitmap) {
            // AsyncTask.onPostExecute does nothing by default. When callback is null, the result
            // is dropped.
            super.onPostExecute(bitmap);
            if (callback != null) {
                callback.onFrame(bitmap);
            }
        }
    }
}
