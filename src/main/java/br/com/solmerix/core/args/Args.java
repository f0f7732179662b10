/*
 * Turns a raw argument array into a chain of linked parts, takes a plain first argument as the
 * command and indexes every option by name. Callers dispatch with onCommand, read options with
 * option and take positional arguments with argument. Reading an option's value marks the argument
 * after it as used, so read options before taking positional arguments.
 */
package br.com.solmerix.core.args;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Args implements CanOnCommand {

  private final List<Part> partList;

  private final Command command;

  private final OptionMap optionMap;

  private Args(List<Part> partList, Command command, OptionMap optionMap) {
    this.partList = partList;
    this.command = command;
    this.optionMap = optionMap;
  }

  public static Args of(String[] args) {
    List<String> argList = new ArrayList<>(Arrays.asList(args));

    // Parts are built last to first so each one can link to the part after it. argList is a copy,
    // so the caller's array keeps its order.
    Collections.reverse(argList);

    // Holds the part built most recently, which becomes next of the token before it; null ends the
    // chain.
    Box box = new Box(null);

    List<Part> partList = argList.stream()
        .flatMap(s -> Part.parse(box, s))
        .collect(Collectors.toList());

    // For -abc file this gives -a, -b, -c, file, each linked to the one after.
    Collections.reverse(partList);

    Command command = Command.empty();
    OptionMap.Builder optionMap = OptionMap.builder();

    Iterator<Part> partIterator = partList.iterator();

    if (partIterator.hasNext()) {
      Part part = partIterator.next();

      command = part.toCommand();
      part.acceptOptionMap(optionMap);

      while (partIterator.hasNext()) {
        part = partIterator.next();
        part.acceptOptionMap(optionMap);
      }
    }

    return new Args(partList, command, optionMap.build());
  }

  public Argument argument() {
    // Finding the argument does not mark it used; text does, so repeated argument().text() calls
    // walk forward, and get throws NoSuchElementException once none is left.
    Optional<Argument> optional = argumentStream().findFirst();

    return optional.get();
  }

  public Stream<Argument> argumentStream() {
    return partList.stream()
        .filter(Part::unvisited)
        .filter(Part::isArgument)
        .map(Argument.class::cast);
  }

  @Override
  public <T> CommandBuilder<T> onCommand(String name, ArgsParser<T> parser) {
    return command.onCommand(this, name, parser);
  }

  @Override
  public <T> CommandBuilder<T> onCommand(String name, String subCommand, ArgsParser<T> parser) {
    return command.onCommand(this, name, subCommand, parser);
  }

  public OptionQuery option(String... names) {
    return optionMap.query(names);
  }

  @Override
  public String toString() {
    return partList.stream().map(Part::toString).collect(Collectors.joining(" "));
  }

}
