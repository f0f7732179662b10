/*
 * An unchecked wrapper that carries another throwable as its cause.
 */
package br.com.solmerix.core.util.concurrent;

public class ServerExecutionException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public ServerExecutionException(Throwable cause) {
    super(cause);
  }

}
