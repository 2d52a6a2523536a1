/*
 * Turns a classifier lookup and a renderer into a string.
 */
package renderer;

import lookup.ClassifierLookup;

public interface Formatter {
  String format(ClassifierLookup lookup, Renderer renderer);
}
