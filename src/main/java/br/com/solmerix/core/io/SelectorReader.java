package br.com.solmerix.core.io;

import static br.com.solmerix.core.io.CssKeywords.id;
import static br.com.solmerix.core.io.CssKeywords.styleClass;
import static br.com.solmerix.core.io.CssSelectors.and;
import static br.com.solmerix.core.io.CssSelectors.tag;
import static br.com.solmerix.core.io.Keyword.whitespace;

import br.com.solmerix.core.css.Selector;
import br.com.solmerix.core.lang.Strings;

import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.util.function.Function;

/**
 * Turns a query string into a Selector. It goes through the characters once, and on each '#' or
 * '.' it parses an id or class. Any name just before it becomes a tag that qualifies it.
 * Whitespace ends a tag name and sets the builder so the next selector is joined as a descendant.
 * The builder collects these pieces and finishes the tree at the end of input.
 */
public class SelectorReader {

  private final CodeReader reader;

  private SelectorReader(CodeReader reader) {
    this.reader = reader;
  }

  public static Selector parse(String query) {
    // The reader is closed after parsing. Read failures are wrapped in UncheckedIOException, so
    // callers need no checked exception.
    try (CodeReader reader = CodeReader.open(new StringReader(query))) {
      return new SelectorReader(reader).parse();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private Selector parse() {
    SelectorBuilder builder = SelectorBuilder.start();

    while (reader.hasNext()) {
      reader.consume();

      // The keyword is deleted before the name is read, so it is left out of the id or class text.
      // Both checks run in each pass, so in "#a.b" the class can follow the id without another
      // outer step.
      if (id().matches(reader)) {
        reader.deleteKeyword(id());
        builder.add(maybeQualifiedTag(IdSelector::parse));
      }

      if (styleClass().matches(reader)) {
        reader.deleteKeyword(styleClass());
        builder.add(maybeQualifiedTag(ClassSelector::parse));
      }

      // Whitespace ahead ends a tag name, if one is buffered, and marks a descendant combinator
      // for the next selector added.
      if (whitespace().peek(reader)) {
        String maybeName = reader.get();
        if (!Strings.isNullOrEmpty(maybeName)) {
          builder.add(tag(maybeName));
        }
        builder.descendant();
      }
    }

    // Any text still buffered, such as the final "p" in "div p", becomes the last tag.
    return builder.build(reader);
  }

  /**
   * A name buffered before '#' or '.' makes a qualified selector. For example, "p.note" gives
   * and(tag p, class note), while ".note" gives the class alone.
   */
  private Selector maybeQualifiedTag(Function<CodeReader, Selector> provider) {
    String maybeName = reader.get();

    return Strings.isNullOrEmpty(maybeName)
        ? provider.apply(reader)
        : and(tag(maybeName), provider.apply(reader));
  }

}
