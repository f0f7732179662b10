package br.com.solmerix.core.testing;

/**
 * <p>
 * An abstraction of an object that can be compared with another of the same type.
 *
 * <p>
 * To achieve that the same state of two instances must be compared (business state) excluding
 * attributes, such as <i>id</i> and <i>timestamp</i> that can't be compared
 *
 *
 * @param <T> the type of the objects that can be compared
 */
public interface Testable<T> {

  /**
   * Compares the business state of two instances of {@code this}.
   *
   * @param that the object to be compared.
   * @return {@code true} if this object is the same as the that argument; {@code false} otherwise.
   */
  boolean isEqual(T that);

}
