/*
 * The step after StreamAdapter.when, whose filter returns the adapter to chain on.
 */
package br.com.solmerix.core.util;

public interface WhenBuilder<E> {

  StreamAdapter<E> filter(Predicate<? super E> predicate);

}
