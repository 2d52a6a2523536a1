/*
 * Empty marker interface; implementers have no methods to provide.
 */
package app.coffee.ui;

public interface ToolsNavigator {
}
