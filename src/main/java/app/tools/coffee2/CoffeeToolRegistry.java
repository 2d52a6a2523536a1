/*
 * Final class that declares no members of its own.
 */
package app.tools.coffee2;

public final class CoffeeToolRegistry {
}
