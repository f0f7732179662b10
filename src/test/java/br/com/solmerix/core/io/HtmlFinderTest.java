/*
 * Checks that one HtmlFinder pass fills every query registered beforehand, from a stream or a URL,
 * and how missing results and unclosed tags are handled.
 */
package br.com.solmerix.core.io;

import static br.com.solmerix.core.io.HtmlReaderTest.PAGE;
import static br.com.solmerix.core.io.HtmlReaderTest.in;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.com.solmerix.core.html.Tag;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HtmlFinderTest {

  @Test
  void findsTheFirstTagMatchingOneQuery() throws Exception {
    try (HtmlFinder finder = HtmlFinder.open(in(PAGE))) {
      // A descendant query: the a inside the div.
      SingleValue link = finder.findFirst("div a");
      finder.find();
      assertEquals("link", link.get().text());
    }
  }

  @Test
  void fillsSeveralQueriesInOnePassFromAUrl(@TempDir Path dir) throws Exception {
    Path page = Files.writeString(dir.resolve("page.html"), PAGE);

    // The page is reached through its file URI.
    try (HtmlFinder finder = HtmlFinder.connect(page.toUri().toString())) {
      SingleValue top = finder.findFirst("#top");
      SingleValue nope = finder.findFirst("nope");
      SingleValue note = finder.findFirst("p.note");
      finder.find();

      assertEquals("h1", top.get().name());
      assertEquals("Para", note.textOrEmpty());
      // A query with no match reports not found, gives empty text, and throws on get.
      assertFalse(nope.found());
      assertEquals("", nope.textOrEmpty());
      assertThrows(NoSuchElementException.class, nope::get);
    }
  }

  @Test
  void aClosingTagAlsoClosesTheTagsLeftOpenInsideIt() throws Exception {
    // meta, link, br and img are never closed, so the closing tags around them must close them
    // too.
    String page = "<html><head><meta charset=\"utf-8\"><title>T</title><link rel=\"a\"></head>\n"
        + "<body><div><a href=\"/\">A</a><br><a>B</a></div><img src=\"x\">\n"
        + "<p class=\"note\">Text</p></body></html>\n";

    try (HtmlFinder finder = HtmlFinder.open(in(page))) {
      SingleValue body = finder.findFirst("body");
      SingleValue note = finder.findFirst("body p");
      finder.find();

      // body's only enclosing tag is html: </head> closed meta and link, so head is no longer
      // open.
      assertEquals(List.of("html"),
          body.get().parentStream().map(tag -> ((Tag) tag).name()).collect(Collectors.toList()));
      // The p after the unclosed img is still found inside body with its own text.
      assertEquals("Text", note.textOrEmpty());
    }
  }

  @Test
  void refusesAMalformedUrl() {
    // A string that is not a URL is refused with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> HtmlReader.connect("no url"));
  }

}
