/*
 * A positional token that can be read as text or an int, compared as a subcommand, or turned into
 * a command. When it starts with a dash it is rebuilt as one or more options.
 */
package br.com.solmerix.core.args;

import java.util.stream.Stream;

public class Argument extends Part {

  private final String text;

  private Argument(Part next, String text) {
    super(next);
    this.text = text;
  }

  static Argument of(Part next, String value) {
    return new Argument(next, value);
  }

  public String text() {
    visited();
    return text;
  }

  @Override
  public String toString() {
    return text;
  }

  @Override
  void acceptOptionMap(OptionMap.Builder optionMap) {
    // no-op
  }

  @Override
  boolean isArgument() {
    return true;
  }

  @Override
  int intValue(int defaultValue) {
    visited();
    return parseInt(text, defaultValue);
  }

  @Override
  boolean subCommand(String subCommand) {
    return text.equals(subCommand);
  }

  @Override
  String textOrElse(String defaultValue) {
    visited();
    return text;
  }

  @Override
  Command toCommand() {
    visited();
    return new Command(next, text);
  }

  @Override
  Stream<Part> upgradeIfPossible(Box box) {
    // text is never empty here, since Empty drops empty strings; a lone - stays an argument, while
    // -x or --name go on to option parsing.
    if (text.charAt(0) == '-' && text.length() != 1) {
      return Option.stream(next, text.substring(1, text.length()), box);
    }

    box.next = this;

    return Stream.of(this);
  }

}
