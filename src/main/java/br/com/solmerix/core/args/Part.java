/*
 * The base of every parsed token: each part links to the part after it and carries a visited flag
 * that hides used arguments. Value, int and command reads fall back to defaults.
 */
package br.com.solmerix.core.args;

import java.util.stream.Stream;

public abstract class Part {

  final Part next;

  private boolean visited = false;

  Part(Part next) {
    this.next = next;
  }

  static Stream<Part> parse(Box box, String value) {
    Empty part = Empty.of(box.next, value);

    // Returns no part for an empty string, otherwise one argument or one or more options.
    return part.upgradeIfPossible(box);
  }

  @Override
  public abstract String toString();

  abstract void acceptOptionMap(OptionMap.Builder optionMap);

  int intValue(int defaultValue) {
    return defaultValue;
  }

  boolean isArgument() {
    return false;
  }

  int parseInt(String text, int defaultValue) {
    try {
      return Integer.parseInt(text, 10);
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  boolean subCommand(String subCommand) {
    return false;
  }

  String textOrElse(String defaultValue) {
    return defaultValue;
  }

  Command toCommand() {
    return Command.empty();
  }

  abstract Stream<Part> upgradeIfPossible(Box box);

  boolean unvisited() {
    return !visited;
  }

  Part visited() {
    visited = true;
    return this;
  }

}
