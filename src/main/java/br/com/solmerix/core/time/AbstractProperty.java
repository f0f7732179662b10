/*
 * Stores the wrapped value that subclasses read through delegate().
 */
package br.com.solmerix.core.time;

abstract class AbstractProperty<T> implements Property<T> {

  private final T delegate;

  public AbstractProperty(T delegate) {
    this.delegate = delegate;
  }

  T delegate() {
    return delegate;
  }

}
