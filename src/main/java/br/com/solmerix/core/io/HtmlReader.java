/*
 * Wraps an HTML input in a CodeReader and exposes its tags as a lazy, ordered stream, produced by
 * a TagIterator that parses one tag at a time. A URL is opened and its stream read; close closes
 * the underlying reader.
 */
package br.com.solmerix.core.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.stream.Stream;

public class HtmlReader implements AutoCloseable {

  private final CodeReader reader;

  private HtmlReader(CodeReader reader) {
    this.reader = reader;
  }

  public static HtmlReader connect(String url) {
    try {
      URL theUrl = new URL(url);
      return open(theUrl.openStream());
    } catch (MalformedURLException e) {
      throw new IllegalArgumentException("Not a valid url: " + url);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public static HtmlReader open(InputStream in) {
    CodeReader reader = CodeReader.open(in);
    return new HtmlReader(reader);
  }

  @Override
  public void close() throws IOException {
    reader.close();
  }

  public Stream<TagPojo> stream() {
    // Each call creates a new iterator over the same shared CodeReader, and creating it already
    // parses the first tag.
    return iterator().stream();
  }

  TagIterator iterator() {
    return TagIterator.of(reader);
  }

}
