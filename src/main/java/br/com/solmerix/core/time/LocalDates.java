/*
 * Converts a LocalDate into an XML calendar set to midnight in the system default zone.
 */
package br.com.solmerix.core.time;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.GregorianCalendar;
import java.util.Objects;

import javax.xml.datatype.XMLGregorianCalendar;

public class LocalDates {

  private LocalDates() {}

  public static XMLGregorianCalendar toXml(LocalDate date) {
    Objects.requireNonNull(date);

    // The result carries that zone's offset, so it shifts with the JVM default zone.
    GregorianCalendar cal = GregorianCalendar.from(date.atStartOfDay(ZoneId.systemDefault()));

    return XmlDates.newXMLGregorianCalendar(cal);
  }

}
