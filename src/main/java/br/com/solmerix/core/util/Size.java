package br.com.solmerix.core.util;

/**
 * Holds the count of elements collected in a chain.
 */
public class Size {

  /**
   * Zero until set; a mutable holder lets a chain pass a count out to its caller.
   */
  private int value;

  public void set(int value) {
    this.value = value;
  }

  public int get() {
    return value;
  }

}
