/*
 * Search for the first tag matching a CSS query. On its own it streams the tags and stops at the
 * first match. Inside a shared scan it asks to be removed once it has a result.
 */
package br.com.solmerix.core.io;

import br.com.solmerix.core.css.Selector;
import br.com.solmerix.core.html.Selectors;
import br.com.solmerix.core.html.Tag;

import java.util.List;

class FindFirst extends SingleValue {

  private FindFirst(Selector selector) {
    super(selector);
  }

  public static FindFirst of(String css) {
    Selector selector = Selectors.css(css);
    return new FindFirst(selector);
  }

  @Override
  void removeNextIteration(List<Value<?>> list) {
    // After a match this value must leave the shared scan, because a later non-matching tag would
    // reset its result to null.
    if (found()) {
      list.add(this);
    }
  }

  @Override
  Tag find(HtmlReader reader, Selector selector) {
    return reader.stream()
        .filter(tag -> tag.matches(selector))
        .findFirst()
        .orElse(null);
  }

}
