/*
 * Tests reading zip archives through Unzip. It builds small archives in a temporary folder and
 * checks entry order, that directory entries are skipped, and that entries can be reopened. It
 * also checks that a corrupt entry keeps its failure while other entries stay readable, and that a
 * file that is not an archive is refused.
 */
package br.com.solmerix.core.util.zip;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UnzipTest {

  @TempDir
  Path temp;

  /**
   * Arguments alternate entry name and text, so an odd count fails at namesAndTexts[i + 1]; each
   * text is written as UTF-8.
   */
  File zip(String... namesAndTexts) throws Exception {
    Path zip = temp.resolve("test.zip");
    try (OutputStream out = Files.newOutputStream(zip); ZipOutputStream zipOut = new ZipOutputStream(out)) {
      for (int i = 0; i < namesAndTexts.length; i += 2) {
        zipOut.putNextEntry(new ZipEntry(namesAndTexts[i]));
        zipOut.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
        zipOut.closeEntry();
      }
    }
    return zip.toFile();
  }

  static List<String> names(java.util.stream.Stream<UnzipEntry> entries) {
    return entries.map(UnzipEntry::name).collect(Collectors.toList());
  }

  @Test
  void readsFileEntriesInArchiveAndNameOrder() throws Exception {
    // "dir/" is a directory entry, and both streams below leave it out.
    Unzip unzip = Unzip.file(zip("b.txt", "bee", "dir/", "", "a.txt", "ay"));

    // entryStream keeps archive order, while orderedEntryStream sorts by name.
    assertEquals(List.of("b.txt", "a.txt"), names(unzip.entryStream()));
    assertEquals(List.of("a.txt", "b.txt"), names(unzip.orderedEntryStream()));
    UnzipEntry a = unzip.orderedEntryStream().findFirst().get();
    // Opening the same entry twice gives the same bytes, so each open starts a new read.
    assertArrayEquals("ay".getBytes(StandardCharsets.UTF_8), a.open().readAllBytes());
    assertArrayEquals("ay".getBytes(StandardCharsets.UTF_8), a.open().readAllBytes());
  }

  @Test
  void keepsAReadFailureInItsEntry() throws Exception {
    File file = zip("bad.txt", "x".repeat(100), "good.txt", "fine");
    byte[] bytes = Files.readAllBytes(file.toPath());
    // The deflated data of the first entry starts after its 30-byte header and its name.
    Arrays.fill(bytes, 30 + "bad.txt".length(), 30 + "bad.txt".length() + 4, (byte) 0xFF);
    // Writes the corrupted bytes back so that Unzip reads the damaged archive.
    Files.write(file.toPath(), bytes);

    // Collecting does not throw: the failure to read "bad.txt" is held in its entry.
    List<UnzipEntry> entries = Unzip.file(file).entryStream().collect(Collectors.toList());

    assertFalse(entries.get(0).valid());
    List<String> messages = new ArrayList<>();
    entries.forEach(e -> e.collectExceptionMessage(messages));
    // Only the damaged entry adds a message; the good entry adds none.
    assertEquals(1, messages.size());
    // Opening an invalid entry throws, while the next entry still reads "fine".
    assertThrows(UnsupportedOperationException.class, entries.get(0)::open);
    assertEquals("fine", new String(entries.get(1).open().readAllBytes(), StandardCharsets.UTF_8));
  }

  @Test
  void refusesAFileThatIsNoArchive() throws Exception {
    Path text = Files.writeString(temp.resolve("no.zip"), "not a zip");
    // Content that is not an archive fails at Unzip.file, before any entries are streamed.
    assertThrows(UnzipException.class, () -> Unzip.file(text.toFile()));
  }

}
