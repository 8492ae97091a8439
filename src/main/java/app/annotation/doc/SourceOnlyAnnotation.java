package app.annotation.doc;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import z5.f0_2;
import z5.q;

/**
 * Source-only and targetable nowhere, so it exists only as a meta-marker.
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
@f0_2({})
@q
public @interface SourceOnlyAnnotation {
}
