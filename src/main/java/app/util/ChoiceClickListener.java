/*
 * Dialog click handler that maps the option index held in a shared AtomicInteger to a SensorMode
 * on the owner's logger, then reopens the owner's options dialog.
 */
package app.util;

import android.content.DialogInterface;

import app.core2.SensorMode;

import java.util.concurrent.atomic.AtomicInteger;

public final class ChoiceClickListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // A counter equal to opt1 leaves the mode unchanged. opt2 selects GYROSCOPE, opt3 selects
        // ORIENTATION, and any other value selects NONE. With options 0, 1 and 2 and a counter of
        // 5, the result is NONE. The clicked index i is ignored.
        if(counter.get() != opt1)
            if(counter.get() == opt2)
                owner.logger.setMode(SensorMode.GYROSCOPE, true);
            else
            if(counter.get() == opt3)
                owner.logger.setMode(SensorMode.ORIENTATION, true);
            else
                owner.logger.setMode(SensorMode.NONE, true);
        owner.showOptionsDialog();
    }

    public final LongPressHandler owner;
    public final AtomicInteger counter;
    public final int opt1, opt2, opt3;
    public ChoiceClickListener(LongPressHandler inforequest, AtomicInteger atomicinteger, int opt11, int opt21, int opt31)
    {
        owner = inforequest;
        counter = atomicinteger;
        opt1 = opt11;
        opt2 = opt21;
        opt3 = opt31;
    }
}
