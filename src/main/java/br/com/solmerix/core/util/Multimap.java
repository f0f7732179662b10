/*
 * Contract for a map that holds many values per key.
 */
package br.com.solmerix.core.util;

import java.util.Collection;
import java.util.Set;

public interface Multimap<K, V> {

    Collection<V> get(K key);

    Set<K> keySet();

    boolean put(K key, V value);

}
