/*
 * Immutable UpdateDialogEvent holding one isReconnecting flag; equality and hashing use only that
 * flag, so new UpdateIsReconnecting(true) equals any other instance built with true.
 */
package app.firmwareupdate;

public final class UpdateIsReconnecting extends UpdateDialogEvent {
    public final boolean isReconnecting;

    public UpdateIsReconnecting(boolean isReconnecting) {
        this.isReconnecting = isReconnecting;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateIsReconnecting)) {
            return false;
        }
        UpdateIsReconnecting updateIsReconnecting = (UpdateIsReconnecting) other;
        return this.isReconnecting == updateIsReconnecting.isReconnecting;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isReconnecting);
    }

    @Override
    public final String toString() {
        // The prefix, the flag and a closing parenthesis go to EventText.appendTail, whose result
        // is returned.
        return EventText.appendTail(new StringBuilder("UpdateIsReconnecting(isReconnecting="),
                this.isReconnecting, ")");
    }
}
