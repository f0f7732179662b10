/*
 * Models named flags read from the command line as short, long or missing options; an option's
 * value is whatever argument directly follows it. Parsing escalates from short to long to
 * multiple. One character after the dash stays short, a second leading dash makes a long name, and
 * anything else splits into one short option per letter. Each option returned is stored in the box
 * so the token before it can link to it.
 */
package br.com.solmerix.core.args;

import java.util.NoSuchElementException;
import java.util.stream.Stream;

abstract class Option extends Part {

  private static final Option EMPTY = new Empty();

  final String name;

  private Option(Part next, String name) {
    super(next);
    this.name = name;
  }

  static Option empty() {
    return EMPTY;
  }

  static Stream<Part> stream(Part next, String value, Box box) {
    Short part = new Short(next, value);

    return part.upgradeIfPossible(box);
  }

  public boolean isPresent() {
    return true;
  }

  public String name() {
    return name;
  }

  /**
   * Reads the next part's text, which marks an argument as used; for -o out this gives out, but
   * for -o -v it gives the default.
   */
  public String orElse(String defaultValue) {
    if (next != null) {
      return next.textOrElse(defaultValue);
    }

    return defaultValue;
  }

  @Override
  public int intValue(int defaultValue) {
    if (next != null) {
      return next.intValue(defaultValue);
    }

    return defaultValue;
  }

  @Override
  Option visited() {
    super.visited();
    return this;
  }

  private static class Empty extends Option {

    public Empty() {
      super(null, null);
    }

    @Override
    public String name() {
      throw new NoSuchElementException();
    }

    @Override
    public int intValue(int defaultValue) {
      return defaultValue;
    }

    @Override
    public boolean isPresent() {
      return false;
    }

    @Override
    public String orElse(String defaultValue) {
      return defaultValue;
    }

    @Override
    public String toString() {
      return "";
    }

    @Override
    void acceptOptionMap(OptionMap.Builder optionMap) {
      // no-op
    }

    @Override
    Stream<Part> upgradeIfPossible(Box box) {
      throw new UnsupportedOperationException();
    }

  }

  private static class Long extends Option {

    public Long(Part next, String name) {
      super(next, name);
    }

    @Override
    public String toString() {
      return "--" + name;
    }

    @Override
    void acceptOptionMap(OptionMap.Builder optionMap) {
      optionMap.put(name, this);
    }

    @Override
    Stream<Part> upgradeIfPossible(Box box) {
      // Only one more dash is stripped, so --verbose becomes verbose and ---x becomes -x.
      if (name.charAt(0) == '-') {
        Long part = new Long(next, name.substring(1, name.length()));

        box.next = part;

        return Stream.of(part);
      }

      // Handles letters bundled after one dash, as in -abc.
      return new Multiple(next, name).upgradeIfPossible(box);
    }

  }

  private static class Multiple extends Part {

    private final String name;

    public Multiple(Part next, String name) {
      super(next);
      this.name = name;
    }

    @Override
    public String toString() {
      return "";
    }

    @Override
    void acceptOptionMap(OptionMap.Builder optionMap) {
      // no-op
    }

    @Override
    Stream<Part> upgradeIfPossible(Box box) {
      // Letters are built last to first so each short option links to the one after it. For -abc
      // file this yields c, then b, then a, which end up as a, b, c, file once the list is
      // reversed.
      StringBuilder builder = new StringBuilder(name);

      return builder.reverse().chars()
          .mapToObj((int c) -> {
            Short s = new Short(box.next, Character.toString((char) c));

            box.next = s;

            return s;
          });
    }

  }

  private static class Short extends Option {

    public Short(Part next, String name) {
      super(next, name);
    }

    @Override
    public String toString() {
      return "-" + name;
    }

    @Override
    void acceptOptionMap(OptionMap.Builder optionMap) {
      optionMap.put(name, this);
    }

    @Override
    Stream<Part> upgradeIfPossible(Box box) {
      if (name.length() == 1) {
        box.next = this;
        return Stream.of(this);
      }

      return new Long(next, name).upgradeIfPossible(box);
    }

  }

}
