/*
 * Exercises command-line parsing: dispatch on one- and two-word commands, short and long option
 * names, grouped flags, integer values with defaults, and options that exclude each other.
 */
package br.com.solmerix.core.args;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ArgsTest {

  /**
   * Routes a line to build, to "remote add", or to the usage fallback; build prints its
   * -o/--output value (default "-"), its jobs count (default 1), whether -v is set, and its plain
   * arguments.
   */
  static String dispatch(String... line) {
    return Args.of(line)
        .onCommand("build", args -> "build "
            + args.option("o", "output").orElse("-") + " "
            + args.option("jobs").intOrElse(1) + " "
            + args.option("v").isPresent() + " "
            + args.argumentStream().map(Argument::text).collect(Collectors.toList()))
        .onCommand("remote", "add", args -> "remote add " + args.argument().text())
        .orElse(args -> "usage");
  }

  @Test
  void dispatchesCommandsWithTheirOptionsAndArguments() {
    String[] line = {"build", "-o", "out", "--jobs", "4", "-v", "src", "test"};

    assertEquals("build out 4 true [src, test]", dispatch(line));
    // Parsing must not alter the array it was given.
    assertArrayEquals(new String[] {"build", "-o", "out", "--jobs", "4", "-v", "src", "test"}, line);
  }

  @Test
  void dispatchesSubcommandsAndFallsBackWithoutACommand() {
    assertEquals("remote add origin", dispatch("remote", "add", "origin"));
    // A two-word command needs both words; remote alone, remote rm, an unknown command, a lone
    // option and an empty line all fall back.
    assertEquals("usage", dispatch("remote", "rm", "origin"));
    assertEquals("usage", dispatch("deploy"));
    assertEquals("usage", dispatch("remote"));
    assertEquals("usage", Args.of(new String[] {"-v"})
        .onCommand("remote", "add", args -> "remote add").orElse(args -> "usage"));
    assertEquals("usage", Args.of(new String[0])
        .onCommand("remote", "add", args -> "remote add").orElse(args -> "usage"));
  }

  @Test
  void readsGroupedOptionsValuesAndDefaults() {
    Args args = Args.of(new String[] {"-vx", "-j", "many", "--name", "-", "", "last"});

    assertTrue(args.option("v").isPresent());
    assertTrue(args.option("x").isPresent());
    assertFalse(args.option("q").isPresent());
    assertThrows(java.util.NoSuchElementException.class, () -> args.option("q").name());
    // The value many is not an integer, so intOrElse gives its default 1.
    assertEquals(1, args.option("j").intOrElse(1));
    assertEquals("-", args.option("name").orElse("none"));
    // x comes from the -vx group, so it has no value and orElse gives none.
    assertEquals("none", args.option("x").orElse("none"));
    assertEquals(List.of("last"),
        args.argumentStream().map(Argument::text).collect(Collectors.toList()));
  }

  @Test
  void exclusiveOptionsRefuseToBeGivenTogether() {
    Args both = Args.of(new String[] {"-a", "-b"});
    // Once a is present, testing b as well fails, naming both in the message.
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
        () -> both.option("a").ifPresent("A").option("b").ifPresent("B"));
    assertEquals("b cannot be used with a", e.getMessage());

    Args one = Args.of(new String[] {"-b"});
    assertEquals("B", one.option("a").ifPresent("A").option("b").ifPresent("B").get());
    // With neither option given, the chain falls through to orElse.
    assertEquals("C", Args.of(new String[0]).option("a").ifPresent("A").orElse("C"));
  }

}
