/*
 * Reads the main MessageQueue's pending messages through reflection and turns them into JSON.
 * getMainQueue caches the main looper's queue. getFirstMessage and getNextMessage resolve their
 * reflected fields on first use and return null on any failure. collectMessages walks the chain
 * from the head while holding the queue's monitor, up to maxCount entries numbered from 1, with
 * times relative to a caller-supplied base.
 */
package com.ralnevan.insight.anr;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import com.ralnevan.insight.Logger2;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageQueueHelper {
    private static Field field_messages;
    private static Field field_next;
    private static MessageQueue mainQueue;

    /**
     * If the field lookup fails, the cache stays null and the next call tries again;
     * getFirstMessage follows the same pattern.
     */
    public static Message getNextMessage(Message message) {
        if (field_next == null) {
            try {
                Class<?> messageClass = Class.forName(StringTable.StringDecoder.decode("", ""));
                field_next = messageClass.getDeclaredField(StringTable.StringDecoder.decode("", ""));
                field_next.setAccessible(true);
                return (Message) field_next.get(message);
            } catch (Exception avoid) {
                return null;
            }
        }
        try {
            return (Message) field_next.get(message);
        } catch (Exception e) {
            return null;
        }
    }

    public static Message getFirstMessage(MessageQueue queue) {
        if (field_messages == null) {
            try {
                Class<?> messageQueueClass = Class.forName(StringTable.StringDecoder.decode("", ""));
                field_messages = messageQueueClass.getDeclaredField(StringTable.StringDecoder.decode("", ""));
                field_messages.setAccessible(true);
                return (Message) field_messages.get(queue);
            } catch (Exception avoid) {
                return null;
            }
        }
        try {
            return (Message) field_messages.get(queue);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * On the main thread the queue comes from Looper.myQueue, elsewhere from getQueue; it is
     * cached after the first non-null result.
     */
    public static MessageQueue getMainQueue() {
        if (mainQueue == null && Looper.getMainLooper() != null) {
            Looper looper = Looper.getMainLooper();
            mainQueue = looper == Looper.myLooper() ? Looper.myQueue() : looper.getQueue();
        }
        return mainQueue;
    }

    public static JSONArray collectMessages(int maxCount, long mainThreadStartAt) {
        JSONArray jArray = new JSONArray();
        int count = 0;
        MessageQueue queue = getMainQueue();
        if (queue == null) {
            return jArray;
        }
        try {
            // Android's MessageQueue guards its list with its own monitor, so holding it keeps the
            // chain stable during the walk.
            synchronized (queue) {
                Message next = getFirstMessage(queue);
                if (next == null) {
                    return jArray;
                }
                // E.g. maxCount 10 with 3 queued messages yields entries numbered 1 to 3.
                while (next != null && count < maxCount) {
                    count++;
                    JSONObject object = messageToJson(next, mainThreadStartAt);
                    try {
                        object.put(StringTable.StringDecoder.decode("", ""), count);
                    } catch (JSONException ignored) {
                    }
                    jArray.put(object);
                    next = getNextMessage(next);
                }
            }
        } catch (Throwable throwable) {
            // Any throwable is reported, and the entries gathered so far are still returned.
            Logger2.getInstance().report(
                    StringTable.StringDecoder.decode("", ""), throwable);
        }
        return jArray;
    }

    private static JSONObject messageToJson(Message message, long mainThreadStartAt) {
        JSONObject object = new JSONObject();
        if (message == null) {
            return object;
        }
        try {
            // Relative time: when 5000 with base 4200 gives 800.
            object.put(StringTable.StringDecoder.decode("", ""), message.getWhen() - mainThreadStartAt);
            if (message.getCallback() != null) {
                object.put(StringTable.StringDecoder.decode("", ""), String.valueOf(message.getCallback()));
            }
            object.put(StringTable.StringDecoder.decode("", ""), message.what);
            if (message.getTarget() != null) {
                object.put(StringTable.StringDecoder.decode("", ""), String.valueOf(message.getTarget()));
            } else {
                object.put(StringTable.StringDecoder.decode("", ""), message.arg1);
            }
            object.put(StringTable.StringDecoder.decode("", ""), message.arg1);
            object.put(StringTable.StringDecoder.decode("", ""), message.arg2);
            if (message.obj != null) {
                object.put(StringTable.StringDecoder.decode("", ""), message.obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
