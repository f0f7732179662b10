/*
 * Makes unmodifiable lists: of() returns the shared empty list, and a Builder gathers elements in
 * order. build() copies the gathered elements, so adding to the same builder afterwards leaves
 * lists already built unchanged.
 */
package br.com.solmerix.core.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Factories of unmodifiable lists.
 */
public class ImmutableList {

  private ImmutableList() {
  }

  public static <E> List<E> of() {
    return Collections.emptyList();
  }

  public static <E> Builder<E> builder() {
    return new Builder<>();
  }

  public static class Builder<E> {

    private final List<E> list = new ArrayList<>();

    private Builder() {
    }

    public Builder<E> add(E element) {
      list.add(element);
      return this;
    }

    public Builder<E> addAll(Iterable<? extends E> elements) {
      elements.forEach(list::add);
      return this;
    }

    public List<E> build() {
      return Collections.unmodifiableList(new ArrayList<>(list));
    }

  }

}
