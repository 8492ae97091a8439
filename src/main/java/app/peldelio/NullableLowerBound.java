package app.peldelio;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import z5.b0_2;
import z5.e_2;
import z5.f0_2;
import z5.h_2;
import z5.i0_2;
import z5.q;
import z5.s;

/**
 * Runtime type-use annotation meta-marked with s.NULL and i0_2.LOWER_BOUND.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@b0_2(s.NULL)
@e_2(i0_2.LOWER_BOUND)
@f0_2({})
@h_2
@q
public @interface NullableLowerBound {
}
