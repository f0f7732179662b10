/*
 * Wraps a single-use java.util.stream.Stream behind the StreamAdapter API so that calls can be
 * chained. Filtering, mapping, joining and flattening calls build a new adapter around a derived
 * stream. Collecting calls gather the elements into an immutable list or set, then wrap a fresh
 * stream over that copy so chaining can go on. Every adapter in a chain passes along the same
 * Store, so elements saved with toListAndStore under a class key can be read back later with
 * restore. A Java stream can be consumed only once, so after any call the caller must go on with
 * the returned adapter, not the old one.
 */
package br.com.solmerix.core.util;

import br.com.solmerix.core.lang.HasBooleanValue;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.google.common.collect.Ordering;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/* default */ class StreamAdapterPojo<E> implements StreamAdapter<E> {

  /**
   * Shared with every adapter derived from this one, so a key stored early in a chain can be
   * restored later in it.
   */
  private final Store store;
  private final Stream<E> elements;

  public StreamAdapterPojo(Stream<? extends E> elements) {
    this(Store.of(), elements);
  }

  private StreamAdapterPojo(Store store, Stream<? extends E> elements) {
    this.store = store;
    // The identity map turns a Stream<? extends E> into a Stream<E> without an unchecked cast.
    this.elements = elements.map(java.util.function.Function.identity());
  }

  @Override
  public StreamAdapter<E> add(E element) {
    List<E> list = ImmutableList.of(element);

    return addAll(list);
  }

  @Override
  public StreamAdapter<E> add(E... elements) {
    List<E> list = ImmutableList.copyOf(elements);

    return addAll(list);
  }

  @Override
  public StreamAdapter<E> addAll(Iterable<? extends E> elements) {
    return addAll(stream(elements));
  }

  @Override
  public StreamAdapter<E> addAll(Stream<? extends E> elements) {
    // Concatenation is lazy, but it takes over this.elements, so this adapter's stream can't be
    // consumed again.
    Stream<E> concat = Stream.concat(this.elements, elements);

    return new StreamAdapterPojo<E>(store, concat);
  }

  @Override
  public StreamAdapter<E> addAll(StreamAdapter<? extends E> elements) {
    // Only works when the argument is a StreamAdapterPojo; any other implementation makes the cast
    // throw ClassCastException.
    StreamAdapterPojo<? extends E> pojo = StreamAdapterPojo.class.cast(elements);

    return addAll(pojo.elements);
  }

  @Override
  public StreamAdapter<E> addAll(HasList<? extends E> map) {
    List<? extends E> list = map.list();

    return addAll(list);
  }

  @Override
  public StreamAdapter<E> appendTo(Collection<E> dest) {
    List<E> list = toImmutableList();

    // dest receives the elements in stream order, and the new adapter wraps the collected copy
    // because the original stream is now consumed.
    list.forEach(e -> dest.add(e));

    return new StreamAdapterPojo<>(store, list.stream());
  }

  @Override
  public <T> T asMap(Function<List<E>, T> function) {
    List<E> list = toImmutableList();

    return function.apply(list);
  }

  @Override
  public StreamAdapter<E> execute(IterableAction<? super E> action) {
    List<E> list = toImmutableList();

    action.execute(list);

    return new StreamAdapterPojo<>(store, list.stream());
  }

  @Override
  public StreamAdapter<E> filter(Predicate<? super E> predicate) {
    Stream<E> filtered = elements.filter(predicate);

    return new StreamAdapterPojo<>(store, filtered);
  }

  @Override
  public Optional<E> first() {
    // findFirst is a terminal operation, so this adapter is spent afterwards; it throws
    // NullPointerException if the first element is null, and the java.util Optional is converted
    // to a Guava Optional.
    return elements.findFirst()
        .map(e -> Optional.of(e))
        .orElse(Optional.absent());
  }

  @Override
  public <T> StreamAdapter<T> flatMap(Function<? super E, ? extends Stream<? extends T>> function) {
    Stream<? extends T> transformed = elements.flatMap(function);

    return new StreamAdapterPojo<>(store, transformed);
  }

  @Override
  public <T> StreamAdapter<T> from(Iterable<? extends T> elements) {
    // Builds a new adapter from the given elements; it uses neither this adapter's stream nor its
    // store.
    return MoreStreams.from(elements);
  }

  @Override
  public StreamAdapter<E> prependAll(Iterable<? extends E> elements) {
    return prependAll(stream(elements));
  }

  @Override
  public StreamAdapter<E> prependAll(Stream<? extends E> elements) {
    Stream<E> concat = Stream.concat(elements, this.elements);

    return new StreamAdapterPojo<>(store, concat);
  }

  @Override
  public StreamAdapter<E> prependAll(StreamAdapter<? extends E> elements) {
    StreamAdapterPojo<? extends E> pojo = StreamAdapterPojo.class.cast(elements);

    return prependAll(pojo.elements);
  }

  @Override
  public StreamAdapter<E> prependAll(HasList<? extends E> elements) {
    List<? extends E> list = elements.list();

    return prependAll(list);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> StreamAdapter<T> presentInstancesOf(Class<T> type) {
    // Every element must be a Guava Optional, or the first cast throws ClassCastException; absent
    // values are dropped. The type argument only fixes T, and no element is checked against it, so
    // a wrong type fails later where the value is used.
    return new StreamAdapterPojo<T>(
        store,
        elements
            .filter(o -> ((Optional<?>) o).isPresent())
            .map(o -> (T) ((Optional<?>) o).get())
    );
  }

  @Override
  public <T> StreamAdapter<T> restore(Class<? extends T> key) {
    // Reads the elements kept in the shared store under this key, as saved by toListAndStore or
    // toSetAndStore.
    Iterable<T> elements = store.restore(key);

    return new StreamAdapterPojo<>(store, stream(elements));
  }

  @Override
  public Stream<E> stream() {
    // Hands out the live stream; consuming it spends this adapter.
    return elements;
  }

  @Override
  public ImmutableList<E> toImmutableList() {
    return elements.collect(MoreCollectors.toImmutableList());
  }

  @Override
  public ImmutableList<E> toImmutableList(Comparator<? super E> comparator) {
    List<E> list = toImmutableList();

    // Collects first, then sorts a copy; equal elements keep their collected order.
    return Ordering
        .from(comparator)
        .immutableSortedCopy(list);
  }

  @Override
  public <K> ImmutableMap<K, E> toImmutableMap(Function<E, K> function) {
    List<E> list = toImmutableList();

    // Maps.uniqueIndex throws IllegalArgumentException when two elements give the same key, e.g.
    // two elements both mapped to "a"; otherwise the map follows list order.
    return Maps.uniqueIndex(list, function);
  }

  @Override
  public ImmutableSet<E> toImmutableSet() {
    return elements.collect(MoreCollectors.toImmutableSet());
  }

  @Override
  public StreamAdapter<E> toList() {
    List<E> copy = toImmutableList();

    return new StreamAdapterPojo<>(
        store,
        stream(copy)
    );
  }

  @Override
  public StreamAdapter<E> toListAndExecute(IterableAction<? super E> action) {
    List<E> copy = toImmutableList();

    action.execute(copy);

    return new StreamAdapterPojo<>(store, stream(copy));
  }

  @Override
  public StreamAdapter<E> toListAndSize(Size size) {
    List<E> copy = toImmutableList();

    // The count is taken from the collected copy, so it is known before any later step runs.
    size.set(copy.size());

    return new StreamAdapterPojo<>(store, stream(copy));
  }

  @Override
  public StreamAdapter<E> toListAndStore(final Class<? extends E> key) {
    // The store consumes the stream and returns the copy it kept under the key, and the chain
    // continues over that copy.
    List<E> copy = store.toListAndStore(key, elements);

    return new StreamAdapterPojo<>(
        store,
        stream(copy));
  }

  @Override
  public StreamAdapter<E> toListAndStore(final Class<? extends E> key, Size size) {
    List<E> copy = store.toListAndStore(key, elements);

    size.set(copy.size());

    return new StreamAdapterPojo<>(
        store,
        stream(copy)
    );
  }

  @Override
  public StreamAdapter<E> toSet() {
    // Duplicates are dropped at this point, so later steps see each distinct element once.
    ImmutableSet<E> set = toImmutableSet();

    return new StreamAdapterPojo<>(
        store,
        stream(set)
    );
  }

  @Override
  public StreamAdapter<E> toSetAndExecute(IterableAction<? super E> action) {
    ImmutableSet<E> set = toImmutableSet();

    action.execute(set);

    return new StreamAdapterPojo<>(store, stream(set));
  }

  @Override
  public StreamAdapter<E> toSetAndStore(final Class<? extends E> key) {
    Set<E> copy = store.toSetAndStore(key, elements);

    return new StreamAdapterPojo<>(
        store,
        stream(copy)
    );
  }

  @Override
  public <T> StreamAdapter<T> transform(Function<? super E, ? extends T> function) {
    Stream<? extends T> transformed = elements.map(function);

    return new StreamAdapterPojo<>(store, transformed);
  }
  
  @Override
  public <T> StreamAdapter<T> transformAndConcat(Function<? super E, ? extends Iterable<? extends T>> function) {
    // Each element becomes an Iterable whose items are spliced in order; for example, a mapped to
    // [1, 2] and b mapped to [] give [1, 2].
    Stream<T> concat = elements
		.map(function)
		.flatMap(iter -> stream(iter));
    
    return new StreamAdapterPojo<>(store, concat);
  }

  @Override
  public WhenBuilder<E> when(boolean condition) {
    // The true builder applies the predicate it is given; the false builder returns this adapter
    // unchanged, so a chain can filter only when the condition holds.
    return condition
        ? new WhenBuilderTrue()
        : new WhenBuilderFalse();
  }

  @Override
  public WhenBuilder<E> when(HasBooleanValue hasBooleanValue) {
    return hasBooleanValue.booleanValue()
        ? new WhenBuilderTrue()
        : new WhenBuilderFalse();
  }

  /**
   * Returns the argument untouched, so a chain can end by yielding some other value.
   */
  @Override
  public <T> T andReturn(T instance) {
    return instance;
  }

  /**
   * Ignores the predicate it receives and returns the enclosing adapter as it stands.
   */
  private class WhenBuilderFalse implements WhenBuilder<E> {

    @Override
    public StreamAdapter<E> filter(Predicate<? super E> p) {
      return outer();
    }

    StreamAdapter<E> outer() {
      return StreamAdapterPojo.this;
    }

  }

  /**
   * Reuses outer() from the false builder, changing only filter so that the predicate is applied.
   */
  private class WhenBuilderTrue extends WhenBuilderFalse {

    @Override
    public StreamAdapter<E> filter(Predicate<? super E> p) {
      return outer().filter(p);
    }

  }
  
  /**
   * Builds a sequential stream from any Iterable, and the identity map widens its element type to
   * T.
   */
  private <T> Stream<T> stream(Iterable<? extends T> elements) {
    return StreamSupport
      .stream(elements.spliterator(), false)
      .map(java.util.function.Function.identity());
  }

}
