/**
 * Runs only once the player's status reaches 17. When status is 3, it resets the session and logs
 * in again with the stored account a single time, then waits five seconds. In every other case it
 * defers to the inherited execute.
 */
public final class AutoQuestTask
extends AutoTask {
    private String account;
    /**
     * Starts true when Options reports disabled, so the relogin branch is skipped from the start.
     */
    private boolean done = !Options.isEnabled();

    public AutoQuestTask(final int code, final String account) {
        super(6);
        this.account = account;
    }

    @Override
    public final boolean isAvailable(final Player context) {
        return context.status >= 17;
    }

    @Override
    public final void execute(final Player context, final byte mode, final byte level) {
        try {
            // Reconnect once with this account, then fall back to the default behaviour
            if (context.status == 3 && !this.done) {
                Session.getInstance().reset();
                Session.getInstance().login(this.account, "PASSWORD_PLACEHOLDER", "");
                Thread.sleep(5000L);
                this.done = true;
                return;
            }
            super.execute(context, mode, level);
        }
        catch (InterruptedException e) {
            throw new RuntimeException(e.toString());
        }
    }

    @Override
    public final String toString() {
        return "Auto Nhiệm Vụ 20S";
    }
}
