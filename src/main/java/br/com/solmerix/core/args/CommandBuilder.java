/*
 * Gives a fluent dispatch over the command: each onCommand either matches and runs its parser or
 * passes the chain on, and orElse yields the matched result or runs the fallback parser. Chain
 * still waits for a match, and Matched holds a result and ignores later onCommand calls. Empty,
 * used for the empty command, skips every onCommand and always runs the fallback.
 */
package br.com.solmerix.core.args;

import java.util.Objects;

public abstract class CommandBuilder<T> {

  private CommandBuilder() {
  }

  public CommandBuilder<T> onCommand(String name, ArgsParser<T> parser) {
    return this;
  }

  public CommandBuilder<T> onCommand(String name, String subCommand, ArgsParser<T> parser) {
    return this;
  }

  public abstract T orElse(ArgsParser<T> parser);

  static <T> CommandBuilder<T> chain(Args args, Command command) {
    return new Chain<>(args, command);
  }

  static <T> CommandBuilder<T> empty(Args args) {
    return new Empty<>(args);
  }

  static <T> CommandBuilder<T> matched(T value) {
    return new Matched<>(value);
  }

  private static class Chain<T> extends CommandBuilder<T> {

    private final Args args;
    private final Command command;

    private Chain(Args args, Command command) {
      this.args = args;
      this.command = command;
    }

    @Override
    public CommandBuilder<T> onCommand(String name, ArgsParser<T> parser) {
      Objects.requireNonNull(parser);

      // Only the first matching name runs a parser; for onCommand("a", p).onCommand("b", q) with
      // command b, only q parses.
      if (command.hasName(name)) {
        T instance = parser.parse(args);
        return CommandBuilder.matched(instance);
      }

      return this;
    }

    @Override
    public CommandBuilder<T> onCommand(String name, String subCommand, ArgsParser<T> parser) {
      if (command.hasName(name)) {
        if (command.nextSubCommand(subCommand)) {
          return command.matchedSubcommand(args, parser);
        }

        return this;
      }

      return this;
    }

    @Override
    public T orElse(ArgsParser<T> parser) {
      return parser.parse(args);
    }

  }

  private static class Empty<T> extends CommandBuilder<T> {

    private final Args args;

    private Empty(Args args) {
      this.args = args;
    }

    @Override
    public T orElse(ArgsParser<T> parser) {
      Objects.requireNonNull(parser);

      return parser.parse(args);
    }

  }

  private static class Matched<T> extends CommandBuilder<T> {

    private final T value;

    private Matched(T value) {
      this.value = value;
    }

    @Override
    public T orElse(ArgsParser<T> parser) {
      // The fallback parser is never run once a command has matched.
      return value;
    }

  }

}
