/*
 * One stored object backs three callbacks, each casting it to its own type: event forwarding to
 * a_2.m, a default-display change passed to m_2.a, and a continuation for a task that yields a z_2
 * report. The continuation logs the report, tries to delete the report's file, and returns whether
 * the task succeeded.
 */
package com.applovin.exoplayer2.a;

import android.view.Display;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.analytics.AppLogger;

import java.io.File;

import ma.k0;
import ma.z_2;

import strings.StringDecoder;

public final class p0_2 implements p_2.a_2, com.applovin.exoplayer2.m.m_2.b_2.a_2, Continuation {

    /**
     * Shared target for every callback; each method casts it differently, so a call whose type
     * does not match the stored object throws ClassCastException.
     */
    public final Object c;

    public p0_2(Object obj) {
        this.c = obj;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.m((b_2.a_2) this.c, (b_2) obj);
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) this.c, display);
    }

    @Override
    public final Object then(Task task) {
    	boolean success = false;
    	k0 owner = (k0) this.c;
        String tag = k0.f;
        // On failure only the task's exception is logged, nothing is deleted, and false is
        // returned.
        if (task.isSuccessful()) {
            z_2 report = (z_2) task.getResult();
            AppLogger logger = AppLogger.instance;
            logger.debug(StringDecoder.decode("", "") + report.c());
            // The file is deleted once the task has succeeded
            File file = report.b();
            // File.delete returns false instead of throwing, so a failed deletion only logs a
            // warning and the task still counts as a success.
            if (file.delete()) {
                logger.debug(StringDecoder.decode("", "") + file.getPath());
            } else {
                logger.warn(StringDecoder.decode("", "") + file.getPath(), null);
            }
            success = true;
        } else {
            AppLogger.instance.warn(StringDecoder.decode("", ""), task.getException());
        }
        return success;
    }
}
