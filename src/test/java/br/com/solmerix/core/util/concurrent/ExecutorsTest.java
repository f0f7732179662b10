/*
 * Checks that the named executors and thread factories set thread names, and that the default
 * timeout supplier yields a scheduler that runs delayed tasks.
 */
package br.com.solmerix.core.util.concurrent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class ExecutorsTest {

  @Test
  void runsTasksOnNamedThreads() throws Exception {
    ExecutorService pool = MoreExecutors.newCoreSizedNamed(2, "work");
    try {
      String name = pool.submit(() -> Thread.currentThread().getName()).get();
      // Matched by pattern because the number after "work-" is not fixed.
      assertTrue(name.matches("work-\\d+"), name);
    } finally {
      pool.shutdown();
    }

    ThreadFactory factory = MoreThreadFactories.named("x");
    // Each factory numbers its threads from 1 upward in creation order.
    assertEquals("x-1", factory.newThread(() -> { }).getName());
    assertEquals("x-2", factory.newThread(() -> { }).getName());
  }

  @Test
  void suppliesAWorkingScheduledExecutor() throws Exception {
    // The empty braces create an anonymous subclass whose get() supplies the scheduler, which is
    // shut down in the finally block.
    ScheduledExecutorService scheduler = new DefaultTimeoutExecutorSupplier() { }.get();
    try {
      assertEquals("done", scheduler.schedule(() -> "done", 10, TimeUnit.MILLISECONDS).get());
    } finally {
      scheduler.shutdown();
    }
  }

}
