/*
 * Supplies a new scheduled thread pool with one core thread per available processor each time get
 * is called.
 */
package br.com.solmerix.core.util.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

public class DefaultTimeoutExecutorSupplier implements Supplier<ScheduledExecutorService> {

  protected DefaultTimeoutExecutorSupplier() {
  }

  @Override
  public ScheduledExecutorService get() {
    int cpus = Runtime.getRuntime().availableProcessors();

    return Executors.newScheduledThreadPool(cpus);
  }

}
