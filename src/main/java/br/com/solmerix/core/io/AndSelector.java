/*
 * Matches an element only when both selectors match it. For example, "p.note" needs a tag and a
 * class to match together.
 */
package br.com.solmerix.core.io;

import br.com.solmerix.core.css.Selectable;
import br.com.solmerix.core.css.Selector;

class AndSelector extends AbstractHasTwoSelector {

  public AndSelector(Selector first, Selector second) {
    super(first, second);
  }

  @Override
  public boolean matches(Selectable element) {
    // If the first test fails, the second is never run.
    return firstMatches(element)
        && secondMatches(element);
  }

}
