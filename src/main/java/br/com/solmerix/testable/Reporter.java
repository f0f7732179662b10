/*
 * Gathers difference lines in the order added; start() gives an empty reporter and addLine chains.
 * lineList returns a read-only view, so lines added later still show through it.
 */
package br.com.solmerix.testable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects the differences an Equality reports.
 */
public final class Reporter {

  private final List<String> lineList = new ArrayList<>();

  private Reporter() {
  }

  public static Reporter start() {
    return new Reporter();
  }

  public Reporter addLine(String line) {
    lineList.add(line);
    return this;
  }

  public List<String> lineList() {
    return Collections.unmodifiableList(lineList);
  }

}
