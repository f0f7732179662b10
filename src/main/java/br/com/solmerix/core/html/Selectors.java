/*
 * Static entry point that turns a CSS query string into a Selector through SelectorReader.parse.
 */
package br.com.solmerix.core.html;

import br.com.solmerix.core.css.Selector;
import br.com.solmerix.core.io.SelectorReader;

public class Selectors {

  private Selectors() {
  }

  public static Selector css(String query) {
    return SelectorReader.parse(query);
  }

}
