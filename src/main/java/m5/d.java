package m5;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import z5.f0_2;
import z5.g0_2;
import z5.i0_2;
import z5.q;

/**
 * Runtime-retained type-use annotation meta-annotated with c_2 and a_2 via f0_2, plus LOWER_BOUND
 * and the explicit lower and upper bounds.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@z5.e_2(i0_2.LOWER_BOUND)
@f0_2({c_2.class, a_2.class})
@g0_2({i0_2.EXPLICIT_LOWER_BOUND, i0_2.EXPLICIT_UPPER_BOUND})
@q
public @interface d {}
