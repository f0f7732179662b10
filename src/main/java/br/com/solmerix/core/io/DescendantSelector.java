/*
 * Matches the second selector on the element itself and the first on any of its ancestors, as in
 * "div p". It prints with a space between the two parts.
 */
package br.com.solmerix.core.io;

import br.com.solmerix.core.css.Selectable;
import br.com.solmerix.core.css.Selector;

class DescendantSelector extends AbstractHasTwoSelector {

  public DescendantSelector(Selector first, Selector second) {
    super(first, second);
  }

  @Override
  public boolean matches(Selectable element) {
    // The cheaper check on the element comes first, so ancestors are only scanned when it passes.
    if (!secondMatches(element)) {
      return false;
    }

    return element.parentStream()
        .filter(el -> firstMatches(el))
        .findAny()
        .isPresent();
  }

  @Override
  String toStringSeparator() {
    return " ";
  }

}
