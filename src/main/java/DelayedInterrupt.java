/**
 * Waits twenty seconds, then interrupts the owner's worker thread only if the owner is marked
 * done, ignoring any exception.
 */
final class DelayedInterrupt
implements Runnable
{
  private Target target;

  DelayedInterrupt(Target owner) { this.target = owner; }

  public final void run()
  {
    try { Thread.sleep(20L * 1000L); } catch (InterruptedException ignore) { }

    try {
      if (!this.target.owner.done) return;

      Holder.getWorker(this.target.owner).interrupt();
    }
    catch (Exception ignore) { }
  }
}
