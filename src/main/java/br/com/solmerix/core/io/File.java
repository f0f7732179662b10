package br.com.solmerix.core.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.Objects;

/**
 * A file document in the JDK file system.
 */
public final class File extends Node {

  private File(Path delegate) {
    super(delegate);
  }

  /**
   * Creates a new File instance from the provided java.io.File.
   * 
   * @param file the file instance
   * @return a newly created File instance.
   * 
   * @throws NullPointerException if <code>file</code> is null
   * 
   * @throws IllegalArgumentException if <code>file</code> points to a directory instead of a file.
   */
  public static File of(java.io.File file) {
    Objects.requireNonNull(file);

    return of(file.toPath());
  }

  /**
   * Creates a new File instance from the provided path.
   * 
   * @param path the path pointing the file document
   * @return a newly created File instance.
   * 
   * @throws NullPointerException if <code>path</code> is null
   * 
   * @throws IllegalArgumentException if <code>path</code> points to a directory instead of a file.
   */
  public static File of(Path path) {
    Objects.requireNonNull(path);

    // A path that does not exist yet is accepted, so File objects can point at files to be created
    // later.
    if (Files.isDirectory(path)) {
      throw new IllegalArgumentException(
          "The java.io.File instance represents a directory. Please use the Directory class instead.");
    }

    return new File(path);
  }

