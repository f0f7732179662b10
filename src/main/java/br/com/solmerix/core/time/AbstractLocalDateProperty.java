/*
 * Base for date properties whose wrapped value is a LocalDate.
 */
package br.com.solmerix.core.time;

import java.time.LocalDate;

abstract class AbstractLocalDateProperty extends AbstractProperty<LocalDate> {

  AbstractLocalDateProperty(LocalDate delegate) {
    super(delegate);
  }

}
