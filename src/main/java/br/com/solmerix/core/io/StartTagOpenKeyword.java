/*
 * Recognises the opening of a start tag: the buffer ends in '<' followed by a letter, so '</',
 * '<!' and a lone '<' do not match.
 */
package br.com.solmerix.core.io;

enum StartTagOpenKeyword implements Keyword {

  INSTANCE;

  @Override
  public boolean matches(CodeReader reader) {
    // Fewer than two buffered characters cannot hold '<' followed by a letter.
    if (reader.size() < size()) {
      return false;
    }

    // 0123456789
    // X <A>
    if (reader.last(1) != '<') {
      return false;
    }

    // 0123456789
    // <A>
    if (!Character.isLetter(reader.last(0))) {
      return false;
    }

    return true;
  }

  public int size() {
    return 2;
  }

}
