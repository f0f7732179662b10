package br.com.solmerix.core.util;

/**
 * Runs on the elements collected so far.
 */
@FunctionalInterface
public interface IterableAction<T> {

  void execute(Iterable<? extends T> elements);

}
