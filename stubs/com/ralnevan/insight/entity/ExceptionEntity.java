// Stand-in for the crash reporter's entity package (not in the first commit): one caught exception as a record.
package com.ralnevan.insight.entity;

public class ExceptionEntity extends CrashEntity {

    public static ExceptionEntity create(StackTraceElement element, String stack, String logType, String threadName,
                                         boolean dumpToSysout, String exRange, String realExRange) {
        ExceptionEntity entity = new ExceptionEntity();
        entity.put("event_type", logType);
        entity.put("timestamp", System.currentTimeMillis());
        entity.put("class_ref", element.getClassName());
        entity.put("method", element.getMethodName());
        entity.put("line_num", element.getLineNumber());
        entity.put("stack", stack);
        entity.put("thread_name", threadName);
        entity.put("is_core", dumpToSysout ? 1 : 0);
        entity.put("ex_range", exRange);
        entity.put("real_ex_range", realExRange);
        return entity;
    }
}
