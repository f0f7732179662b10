/*
 * Makes unmodifiable maps through a Builder backed by a LinkedHashMap, so entries keep the order
 * of their first put. build() copies the entries, so later puts on the builder leave maps already
 * built unchanged.
 */
package br.com.solmerix.core.collections;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Factories of unmodifiable maps.
 */
public class ImmutableMap {

  private ImmutableMap() {
  }

  public static <K, V> Builder<K, V> builder() {
    return new Builder<>();
  }

  /**
   * A key put twice keeps its last value.
   */
  public static class Builder<K, V> {

    private final Map<K, V> map = new LinkedHashMap<>();

    private Builder() {
    }

    public Builder<K, V> put(K key, V value) {
      map.put(key, value);
      return this;
    }

    public Map<K, V> build() {
      return Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

  }

}
