/*
 * Final parser step: it has no successor, and its buildTag asks the parser for the tag that
 * results from the start or end tag just read.
 */
package br.com.solmerix.core.io;

abstract class BuildTagAction extends AbstractAction {

  private BuildTagAction(TagParser parser) {
    super(parser);
  }

  public static Action ofEndTag(TagParser parser) {
    return new End(parser);
  }

  public static Action ofStartTag(TagParser parser) {
    return new Start(parser);
  }

  @Override
  public abstract TagPojo buildTag();

  @Override
  final Action computeNext(TagParser parser) {
    // Returning null makes the first hasNext false, so TagParser.build stops on this step and
    // calls its buildTag.
    return null;
  }

  private static class End extends BuildTagAction {

    public End(TagParser parser) {
      super(parser);
    }

    @Override
    public TagPojo buildTag() {
      // An end tag yields no tag object of its own; the parser's endTag resolves the nesting and
      // goes on to parse and return the next tag.
      return endTag();
    }

  }

  private static class Start extends BuildTagAction {

    public Start(TagParser parser) {
      super(parser);
    }

    @Override
    public TagPojo buildTag() {
      return startTag();
    }

  }

}
