package br.com.solmerix.core.args;

import java.util.Objects;
import java.util.stream.Stream;

/**
 * The first command-line word. Its next is the word after it, which is checked for subcommands.
 */
public class Command extends Part {

  private static final Command EMPTY = new Empty();

  private final String name;

  Command(Part next, String name) {
    super(next);
    this.name = name;
  }

  public static Command empty() {
    return EMPTY;
  }

  @Override
  public String toString() {
    return name;
  }

  @Override
  void acceptOptionMap(OptionMap.Builder optionMap) {
    // no-op
  }

  boolean hasName(String name) {
    Objects.requireNonNull(name);

    return this.name.equals(name);
  }

  <T> CommandBuilder<T> matchedSubcommand(Args args, ArgsParser<T> parser) {
    Objects.requireNonNull(parser);

    // Consumes the subcommand word so the parser does not see it as an argument.
    next.visited();

    T instance = parser.parse(args);

    return CommandBuilder.matched(instance);
  }

  boolean nextSubCommand(String subCommand) {
    Objects.requireNonNull(subCommand);

    // True only when the following part is an argument with exactly this text; the command may be
    // the last part.
    return next != null && next.subCommand(subCommand);
  }

  <T> CommandBuilder<T> onCommand(Args args, String name, ArgsParser<T> parser) {
    Objects.requireNonNull(parser);

    if (hasName(name)) {
      T instance = parser.parse(args);
      return CommandBuilder.matched(instance);
    }

    // No match here, so a Chain lets later onCommand calls test the same command.
    return CommandBuilder.chain(args, this);
  }

  <T> CommandBuilder<T> onCommand(Args args, String name, String subCommand, ArgsParser<T> parser) {
    if (hasName(name)) {
      if (nextSubCommand(subCommand)) {
        return matchedSubcommand(args, parser);
      }

      return CommandBuilder.chain(args, this);
    }

    return CommandBuilder.chain(args, this);
  }

  @Override
  Command toCommand() {
    return this;
  }

  @Override
  Stream<Part> upgradeIfPossible(Box box) {
    throw new UnsupportedOperationException();
  }

  /**
   * Used when there are no parts or the first part is an option. name and next are null, and both
   * onCommand forms go straight to the orElse fallback.
   */
  private static class Empty extends Command {

    public Empty() {
      super(null, null);
    }

    @Override
    <T> CommandBuilder<T> onCommand(Args args, String name, ArgsParser<T> parser) {
      return CommandBuilder.empty(args);
    }

    @Override
    <T> CommandBuilder<T> onCommand(Args args, String name, String subCommand, ArgsParser<T> parser) {
      return CommandBuilder.empty(args);
    }

  }

}
