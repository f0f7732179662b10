/*
 * One step of the tag parser; only the final building step overrides buildTag, and every other
 * step returns null from it.
 */
package br.com.solmerix.core.io;

interface Action {

  default TagPojo buildTag() {
    return null;
  }

  boolean hasNext();

  Action next();

}
