package br.com.solmerix.testable;

/**
 * An object whose business state can be compared with another's, reporting each difference.
 *
 * @param <T> the type of the objects that can be compared
 */
public interface Testable<T> {

  Equality isEqualTo(T that);

}
