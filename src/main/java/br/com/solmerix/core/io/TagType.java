/*
 * Tells the parser which final step to use once '>' is reached: END resolves an end tag against
 * the open parents, and START builds a start tag with its text.
 */
package br.com.solmerix.core.io;

enum TagType {
  END {
    @Override
    Action onClose(TagParser parser) {
      return BuildTagAction.ofEndTag(parser);
    }
  },
  START {
    @Override
    Action onClose(TagParser parser) {
      return BuildTagAction.ofStartTag(parser);
    }
  };

  abstract Action onClose(TagParser parser);
}
