/*
 * Builds fixed thread pools sized by the processor count, with threads named through
 * NamedThreadFactory.
 */
package br.com.solmerix.core.util.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MoreExecutors {

  private static final int cpus = Runtime.getRuntime().availableProcessors();

  private MoreExecutors() {
  }

  public static ExecutorService newCoreSizedNamed(int multiplier, String name) {
    NamedThreadFactory threadFactory = new NamedThreadFactory(name);

    // Pool size is processors times multiplier; for example, 4 processors and multiplier 2 give 8
    // threads.
    return Executors.newFixedThreadPool(cpus * multiplier, threadFactory);
  }

}
