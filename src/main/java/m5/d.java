package m5;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TargetLocations;
import org.checkerframework.framework.qual.TypeUseLocation;
import org.checkerframework.framework.qual.InvisibleQualifier;

/**
 * Runtime-retained type-use annotation meta-annotated with c_2 and a_2 via SubtypeOf, plus LOWER_BOUND
 * and the explicit lower and upper bounds.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@org.checkerframework.framework.qual.DefaultFor(TypeUseLocation.LOWER_BOUND)
@SubtypeOf({c_2.class, a_2.class})
@TargetLocations({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
@InvisibleQualifier
public @interface d {}
