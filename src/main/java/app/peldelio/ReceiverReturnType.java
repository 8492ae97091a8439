/*
 * Runtime-retained polymorphic Checker Framework qualifier. It is allowed only on receiver and
 * return types, so a method's result qualifier can follow that of its receiver.
 */
package app.peldelio;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TargetLocations;
import org.checkerframework.framework.qual.TypeUseLocation;
import org.checkerframework.framework.qual.PolymorphicQualifier;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@TargetLocations({TypeUseLocation.RECEIVER, TypeUseLocation.RETURN})
@PolymorphicQualifier
public @interface ReceiverReturnType {

}
