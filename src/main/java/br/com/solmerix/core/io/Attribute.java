/*
 * Holds one parsed attribute: its name, its raw text and that text split into whitespace-separated
 * words, so a lookup can test for a single word of a multi-word value.
 */
package br.com.solmerix.core.io;

import java.util.Arrays;
import java.util.List;

class Attribute {
  private final String name;
  private final String text;
  private final List<String> valueList;

  private Attribute(String name, String text, List<String> valueList) {
    this.name = name;
    this.text = text;
    this.valueList = valueList;
  }

  static Attribute of(String name, String text) {
    // Splitting on single whitespace characters keeps empty words between repeated spaces, so "a
    // b" gives ["a", "", "b"], and leading whitespace gives an empty first word.
    String[] parts = text.split("\\s");
    List<String> valueList = Arrays.asList(parts);
    return new Attribute(name, text, valueList);
  }

  public boolean hasAttributeValue(String name, String value) {
    // Both the name and the chosen word must match exactly, with case counted.
    return this.name.equals(name) && valueList.contains(value);
  }

  public boolean hasName(String name) {
    return this.name.equals(name);
  }

  public String text() {
    return text;
  }

  @Override
  public String toString() {
    return name + "=\"" + text + "\"";
  }
}
