package br.com.solmerix.core.io;

import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Objects;

/**
 * Simplified and more efficient file appender that does not open/close the file for every write
 * operation.
 */
public class FileAppender implements Appendable, AutoCloseable {

  /**
   * The writer stays open across calls; callers must close this appender, ideally with
   * try-with-resources.
   */
  private final FileWriter writer;

  private FileAppender(FileWriter writer) {
    this.writer = writer;
  }

  /**
   * Opens a file in append mode with the platform default character set to be used to encode the
   * string data.
   * 
   * @param file a non-null file to be opened in the append mode
   * @return an wrapper {@code Appendable} instance for a file
   * 
   * @throws UncheckedIOException if an I/O error occurs
   */
  public static FileAppender of(File file) {
    try {
      Objects.requireNonNull(file);

      // true selects append mode; the writer uses the platform default charset, unlike
      // File.append, which uses UTF-8.
      FileWriter writer = new FileWriter(file.toFile(), true);

      return new FileAppender(writer);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  @Override
  public Appendable append(CharSequence csq) throws IOException {
    writer.append(csq);

    return this;
  }

  @Override
  public Appendable append(CharSequence csq, int start, int end) throws IOException {
    writer.append(csq, start, end);

    return this;
  }

  @Override
  public Appendable append(char c) throws IOException {
    writer.append(c);

    return this;
  }

  /**
   * close throws UncheckedIOException rather than IOException, so try-with-resources needs no
   * catch.
   */
  @Override
  public void close() {
    try {
      writer.close();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

}
