/*
 * Maps option names to the parsed options and answers queries over them. query takes the first of
 * several names that is present, or the empty option, and returns a view for presence, name, and
 * string or int values. ifPresent starts a chain that picks a value by which option is present,
 * and rejects a second present option once one has matched.
 */
package br.com.solmerix.core.args;

import br.com.solmerix.core.args.OptionQuery.IfPresent;
import br.com.solmerix.core.args.OptionQuery.IfPresentChain;
import br.com.solmerix.core.collections.ImmutableMap;

import java.util.Map;
import java.util.NoSuchElementException;

class OptionMap {

  private final Map<String, Option> map;

  private OptionMap(Map<String, Option> map) {
    this.map = map;
  }

  public static Builder builder() {
    return new Builder();
  }

  public OptionQuery query(String... names) {
    Option option = get(names).visited();

    return new Query(option);
  }

  private Option get(String... names) {
    // Names are tried in the order given, so query("v", "verbose") finds -v before --verbose.
    for (String name : names) {
      if (map.containsKey(name)) {
        return map.get(name);
      }
    }

    return Option.empty();
  }

  public static class Builder {

    private final ImmutableMap.Builder<String, Option> builder;

    private Builder() {
      this.builder = ImmutableMap.builder();
    }

    public OptionMap build() {
      return new OptionMap(builder.build());
    }

    public void put(String name, Option option) {
      this.builder.put(name, option);
    }
  }

  private class Query implements OptionQuery {

    private final Option option;

    public Query(Option option) {
      this.option = option;
    }

    @Override
    public <T> IfPresent<T> ifPresent(T instance) {
      return isPresent()
          ? new MatchedIfPresent<>(option, instance)
          : new IfPresentChainStart<>();
    }

    @Override
    public boolean isPresent() {
      return option.isPresent();
    }

    @Override
    public String name() {
      return option.name();
    }

    @Override
    public String orElse(String defaultValue) {
      return option.orElse(defaultValue);
    }

    @Override
    public int intOrElse(int defaultValue) {
      // The argument after the option is marked used even when it does not parse as an int, so -n
      // x returns the default and x is no longer positional.
      return option.intValue(defaultValue);
    }

  }

  private class IfPresentChainNext<T> implements IfPresentChain<T> {

    private final Option option;

    public IfPresentChainNext(Option option) {
      this.option = option;
    }

    @Override
    public IfPresent<T> ifPresent(T instance) {
      return option.isPresent()
          ? new MatchedIfPresent<>(option, instance)
          : new IfPresentChainStart<>();
    }

  }

  private class IfPresentChainStart<T> implements IfPresent<T> {

    @Override
    public T get() {
      // Calling get when no option in the chain is present throws; use orElse to supply a default.
      throw new NoSuchElementException("Option not found");
    }

    @Override
    public IfPresentChain<T> option(String... names) {
      Option option = OptionMap.this.get(names);

      return new IfPresentChainNext<>(option);
    }

    @Override
    public T orElse(T defaultValue) {
      return defaultValue;
    }

  }

  private class MatchedIfPresent<T> implements IfPresent<T>, IfPresentChain<T> {

    private final Option option;

    private final T instance;

    public MatchedIfPresent(Option option, T instance) {
      this.option = option;
      this.instance = instance;
    }

    @Override
    public T get() {
      return instance;
    }

    @Override
    public IfPresent<T> ifPresent(T instance) {
      return this;
    }

    @Override
    public IfPresentChain<T> option(String... names) {
      Option other = OptionMap.this.get(names);

      if (other.isPresent()) {
        // Makes the options mutually exclusive: query("v").ifPresent(A).option("q").ifPresent(B)
        // throws when both -v and -q were given. It gives A with only -v, B with only -q, and the
        // orElse value with neither.
        throw new IllegalArgumentException(other.name + " cannot be used with " + option.name);
      }

      return this;
    }

    @Override
    public T orElse(T defaultValue) {
      return instance;
    }

  }

}
