/*
 * Provides a view of one option lookup; IfPresent and IfPresentChain alternate so a chain reads
 * ifPresent, option, ifPresent, then get or orElse.
 */
package br.com.solmerix.core.args;

public interface OptionQuery {

  public boolean isPresent();

  public String name();

  public String orElse(String defaultValue);

  public <T> IfPresent<T> ifPresent(T instance);

  public int intOrElse(int defaultValue);

  public static interface IfPresentChain<T> {
    IfPresent<T> ifPresent(T instance);
  }

  public static interface IfPresent<T> {

    T get();

    IfPresentChain<T> option(String... names);

    T orElse(T defaultValue);

  }

}
