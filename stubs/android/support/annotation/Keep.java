// Stands in for the Android support library's @Keep annotation (com.android.support:support-annotations,
// served only from Google's Maven): tells a shrinker to keep the element, with no effect on the code.
package android.support.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Keep {
}
