package app.annotation.doc;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import z5.f0_2;
import z5.g0_2;
import z5.i0_2;

/**
 * Documented type-use annotation with no runtime retention, so it is class-retained by default.
 */
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@f0_2({})
@g0_2({i0_2.EXPLICIT_LOWER_BOUND, i0_2.EXPLICIT_UPPER_BOUND})
public @interface DocumentedTypeUse {
}
