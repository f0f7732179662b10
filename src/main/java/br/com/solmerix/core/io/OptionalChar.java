package br.com.solmerix.core.io;

import java.util.NoSuchElementException;

/**
 * A char counterpart of Optional, with a single shared empty instance.
 */
public abstract class OptionalChar {

  private static final Empty EMPTY = new Empty();

  private OptionalChar() {
  }

  public static OptionalChar empty() {
    return EMPTY;
  }

  public static OptionalChar of(char value) {
    return new Present(value);
  }

  /**
   * The base type acts as the empty case; only Present overrides these methods.
   */
  public char getAsChar() {
    throw new NoSuchElementException("No value present");
  }

  public boolean isPresent() {
    return false;
  }

  private static class Empty extends OptionalChar {
    private Empty() {
    }
  }

  private static class Present extends OptionalChar {

    private final char value;

    public Present(char value) {
      this.value = value;
    }

    @Override
    public char getAsChar() {
      return value;
    }

    @Override
    public boolean isPresent() {
      return true;
    }

  }

}
