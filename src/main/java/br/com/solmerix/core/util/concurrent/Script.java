/*
 * A Callable that can also be cancelled and that exposes its Future.
 */
package br.com.solmerix.core.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public interface Script<V> extends Callable<V> {

  boolean cancel();

  Future<V> get();

}
