package app.core2;

import android.content.Intent;

import app.measurement.JobServiceDelegate;
import app.measurement.Logger2;
import app.measurement.ReceiverHelper;
import app.util.MessageBuilder;

import java.util.HashMap;

public final class ReportTask implements Runnable {
    public final int mode;
    public final Object second;
    public final Object first;
    public final Object third;
    public final int code;

    public ReportTask(AbstractEventReporter abstractEventReporter, String str, String str2, int i) {
        this.mode = 0;
        this.second = abstractEventReporter;
        this.first = str;
        this.third = str2;
        this.code = i;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                HashMap map = new HashMap<>();
                map.put(com.applovin.exoplayer2.v0_2.a("", "", map,
                        MessageBuilder.resolve("", ""), "", ""), (String) this.first);
                map.put(MessageBuilder.resolve("", ""), (String) this.third);
                map.put(MessageBuilder.resolve("", ""), Integer.toString(this.code));
                AbstractEventReporter reporter = (AbstractEventReporter) this.second;
                MessageBuilder.resolve("", "");
                AbstractEventReporter.dispatchEvent(reporter, map);
                return;
            default:
                ReceiverHelper receiverHelper = (ReceiverHelper) this.first;
                int i = this.code;
                Logger2 logger2 = (Logger2) this.third;
                Intent intent = (Intent) this.second;
                if (((JobServiceDelegate) receiverHelper.context).handleJobStop(i)) {
                    logger2.verboseLogger.logWithArg(MessageBuilder.resolve("", ""), Integer.valueOf(i));
                    receiverHelper.getLogger().verboseLogger.log(MessageBuilder.resolve("", ""));
                    ((JobServiceDelegate) receiverHelper.context).handleIntent(intent);
                }
                return;
        }
    }

    public ReportTask(ReceiverHelper receiverHelper, int i, Logger2 logger2, Intent intent) {
        this.mode = 1;
        this.first = receiverHelper;
        this.code = i;
        this.third = logger2;
        this.second = intent;
    }
}
