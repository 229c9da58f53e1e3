/*
 * Turns a dialog button click into a calendar insert: it builds an intent on the calendar
 * provider's events URI, copies the held CalendarRequest's title, description, location and any
 * known times into extras keyed by string-table values, and launches it with
 * WebUtils.startActivitySafely using the request's context. Which dialog or button was clicked
 * plays no part.
 */
package app.core2;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;

import java.util.Objects;

import app.util.WebUtils;
import ads.webview.AppGlobals;

public final class CalendarInsertListener implements DialogInterface.OnClickListener {

    public final CalendarRequest event;

    public CalendarInsertListener(CalendarRequest request) {
        this.event = request;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CalendarRequest event = this.event;
        // A listener built with a null request fails here with NullPointerException, before any
        // intent is built.
        Objects.requireNonNull(event);
        Intent intent = new Intent(StringTable.MessageBuilder.decode("", "")).setData(CalendarContract.Events.CONTENT_URI);
        intent.putExtra(StringTable.MessageBuilder.decode("", ""), event.title);
        intent.putExtra(StringTable.MessageBuilder.decode("", ""), event.description);
        intent.putExtra(StringTable.MessageBuilder.decode("", ""), event.location);
        long j = event.beginTime;

        // A time is added only when it is above -1, so -1 marks an unknown begin or end and leaves
        // that extra out entirely.
        if (j > -1) {
            intent.putExtra(StringTable.MessageBuilder.decode("", ""), j);
        }
        long j2 = event.endTime;
        if (j2 > -1) {
            intent.putExtra(StringTable.MessageBuilder.decode("", ""), j2);
        }
        intent.setFlags(268435456);
        WebUtils webUtils = AppGlobals.AdServices.INSTANCE.webUtils;
        WebUtils.startActivitySafely(this.event.context, intent);
    }
}
