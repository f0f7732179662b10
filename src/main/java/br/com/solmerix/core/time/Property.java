/*
 * Contract shared by date views: short text and a reset value.
 */
package br.com.solmerix.core.time;

interface Property<T> {

  String getAsShortText();

  T withMinimumValue();

}
