/*
 * Static factory for thread factories that give their threads a name.
 */
package br.com.solmerix.core.util.concurrent;

import java.util.concurrent.ThreadFactory;

public class MoreThreadFactories {

  private MoreThreadFactories() {
  }

  public static ThreadFactory named(String name) {
    return new NamedThreadFactory(name);
  }

}
