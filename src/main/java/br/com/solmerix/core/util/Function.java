package br.com.solmerix.core.util;

/**
 * Serves both streams and Guava's collection helpers.
 */
@FunctionalInterface
public interface Function<F, T> extends com.google.common.base.Function<F, T> {
}
