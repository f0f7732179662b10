/*
 * Groups values under keys, each key holding a list of its values in order of arrival, with keys
 * kept in order of first use. Both put and get go through one LinkedHashMap, and get stores an
 * empty list for a missing key, so a read alone adds that key to keySet. groupingBy packages the
 * same put calls as a stream Collector.
 */
package br.com.solmerix.core.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collector;

public class ArrayListMultimap<K, V> implements ListMultimap<K, V> {

    private final Map<K, List<V>> container;

    private ArrayListMultimap() {
        // LinkedHashMap keeps keys in first-insertion order.
        container = new LinkedHashMap<>();
    }

    public static <K, V> ArrayListMultimap<K, V> create() {
        return new ArrayListMultimap<>();
    }

    public static <T, K> Collector<T, ?, ArrayListMultimap<K, T>> groupingBy(Function<? super T, ? extends K> classifier) {
        Supplier<ArrayListMultimap<K, T>> supplier = ArrayListMultimap::create;
        BiConsumer<ArrayListMultimap<K, T>, T> accumulator = (mmap, e) -> {
            K key = classifier.apply(e);
            mmap.put(key, e);
        };
        // Merges partial results by appending each right value after left's values for the same
        // key, so lists keep stream order.
        BinaryOperator<ArrayListMultimap<K, T>> combiner = (ArrayListMultimap<K,T> left, ArrayListMultimap<K,T> right) -> {
            Set<K> keySet = right.keySet();
            for (K key : keySet) {
                List<T> list = right.get(key);
                for (T value : list) {
                    left.put(key, value);
                }
            }
            return left;
        };
        return Collector.of(supplier, accumulator, combiner);
    }

    @Override
    public List<V> get(K key) {
        return container.computeIfAbsent(key, k -> new ArrayList<>());
    }

    @Override
    public Set<K> keySet() {
        return container.keySet();
    }

    @Override
    public boolean put(K key, V value) {
        return get(key).add(value);
    }

}
