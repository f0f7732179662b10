package br.com.solmerix.core.io;

import static br.com.solmerix.core.io.HtmlReaderTest.PAGE;
import static br.com.solmerix.core.io.HtmlReaderTest.in;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HtmlFinderTest {

  @Test
  void findsTheFirstTagMatchingOneQuery() throws Exception {
    try (HtmlFinder finder = HtmlFinder.open(in(PAGE))) {
      SingleValue link = finder.findFirst("div a");
      finder.find();
      assertEquals("link", link.get().text());
    }
  }

  @Test
  void fillsSeveralQueriesInOnePassFromAUrl(@TempDir Path dir) throws Exception {
    Path page = Files.writeString(dir.resolve("page.html"), PAGE);

    try (HtmlFinder finder = HtmlFinder.connect(page.toUri().toString())) {
      SingleValue top = finder.findFirst("#top");
      SingleValue nope = finder.findFirst("nope");
      SingleValue note = finder.findFirst("p.note");
      finder.find();

      assertEquals("h1", top.get().name());
      assertEquals("Para", note.textOrEmpty());
      assertFalse(nope.found());
      assertEquals("", nope.textOrEmpty());
      assertThrows(NoSuchElementException.class, nope::get);
    }
  }

  @Test
  void refusesAMalformedUrl() {
    assertThrows(IllegalArgumentException.class, () -> HtmlReader.connect("no url"));
  }

}
