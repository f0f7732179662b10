/*
 * Bridges XML calendars and java.time; one shared DatatypeFactory builds them, and LocalDates
 * reuses it through newXMLGregorianCalendar.
 */
package br.com.solmerix.core.time;

import java.time.LocalDateTime;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class XmlDates {

  private static final DatatypeFactory FACTORY;

  static {
    try {
      // Created once; a failure aborts class initialization.
      FACTORY = DatatypeFactory.newInstance();
    } catch (DatatypeConfigurationException e) {
      throw new RuntimeException("Could not initialize a DatatypeFactory instance.", e);
    }
  }

  private XmlDates() {}

  public static XMLGregorianCalendar now() {
    // A fresh GregorianCalendar holds the current instant in the default zone and locale.
    GregorianCalendar cal = new GregorianCalendar();

    return newXMLGregorianCalendar(cal);
  }

  public static LocalDateTime toLocalDateTime(XMLGregorianCalendar calendar) {
    // Null yields null; local fields are kept as seen in the calendar's own zone, and the offset
    // is dropped.
    return (calendar != null) ? calendar.toGregorianCalendar().toZonedDateTime().toLocalDateTime() : null;
  }

  public static LocalDateTime toLocalDateTime(XMLGregorianCalendar calendar, LocalDateTime defaultValue) {
    // Same conversion, but null input returns defaultValue.
    return (calendar != null) ? calendar.toGregorianCalendar().toZonedDateTime().toLocalDateTime() : defaultValue;
  }

  static XMLGregorianCalendar newXMLGregorianCalendar(GregorianCalendar calendar) {
    return FACTORY.newXMLGregorianCalendar(calendar);
  }

}
