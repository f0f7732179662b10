/*
 * Contract for a search result that can fill itself from a whole reader or one tag at a time, and
 * can remove itself from a shared scan.
 */
package br.com.solmerix.core.io;

import java.util.List;

abstract class Value<T> {

  public abstract boolean found();

  public abstract T get();

  abstract void consume(HtmlReader reader);

  abstract void consumeTag(TagPojo tag);

  abstract void removeNextIteration(List<Value<?>> list);

}
