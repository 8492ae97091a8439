package m5;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import z5.f0_2;
import z5.q;

/**
 * Runtime-retained annotation with an optional string value that defaults to empty.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@f0_2(e_2.class)
@q
public @interface a_2 {
  String value() default "";
}
