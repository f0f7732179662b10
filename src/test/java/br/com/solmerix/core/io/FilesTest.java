/*
 * Works with real files under a JUnit temporary directory: writing, appending, walking, clearing
 * and deleting trees, refusing a directory as a file, reading a class resource, and placing data
 * directories.
 */
package br.com.solmerix.core.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FilesTest {

  @TempDir
  Path temp;

  @Test
  void writesReadsWalksClearsAndDeletes() throws Exception {
    Directory root = Directory.at(temp.resolve("root").toString());
    File a = root.fileAt("a.txt");
    a.write("one\n");
    a.append("two\n");
    Directory sub = root.dirAt("sub");
    File b = sub.fileAt("b.txt");
    b.write(new byte[] {1, 2, 3});

    assertEquals(List.of("one", "two"), a.readAllLines());
    assertEquals(3, b.size());
    // The walk lists everything below root but not root itself; sorting makes the order a, sub, b.
    assertEquals(List.of(a, sub, b), root.stream().sorted().collect(Collectors.toList()));
    assertTrue(sub.isDirectory() && b.isFile());

    try (FileAppender appender = FileAppender.of(a)) {
      appender.append("three").append('\n');
    }
    // The appended text shows up once the appender is closed.
    assertEquals(List.of("one", "two", "three"), a.readAllLines());

    // clear empties the directory but keeps it.
    root.clear();
    assertTrue(root.exists());
    assertEquals(0, root.stream().count());

    // dirAt takes a nested path, and rm_rf then removes the whole tree including root.
    root.dirAt("x/y").fileAt("z").write("z");
    root.rm_rf();
    assertFalse(root.exists());
  }

  @Test
  void clearingRemovesALinkButNotTheDirectoryItPointsTo() throws Exception {
    Directory root = Directory.at(temp.resolve("root").toString());
    File kept = Directory.at(temp.resolve("outside").toString()).fileAt("kept.txt");
    kept.write("kept");
    Files.createSymbolicLink(temp.resolve("root/link"), temp.resolve("outside"));

    // Clearing deletes the link itself; the file in the directory it pointed to survives.
    root.clear();
    assertEquals(0, root.stream().count());
    assertTrue(kept.exists());
  }

  @Test
  void refusesADirectoryAsAFile() {
    // Passing a directory to File.of is refused.
    assertThrows(IllegalArgumentException.class, () -> File.of(temp));
  }

  @Test
  void readsAResourceBesideTheClass() {
    assertEquals(List.of("hello", "resource"), File.ofResourceNamed("hello.txt").readAllLines());
  }

  @Test
  void placesDataDirectoriesUnderUserHome() {
    DataDirectories dirs = DataDirectories.named("solmerix-files-test");
    try {
      // development() resolves to kdo/lib/<name> under the user's home and exists once asked for.
      assertEquals(Paths.get(System.getProperty("user.home"), "kdo", "lib", "solmerix-files-test"),
          dirs.development().toFile().toPath());
      assertTrue(dirs.development().exists());
      assertEquals("/var/lib/solmerix-files-test", dirs.production().getAbsolutePath());
    } finally {
      // Both are removed even when an assertion fails.
      dirs.development().rm_rf();
      dirs.production().rm_rf();
    }
  }

}
