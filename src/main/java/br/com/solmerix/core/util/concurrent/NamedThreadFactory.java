package br.com.solmerix.core.util.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names its threads name-1, name-2, and so on, in the order they are made.
 */
class NamedThreadFactory implements ThreadFactory {

  private final String name;

  private final AtomicInteger count = new AtomicInteger();

  NamedThreadFactory(String name) {
    this.name = name;
  }

  @Override
  public Thread newThread(Runnable runnable) {
    // incrementAndGet gives 1 first and distinct numbers even when threads are made concurrently.
    return new Thread(runnable, name + "-" + count.incrementAndGet());
  }

}
