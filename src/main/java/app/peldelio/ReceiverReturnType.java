package app.peldelio;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import z5.g0_2;
import z5.i0_2;
import z5.w_2;

/**
 * Runtime type-use annotation, tagged for receiver and return positions.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@g0_2({i0_2.RECEIVER, i0_2.RETURN})
@w_2
public @interface ReceiverReturnType {

}
