/*
 * A callback that builds a result of type T from the parsed arguments.
 */
package br.com.solmerix.core.args;

@FunctionalInterface
public interface ArgsParser<T> {

  T parse(Args args);

}
