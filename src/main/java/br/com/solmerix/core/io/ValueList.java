/*
 * Runs the registered searches over the input, growing from an empty form to a one-value form and
 * then a many-value form. A single search runs its own stream. Several searches share one pass
 * over the tags: each tag goes to every search still open, and reading stops once all of them have
 * their results, so the input is read only once.
 */
package br.com.solmerix.core.io;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

abstract class ValueList {

  private static final ValueList EMPTY = new Empty();

  private ValueList() {
  }

  public static ValueList empty() {
    return EMPTY;
  }

  public abstract ValueList add(SingleValue value);

  public abstract void consume(HtmlReader reader);

  private static class Empty extends ValueList {

    @Override
    public ValueList add(SingleValue value) {
      // The returned list takes the place of this one, so callers must keep the returned value.
      return new One(value);
    }

    @Override
    public void consume(HtmlReader reader) {
    }

  }

  private static class Many extends ValueList {

    private final List<Value<?>> list = new ArrayList<>(4);

    public Many(Value<?> first, SingleValue second) {
      list.add(first);
      list.add(second);
    }

    @Override
    public ValueList add(SingleValue value) {
      list.add(value);
      return this;
    }

    @Override
    public void consume(HtmlReader reader) {
      // A copy is consumed, so removing settled values from it leaves the registered list whole.
      List<Value<?>> remaining = new ArrayList<>(list);
      // Values settled while one tag is handled are collected here and removed after the loop;
      // removing them inside the for-each would throw ConcurrentModificationException.
      List<Value<?>> temp = new ArrayList<>(remaining.size());

      Iterator<TagPojo> iterator = reader.iterator();

      while (iterator.hasNext()) {
        TagPojo tag = iterator.next();

        for (Value<?> value : remaining) {
          value.consumeTag(tag);

          value.removeNextIteration(temp);
        }

        remaining.removeAll(temp);
        temp.clear();

        // Reading stops as soon as every value has its result; if any value never matches, the
        // whole input is read.
        if (remaining.isEmpty()) {
          break;
        }
      }
    }

  }

  private static class One extends ValueList {

    private final Value<?> value;

    public One(Value<?> value) {
      this.value = value;
    }

    @Override
    public ValueList add(SingleValue value) {
      return new Many(this.value, value);
    }

    @Override
    public void consume(HtmlReader reader) {
      // A lone value runs its own search, so FindFirst's stream stops reading at the first match.
      value.consume(reader);
    }

  }

}
