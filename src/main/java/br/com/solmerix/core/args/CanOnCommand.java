/*
 * Declares the two command-dispatch calls that Args implements: by name, or by name plus
 * subcommand.
 */
package br.com.solmerix.core.args;

interface CanOnCommand {

  <T> CommandBuilder<T> onCommand(String name, ArgsParser<T> parser);

  <T> CommandBuilder<T> onCommand(String name, String subCommand, ArgsParser<T> parser);
}
