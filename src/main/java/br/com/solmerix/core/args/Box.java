/*
 * A mutable holder for the part that follows the token being parsed.
 */
package br.com.solmerix.core.args;

class Box {

  Part next;

  public Box(Part next) {
    this.next = next;
  }

}
