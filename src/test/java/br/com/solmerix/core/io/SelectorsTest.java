/*
 * Checks that Selectors.css parses tag, id, class, compound and descendant forms into the expected
 * selectors, and which tags of the sample page each one matches.
 */
package br.com.solmerix.core.io;

import static br.com.solmerix.core.io.CssSelectors.and;
import static br.com.solmerix.core.io.CssSelectors.descendant;
import static br.com.solmerix.core.io.CssSelectors.id;
import static br.com.solmerix.core.io.CssSelectors.styleClass;
import static br.com.solmerix.core.io.CssSelectors.tag;
import static org.junit.jupiter.api.Assertions.assertEquals;

import br.com.solmerix.core.html.Selectors;
import br.com.solmerix.core.html.Tag;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class SelectorsTest {

  /**
   * Names of the sample page's tags, in document order, that the parsed selector matches.
   */
  static List<String> matching(String css) throws Exception {
    try (HtmlReader reader = HtmlReader.open(HtmlReaderTest.in(HtmlReaderTest.PAGE))) {
      return reader.stream()
          .filter(t -> t.matches(Selectors.css(css)))
          .map(Tag::name)
          .collect(Collectors.toList());
    }
  }

  @Test
  void parsesEachFormAndMatchesTags() throws Exception {
    assertEquals(tag("h1"), Selectors.css("h1"));
    assertEquals(id("top"), Selectors.css("#top"));
    assertEquals(styleClass("big"), Selectors.css(".big"));
    assertEquals(and(tag("p"), styleClass("note")), Selectors.css("p.note"));
    assertEquals(and(tag("a"), id("top")), Selectors.css("a#top"));
    // White space between two parts makes the right one a descendant of the left.
    assertEquals(descendant(styleClass("a"), styleClass("b")), Selectors.css(".a .b"));
    assertEquals("a#top", Selectors.css("a#top").toString());

    assertEquals(List.of("h1"), matching("#top"));
    assertEquals(List.of("h1"), matching(".title"));
    // The only id top is on an h1, so a#top matches nothing.
    assertEquals(List.of(), matching("a#top"));
    assertEquals(List.of("p"), matching("p.note"));
  }

  @Test
  void aTagNameBeforeWhiteSpaceStartsADescendant() throws Exception {
    assertEquals(descendant(tag("div"), tag("p")), Selectors.css("div p"));
    assertEquals(descendant(tag("div"), styleClass("c")), Selectors.css("div .c"));
    // A descendant prints with a space between its parts.
    assertEquals("div p", Selectors.css("div p").toString());
    assertEquals(List.of("b"), matching("p b"));
    // b sits inside p, not div, so div b finds nothing.
    assertEquals(List.of(), matching("div b"));
  }

  @Test
  void compoundPartsAllMustMatch() throws Exception {
    // Compound parts nest to the left: (h1 and .big) and .title.
    assertEquals(and(and(tag("h1"), styleClass("big")), styleClass("title")),
        Selectors.css("h1.big.title"));
    assertEquals(List.of("h1"), matching("h1.big.title"));
    // Every part must match, and the h1 lacks the note class.
    assertEquals(List.of(), matching("h1.big.note"));
  }

}
