/*
 * The standard Predicate under this package's name, which StreamAdapter filters take.
 */
package br.com.solmerix.core.util;

@FunctionalInterface
public interface Predicate<T> extends java.util.function.Predicate<T> {
}
