package br.com.solmerix.core.io;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Objects;
import java.util.stream.Stream;

/**
 * A directory in the JDK file system.
 */
public final class Directory extends Node {

  /** The value of the <code>java.io.tmpdir</code> system property. */
  public static final Directory JAVA_IO_TMPDIR = fromSystemProperty("java.io.tmpdir");

  /** The value of the <code>user.home</code> system property. */
  public static final Directory USER_HOME = fromSystemProperty("user.home");

  private Directory(Path dir) {
    super(dir);
  }

  /**
   * Creates a new Directory instance based on the provided path. The path MUST point to a directory
   * in the file system. This method also creates the directory if necessary.
   * 
   * @param path the absolute or relative path of the directory
   * @return the path based directory
   */
  public static Directory at(String path) {
    java.io.File dir = new java.io.File(path);
    return at(dir);
  }

  /**
   * Creates a new Directory instance based on the provided java.io.File. The provided file MUST
   * point to a directory in the file system. This method also creates the directory if necessary.
   * 
   * @param dir the file pointing to the directory.
   * @return the based directory
   */
  public static Directory at(java.io.File dir) {
    // The result of mkdirs is ignored, so a path that cannot be created, or that names an existing
    // regular file, still returns a Directory.
    dir.mkdirs();
    return new Directory(dir.toPath());
  }

  public static Directory parentOf(java.io.File child) {
    java.io.File parent = child.getParentFile();
    // A child with no parent component lies in the current directory; no directory is created.
    return new Directory(parent != null ? parent.toPath() : Paths.get("."));
  }

  private static Directory fromSystemProperty(String propertyName) {
    // If the property is unset, property is null and new java.io.File(null) throws
    // NullPointerException during class initialization.
    String property = System.getProperty(propertyName);
    return Directory.at(property);
  }

  /**
   * Clear this directory, i.e. deletes all the files and subdirectories under this directory.
   * 
   * @throws IOException if an I/O error occurs
   */
  public void clear() throws IOException {
    // Walk order is parent before child; a subdirectory is deleted with all it holds, and its
    // children, gone by then, are skipped. The walk is closed to release its directory handles.
    try (Stream<Node> stream = stream()) {
      stream.forEach(Node::deleteUnchecked);
    }
  }

  @Override
  public void delete() {
    this.rm_rf();
  }

  /**
   * Resolve this directory and the provided child argument as a directory. The path resolved MUST
   * point to a directory in the file system. This method also creates the directory if necessary.
   * 
   * @param child the path of the directory relative to this instance
   * @return the based directory
   */
  public Directory dirAt(String child) {
    // java.io.File(parent, child) joins the strings, so a child starting with a slash is still
    // placed under this directory.
    java.io.File dir = new java.io.File(this.toFile(), child);

    dir.mkdirs();

    return new Directory(dir.toPath());
  }

  /**
   * Resolve this directory and the provided child argument as a file.
   * 
   * @param child a file name to be resolved relative to this instance
   * @return the based file
   */
  public File fileAt(String child) {
    Objects.requireNonNull(child);

    Path path = Paths.get(this.toString(), child);

    return File.of(path);
  }

  @Override
  public boolean isDirectory() {
    return true;
  }

  /**
   * Deletes this directory and its subfolder recursively.
   */
  public void rm_rf() {
    rm_rf0(toFile());
  }

  /**
   * Returns a stream of the files and subdirectories under this directory. This stream is lazily
   * populated and its source is the file system.
   * 
   * @return a stream of files and directories documents under this directory
   */
  public Stream<Node> stream() {
    try {
      // The walk is recursive and includes this directory's own path, which is filtered out; each
      // stream element is a Node re-wrapped through Node.of.
      return exists() ? Files.walk(delegate()).filter(o -> !o.equals(delegate())).map(Node::of)
          : Stream.empty();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Returns this directory absolute path.
   * 
   * @return this directory absolute path.
   */
  public String getAbsolutePath() {
    return toString();
  }

  private void rm_rf0(java.io.File dir) {
    // A symbolic link is deleted itself; what it points to is left alone.
    java.io.File[] list = Files.isSymbolicLink(dir.toPath()) ? null : dir.listFiles();

    if (list != null) {
      for (java.io.File child : list) {
        // Children are emptied first because File.delete fails on a non-empty directory; every
        // delete result is ignored, so undeletable entries remain silently.
        if (child.isDirectory()) {
          rm_rf0(child);
        }
        child.delete();
      }
    }

    dir.delete();
  }

}
