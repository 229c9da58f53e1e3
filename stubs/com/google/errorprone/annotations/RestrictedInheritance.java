// Stand-in for Play services' com.google.errorprone.annotations.RestrictedInheritance (a compile-time marker that
// limits who may subclass an API; not in the published error_prone_annotations). It has no effect at run time.
package com.google.errorprone.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RestrictedInheritance {
    String explanation();

    String link();

    String allowedOnPath() default "";
}
