/*
 * Each subscription creates a TimerSubscriber, hands it downstream, then schedules it on the given
 * scheduler for the set delay. The subscriber keeps the scheduled handle and decides in run
 * whether to emit or to fail.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 延迟指定时间后发出 0L 并结束，若下游未请求数据则以错误结束
 */
public final class DelayedTickObservable extends ez0<Long> {
  public final long delay;
  public final TimeUnit unit;
  public final g24 scheduler;

  public DelayedTickObservable(long delay, TimeUnit unit, g24 scheduler) {
    this.delay = delay;
    this.unit = unit;
    this.scheduler = scheduler;
  }

  @Override
  public void I5(xj4<? super Long> downstream) {
    TimerSubscriber ts = new TimerSubscriber(downstream);
    // Handed downstream before scheduling, so a request made during this call is recorded before
    // run can fire.
    downstream.l(ts);
    ts.setResource(scheduler.f(ts, delay, unit));
  }

  public static final class TimerSubscriber
      extends AtomicReference<ij0>
    implements ak4, Runnable {

    private static final long serialVersionUID = -2809475196591179431L;

    public final xj4<? super Long> downstream;

    /**
     * Written by request and read by run, possibly on the scheduler's thread; volatile makes the
     * write visible there.
     */
    public volatile boolean requested;

    public TimerSubscriber(xj4<? super Long> downstream) {
      this.downstream = downstream;
    }

    public void setResource(ij0 resource) {
      nj0.l(this, resource);
    }

    @Override
    public void cancel() {
      nj0.a(this);
    }

    @Override
    public void request(long n) {
      // Only a flag is kept, not a count, because run emits a single value.
      if (ek4.m(n)) {
        requested = true;
      }
    }

    @Override
    public void run() {
      if (get() != nj0.DISPOSED) {
        if (requested) {
          downstream.f(0L);
          lazySet(zp0.INSTANCE);
          downstream.a();
        } else {
          lazySet(zp0.INSTANCE);
          downstream.onError(new oo2("Can't deliver value due to lack of requests"));
        }
      }
    }
  }
}
