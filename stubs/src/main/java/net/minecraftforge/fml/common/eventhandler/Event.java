package net.minecraftforge.fml.common.eventhandler;

/** Stand-in for Forge's Event: cancel flag and result. */
public class Event {
    private boolean canceled;
    private Result result = Result.DEFAULT;

    public boolean isCanceled() { return canceled; }

    /**
     * Forge throws for events that are not cancelable; this stub never does.
     */
    public void setCanceled(boolean cancel) { canceled = cancel; }

    public Result getResult() { return result; }

    public void setResult(Result value) { result = value; }

    public enum Result { DENY, DEFAULT, ALLOW }
}
