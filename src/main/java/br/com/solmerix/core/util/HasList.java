/*
 * Hands out its elements as a list; StreamAdapter's addAll and prependAll accept it.
 */
package br.com.solmerix.core.util;

import java.util.List;

public interface HasList<E> {

  List<E> list();

}
