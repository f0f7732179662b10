/*
 * Base for the parser's steps: each step's hasNext computes the following step from the shared
 * TagParser and keeps it for next.
 */
package br.com.solmerix.core.io;

abstract class AbstractAction implements Action {

  private final TagParser parser;

  private Action next;

  public AbstractAction(TagParser parser) {
    this.parser = parser;
  }

  @Override
  public boolean hasNext() {
    // Each call advances the parser through computeNext again, and next only returns what the last
    // hasNext stored, so call hasNext once before each next; a null result ends the chain.
    next = computeNext(parser);
    return next != null;
  }

  @Override
  public Action next() {
    return next;
  }

  abstract Action computeNext(TagParser parser);

  TagPojo endTag() {
    return parser.endTag();
  }

  TagPojo startTag() {
    return parser.startTag();
  }

}
