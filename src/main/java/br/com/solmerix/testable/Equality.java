package br.com.solmerix.testable;

/**
 * The outcome of a comparison: each difference is reported as a line, and none means equal.
 */
@FunctionalInterface
public interface Equality {

  void accept(Reporter reporter);

}
