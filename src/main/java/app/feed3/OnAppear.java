/*
 * Stateless view event singleton. Any OnAppear equals any other, its hash is a fixed constant, and
 * its text is just its name.
 */
package app.feed3;

public final class OnAppear extends ViewEvent {
    public static final OnAppear INSTANCE = new OnAppear();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof OnAppear) && true;
    }

    @Override
    public int hashCode() {
        return 1156712681;
    }

    @Override
    public String toString() {
        return "OnAppear";
    }
}
