/*
 * Serves as the first stage for each raw token: an empty string yields no part and leaves the box
 * unchanged, and any other string is rebuilt as an argument, which may in turn become options.
 */
package br.com.solmerix.core.args;

import java.util.stream.Stream;

class Empty extends Part {

  private final String value;

  private Empty(Part next, String value) {
    super(next);
    this.value = value;
  }

  public static Empty of(Part part, String value) {
    return new Empty(part, value);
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
    if (value.isEmpty()) {
      return Stream.of();
    }

    Argument part = Argument.of(next, value);

    return part.upgradeIfPossible(box);
  }

}
