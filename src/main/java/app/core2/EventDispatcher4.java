/*
 * A result handler that turns a report into an encoded message and hands delivery to the
 * configured executor. onResult calls getMessage, which builds the report's parameter map, lets
 * the header injector act on it, then encodes it. The encoded string is wrapped in a TaskRunnable2
 * with the executor config and the constant 2.
 */
package app.core2;

import java.util.Map;

public final class EventDispatcher4 implements ResultHandler2 {
        public final ExecutorConfig dispatcher;
        public final HeaderEncoder encoder;
        public final HeaderInjector headerInjector;

        public EventDispatcher4(ExecutorConfig executorConfig, HeaderEncoder headerEncoder, HeaderInjector headerInjector) {
            this.dispatcher = executorConfig;
            this.encoder = headerEncoder;
            this.headerInjector = headerInjector;
        }

        @Override // app.core2.ResultHandler2
        public final void onResult(ReportBuilder reportBuilder) {
            ExecutorConfig executorConfig = this.dispatcher;
            String message = getMessage(reportBuilder);
            executorConfig.executor.execute(new TaskRunnable2(executorConfig, message, 2));
        }

        @Override // app.core2.ResultHandler2
        public final String getMessage(ReportBuilder reportBuilder) {
            HeaderEncoder headerEncoder = this.encoder;
            Map<String, String> params = reportBuilder.build();
            // Injection runs before encoding because encode reads the same map object passed to
            // the injector.
            this.headerInjector.inject(params);
            return headerEncoder.encode(params);
        }
    }
