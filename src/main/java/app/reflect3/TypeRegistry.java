/*
 * Groups a class registry, a loader and a thread-safe cache map. The cache starts empty and
 * nothing in this class fills it.
 */
package app.reflect3;

import app.registry.ClassRegistry;

import java.util.concurrent.ConcurrentHashMap;

public final class TypeRegistry {
   public final ClassRegistry registry;
   public final DeleteContinuation loader;
   public final ConcurrentHashMap cache;

   public TypeRegistry(ClassRegistry registry, DeleteContinuation loader) {
      this.registry = registry;
      this.loader = loader;
      this.cache = new ConcurrentHashMap();
   }
}
