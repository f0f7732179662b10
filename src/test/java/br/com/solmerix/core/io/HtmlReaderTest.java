/*
 * Reads sample pages into one line per tag, naming its enclosing tags, and checks tags,
 * attributes, text and nesting.
 */
package br.com.solmerix.core.io;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.com.solmerix.core.html.Tag;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class HtmlReaderTest {

  static final String PAGE = "<!DOCTYPE html>\n"
      + "<html><head><title>My page</title></head>\n"
      + "<body><!-- note -->\n"
      + "<h1 id=\"top\" class=\"big title\">Hello</h1>\n"
      + "<p class=\"note\">Para <b>bold</b> more</p>\n"
      + "<div class=\"c\"><a href=\"/x\">link</a></div>\n"
      + "</body></html>\n";

  static InputStream in(String page) {
    return new ByteArrayInputStream(page.getBytes(StandardCharsets.UTF_8));
  }

  /**
   * Each line is the enclosing tag names joined by "/", then "/", then the tag as printed and its
   * text, for example html/head/<title>My page.
   */
  static List<String> describe(InputStream in) throws Exception {
    try (HtmlReader reader = HtmlReader.open(in)) {
      return reader.stream()
          .map(tag -> tag.parentStream().map(p -> ((Tag) p).name()).collect(Collectors.joining("/"))
              + "/" + tag + tag.text())
          .collect(Collectors.toList());
    }
  }

  @Test
  void readsTagsWithTheirAttributesTextAndEnclosingTags() throws Exception {
    // The doctype and the comment give no entry, and p's text stops at its child b, so it is only
    // Para.
    assertEquals(List.of(
        "/<html>",
        "html/<head>",
        "html/head/<title>My page",
        "html/<body>",
        "html/body/<h1 id=\"top\" class=\"big title\">Hello",
        "html/body/<p class=\"note\">Para",
        "html/body/p/<b>bold",
        "html/body/<div class=\"c\">",
        "html/body/div/<a href=\"/x\">link"), describe(in(PAGE)));
  }

  @Test
  void textAfterAClosingTagStaysOutOfTheNextTagsName() throws Exception {
    // The text " c" after </b> becomes neither part of the i tag nor p's text.
    assertEquals(List.of("/<p>a", "p/<b>b", "p/<i>d"),
        describe(in("<p>a<b>b</b> c<i>d</i></p>")));
  }

  @Test
  void aQuotedValueEndsOnlyAtTheQuoteThatOpenedIt() throws Exception {
    // The single-quoted value prints with double quotes, and the apostrophe inside the
    // double-quoted one does not end it.
    assertEquals(List.of("/<p title=\"it's\" class=\"x\">y"),
        describe(in("<p title=\"it's\" class='x'>y</p>")));
  }

}
