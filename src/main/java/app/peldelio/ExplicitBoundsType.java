package app.peldelio;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import z5.f0_2;
import z5.g0_2;
import z5.i0_2;

/**
 * Runtime-visible type-use annotation that carries NullableLowerBound plus explicit lower and
 * upper bound markers.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@f0_2(NullableLowerBound.class)
@g0_2({i0_2.EXPLICIT_LOWER_BOUND, i0_2.EXPLICIT_UPPER_BOUND})
public @interface ExplicitBoundsType {
}