  /**
   * Return a file document pointed out by the URL resolved from the argument and the current class.
   * 
   * @param name the name of a resource
   * 
   * @return the file document pointed out by name of the resource.
   * 
   * @throws NullPointerException if <code>name</code> is null
   */
  public static File ofResourceNamed(String name) {
    try {
      Objects.requireNonNull(name);

      // A name without a leading slash resolves relative to this class's package. A missing
      // resource gives null and NPE; a resource inside a jar fails in Paths.get.
      URL resource = File.class.getResource(name);
      Path path = Paths.get(resource.toURI());

      return File.of(path);
    } catch (URISyntaxException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Appends the provided text to this file. The new text will be encoded using the UTF-8 charset.
   * 
   * @param text the text to be written
   * 
   * @throws UncheckedIOException if an I/O error occurs
   */
  public void append(CharSequence text) {
    try {
      appendChecked(text);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Appends the provided text to this file. The new text will be encoded using the UTF-8 charset.
   * 
   * @param text the text to be written
   * 
   * @throws IOException if an I/O error occurs
   */
  public void appendChecked(CharSequence text) throws IOException {
    appendChecked(text, StandardCharsets.UTF_8);
  }

  /**
   * Appends the provided text to this file. The new text will be encoded using the provide charset.
   * 
   * @param text the text to be written
   * @param charset the char encoding to be used to transform the text into bytes
   * 
   * @throws IOException if an I/O error occurs
   */
  public void appendChecked(CharSequence text, Charset charset) throws IOException {
    // CREATE with APPEND creates a missing file and keeps existing content; parent directories are
    // never created.
    writeChecked0(text, charset, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
  }

  @Override
  public boolean isFile() {
    return true;
  }

  /**
   * Opens an input stream to read the contents of the file. After this method is called, the
   * returned input stream is responsible to close itself.
   * 
   * @return an open input stream from which the content of the file will be read.
   * 
   * @throws UncheckedIOException if an I/O error occurs
   */
  public InputStream openStream() {
    try {
      return Files.newInputStream(delegate(), StandardOpenOption.READ);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Opens an input stream to read the contents of the file. After this method is called, the
   * returned input stream is responsible to close itself.
   * 
   * @return an open input stream from which the content of the file will be read.
   * 
   * @throws IOException if an I/O error occurs
   */
  public InputStream openStreamChecked() throws IOException {
    return Files.newInputStream(delegate(), StandardOpenOption.READ);
  }

  /**
   * Reads the all bytes from this file.
   * 
   * @return the complete content of this file.
   * 
   * @throws UncheckedIOException if an I/O error occurs
   */
  public byte[] readAllBytes() {
    try {
      return readAllBytesChecked();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Reads the all bytes from this file.
   * 
   * @return the complete content of this file.
   * 
   * @throws IOException if an I/O error occurs
   */
  public byte[] readAllBytesChecked() throws IOException {
    return Files.readAllBytes(delegate());
  }

  /**
   * Reads the all lines from this file using the utf-8 character set.
   * 
   * @return the all the lines of this file.
   * 
   * @throws UncheckedIOException if an I/O error occurs
   */
  public List<String> readAllLines() {
    try {
      return readAllLinesChecked();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Reads the all lines from this file using the utf-8 character set.
   *
   * @return the all the lines of this file.
   * 
   * @throws IOException if an I/O error occurs
   */
  public List<String> readAllLinesChecked() throws IOException {
    // Files.readAllLines without a charset decodes as UTF-8 and throws on malformed input.
    return Files.readAllLines(delegate());
  }

  /**
   * Reads the all lines from this file using the provided character set.
   * 
   * @return the all the lines of this file.
   * 
   * @throws UncheckedIOException if an I/O error occurs
   */
  public List<String> readAllLines(Charset charset) {
    try {
      return readAllLinesChecked(charset);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Reads the all lines from this file using the provided character set.
   * 
   * @return the all the lines of this file.
   * 
   * @throws IOException if an I/O error occurs
   */
  public List<String> readAllLinesChecked(Charset charset) throws IOException {
    return Files.readAllLines(delegate(), charset);
  }

  /**
   * The size in bytes of this file.
   * 
   * @return the size in bytes of this file.
   * 
   * @throws UncheckedIOException if an I/O error occurs
   */
  public long size() {
    try {
      return Files.size(delegate());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * The size in bytes of this file.
   * 
   * @return the size in bytes of this file.
   * 
   * @throws IOException if an I/O error occurs
   */
  public long sizeChecked() throws IOException {
    return Files.size(delegate());
  }

  /**
   * Writes the provided bytes to this file.
   * 
   * @param bytes the bytes to be written
   * 
   * @throws UncheckedIOException if an I/O error occurs
   */
  public void write(byte[] bytes) {
    try {
      writeChecked(bytes);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Writes the provided text to this file. The text will be encoded using the UTF-8 charset.
   * 
   * @param text the text to be written
   * 
   * @throws UncheckedIOException if an I/O error occurs
   */
  public void write(CharSequence text) {
    write(text, StandardCharsets.UTF_8);
  }

  /**
   * Writes the provided text to this file. The text will be encoded using the provide charset.
   * 
   * @param text the text to be written
   * @param charset the char encoding to be used to transform the text into bytes
   * 
   * @throws UncheckedIOException if an I/O error occurs
   */
  public void write(CharSequence text, Charset charset) {
    try {
      writeChecked(text, charset);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Writes all the remaining bytes fro, the provided input stream to this file.
   * 
   * @param in the input stream from which the bytes will be read
   * 
   * @throws UncheckedIOException if an I/O error occurs
   */
  public void write(InputStream in) {
    try {
      writeChecked(in);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Writes the provided bytes to this file.
   * 
   * @param bytes the bytes to be written
   * 
   * @throws IOException if an I/O error occurs
   */
  public void writeChecked(byte[] bytes) throws IOException {
    // TRUNCATE_EXISTING discards old content, so a shorter write does not leave trailing bytes.
    Files.write(delegate(), bytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
  }

  /**
   * Writes the provided text to this file. The text will be encoded using the UTF-8 charset.
   * 
   * @param text the text to be written
   * 
   * @throws IOException if an I/O error occurs
   */
  public void writeChecked(CharSequence text) throws IOException {
    writeChecked(text, StandardCharsets.UTF_8);
  }

  /**
   * Writes the provided text to this file. The text will be encoded using the provide charset.
   * 
   * @param text the text to be written
   * @param charset the char encoding to be used to transform the text into bytes
   * 
   * @throws IOException if an I/O error occurs
   */
  public void writeChecked(CharSequence text, Charset charset) throws IOException {
    writeChecked0(text, charset, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
  }

  /**
   * Writes all the remaining bytes fro, the provided input stream to this file.
   * 
   * @param in the input stream from which the bytes will be read
   * 
   * @throws IOException if an I/O error occurs
   */
  public void writeChecked(InputStream in) throws IOException {
    // Files.copy creates the target itself, so this pre-creation only matters when the file is
    // absent; REPLACE_EXISTING then overwrites it.
    createFileIfNecessary();

    Files.copy(in, delegate(), StandardCopyOption.REPLACE_EXISTING);
  }

  private void createFileIfNecessary() throws IOException {
    if (!Files.exists(delegate())) {
      Files.createFile(delegate());
    }
  }

  private void writeChecked0(CharSequence text, Charset charset, OpenOption... options)
      throws IOException {
    Objects.requireNonNull(text);
    Objects.requireNonNull(charset);

    // If the writer constructor threw, out would stay open; closing the writer in try also closes
    // out and flushes encoded text.
    OutputStream out = Files.newOutputStream(delegate(), options);
    Writer writer = new OutputStreamWriter(out, charset);

    try (writer) {
      writer.append(text);
    }
  }

}
