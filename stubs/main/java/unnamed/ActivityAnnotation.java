// Plain stand-in for the library's marker annotation on ActivityWrapper.
package unnamed;

public @interface ActivityAnnotation {
}
