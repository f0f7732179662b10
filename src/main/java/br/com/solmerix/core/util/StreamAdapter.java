/*
 * Declares a fluent wrapper around a java.util.stream.Stream. Most methods return an adapter to
 * keep chaining, while stream(), first(), the toImmutable methods, asMap and andReturn end the
 * chain with a plain value. Elements can be added or prepended from single values, iterables,
 * streams, other adapters or HasList sources. The IterableAction, Size and class-key parameters
 * pair with IterableAction, Size and Store, and when hands a WhenBuilder whose filter comes back
 * to the chain.
 */
package br.com.solmerix.core.util;

import br.com.solmerix.core.lang.HasBooleanValue;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

/**
 * A fluent view of a stream; each call but the terminal ones gives the adapter to go on with.
 */
public interface StreamAdapter<E> {

  StreamAdapter<E> add(E element);

  /**
   * The annotation silences the heap-pollution warning that a generic varargs parameter raises
   * where it is declared.
   */
  @SuppressWarnings("unchecked")
  StreamAdapter<E> add(E... elements);

  StreamAdapter<E> addAll(Iterable<? extends E> elements);

  StreamAdapter<E> addAll(Stream<? extends E> elements);

  StreamAdapter<E> addAll(StreamAdapter<? extends E> elements);

  StreamAdapter<E> addAll(HasList<? extends E> map);

  StreamAdapter<E> appendTo(Collection<E> dest);

  <T> T asMap(Function<List<E>, T> function);

  StreamAdapter<E> execute(IterableAction<? super E> action);

  StreamAdapter<E> filter(Predicate<? super E> predicate);

  /**
   * Returns Guava's Optional, as imported, not java.util.Optional.
   */
  Optional<E> first();

  <T> StreamAdapter<T> flatMap(Function<? super E, ? extends Stream<? extends T>> function);

  <T> StreamAdapter<T> from(Iterable<? extends T> elements);

  StreamAdapter<E> prependAll(Iterable<? extends E> elements);

  StreamAdapter<E> prependAll(Stream<? extends E> elements);

  StreamAdapter<E> prependAll(StreamAdapter<? extends E> elements);

  StreamAdapter<E> prependAll(HasList<? extends E> elements);

  <T> StreamAdapter<T> presentInstancesOf(Class<T> type);

  <T> StreamAdapter<T> restore(Class<? extends T> key);

  Stream<E> stream();

  ImmutableList<E> toImmutableList();

  ImmutableList<E> toImmutableList(Comparator<? super E> comparator);

  <K> ImmutableMap<K, E> toImmutableMap(Function<E, K> function);

  ImmutableSet<E> toImmutableSet();

  StreamAdapter<E> toList();

  StreamAdapter<E> toListAndExecute(IterableAction<? super E> action);

  StreamAdapter<E> toListAndSize(Size size);

  /**
   * The key is bounded by E, so it may be the elements' own class or a subclass, matching
   * Store.toListAndStore.
   */
  StreamAdapter<E> toListAndStore(Class<? extends E> key);

  StreamAdapter<E> toListAndStore(Class<? extends E> key, Size size);

  StreamAdapter<E> toSet();

  StreamAdapter<E> toSetAndExecute(IterableAction<? super E> action);

  StreamAdapter<E> toSetAndStore(Class<? extends E> key);

  <T> StreamAdapter<T> transform(Function<? super E, ? extends T> function);

  <T> StreamAdapter<T> transformAndConcat(Function<? super E, ? extends Iterable<? extends T>> function);

  WhenBuilder<E> when(boolean condition);

  WhenBuilder<E> when(HasBooleanValue hasBooleanValue);

  <T> T andReturn(T instance);

}
