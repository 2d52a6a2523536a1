package app.concurrent;

import java.util.concurrent.Executor;

// Runs commands on the calling thread for types 0 and 1, and on a new thread for any other type.
public final class SwitchingExecutor implements Executor {
    public final int type;

    public SwitchingExecutor(int type) {
        this.type = type;
    }

    @Override
    public final void execute(Runnable command) {
        // Types 0 and 1 both run the command inline, so exceptions reach the caller; any other
        // type starts an unpooled thread per command.
        switch (type) {
            case 0: command.run(); break;
            case 1: command.run(); break;
            default: new Thread(command).start();
        }
    }

    public static volatile SwitchingExecutor instance;
}
