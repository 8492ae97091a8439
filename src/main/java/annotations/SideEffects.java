package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface SideEffects {

    /**
     * 表示方法为纯方法.
     */
    boolean pure() default false;

    @Literal
    String value() default "";

    @Literal
    String mutates() default "";
}
