/*
 * Starts a StreamAdapter chain over any Iterable through a sequential, not parallel, stream of its
 * spliterator.
 */
package br.com.solmerix.core.util;

import java.util.stream.StreamSupport;

public class MoreStreams {

  private MoreStreams() {
  }

  public static <T> StreamAdapter<T> from(Iterable<? extends T> elements) {
    return new StreamAdapterPojo<>(StreamSupport.stream(elements.spliterator(), false));
  }

}
