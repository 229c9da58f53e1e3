package app.core2;

import android.content.Context;

/** A calendar event the ad asks to add: what the insert intent carries; -1 marks a time not given. */
public class CalendarRequest {
    public final Context context;
    public final String title;
    public final String description;
    public final String location;
    public final long beginTime;
    public final long endTime;

    public CalendarRequest(Context context, String title, String description, String location, long beginTime, long endTime) {
        this.context = context;
        this.title = title;
        this.description = description;
        this.location = location;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }
}
