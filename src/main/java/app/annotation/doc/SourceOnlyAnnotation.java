/*
 * Source-retained Checker Framework qualifier that is dropped at compile time. It is the top of
 * its hierarchy and hidden from diagnostics, and its empty target list allows no direct use on
 * declarations.
 */
package app.annotation.doc;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.InvisibleQualifier;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
@SubtypeOf({})
@InvisibleQualifier
public @interface SourceOnlyAnnotation {
}
