package m5;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import z5.f0_2;
import z5.g0_2;
import z5.h_2;
import z5.i0_2;
import z5.q;

/**
 * Runtime-retained type-use annotation with an empty f0_2 list and the explicit lower and upper
 * bounds.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@f0_2({})
@g0_2({i0_2.EXPLICIT_LOWER_BOUND, i0_2.EXPLICIT_UPPER_BOUND})
@h_2
@q
public @interface e_2 {}
