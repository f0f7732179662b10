/*
 * Narrows a multimap's get so the values under a key come back as a List.
 */
package br.com.solmerix.core.util;

import java.util.List;

public interface ListMultimap<K, V> extends Multimap<K, V> {

    @Override
    List<V> get(K key);

}
