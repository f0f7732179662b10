/*
 * Collects CSS searches and then runs them over one HTML input. findFirst registers a value and
 * returns it still empty, and find fills the registered values from a single read of the stream.
 * The values are only meaningful after find, so every findFirst call has to come before it.
 */
package br.com.solmerix.core.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URL;

public class HtmlFinder implements AutoCloseable {

  private final HtmlReader reader;

  /**
   * Starts empty and grows from one value to many as searches are added; add may return a
   * different list, so the field is reassigned each time.
   */
  private ValueList valueList = ValueList.empty();

  private HtmlFinder(HtmlReader reader) {
    this.reader = reader;
  }

  public static HtmlFinder connect(String url) {
    try {
      URL theUrl = new URL(url);
      return open(theUrl.openStream());
    } catch (MalformedURLException e) {
      throw new IllegalArgumentException("Not a valid url: " + url);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public static HtmlFinder open(InputStream in) {
    HtmlReader reader = HtmlReader.open(in);
    return new HtmlFinder(reader);
  }

  @Override
  public void close() throws IOException {
    reader.close();
  }

  public SingleValue findFirst(String css) {
    SingleValue value = FindFirst.of(css);

    // The returned list replaces the field, because adding to the empty or one-value form builds a
    // new list.
    valueList = valueList.add(value);

    return value;
  }

  public void find() {
    valueList.consume(reader);
  }

}
