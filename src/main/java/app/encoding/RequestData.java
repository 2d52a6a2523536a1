/*
 * Field descriptor pairing a name with a map from annotation type to annotation instance. It is
 * compared by value and can be looked up by annotation type.
 */
package app.encoding;

import app.tagged.TaggedHolder;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class RequestData {
   public final String name;
   public final Map<Class<?>, Annotation> properties;

   public RequestData(String name, Map<Class<?>, Annotation> properties) {
      this.name = name;
      this.properties = properties;
   }

   /**
    * Uses an empty map, so getAnnotation on the result returns null for every type.
    */
   public static RequestData of(String name) {
      return new RequestData(name, Collections.emptyMap());
   }

   public static TaggedHolder builder(String name) {
      return new TaggedHolder(name);
   }

   /**
    * The unchecked cast is correct only while each map key is the annotation type of its value. An
    * absent key returns null.
    */
   public final <T extends Annotation> T getAnnotation(Class<T> annotationType) {
      return (T)this.properties.get(annotationType);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof RequestData)) {
         return false;
      } else {
         RequestData that = (RequestData)o;
         // equals and hashCode both combine name and properties, which keeps them consistent: two
         // descriptors with the same name but different annotations are unequal and may hash
         // differently.
         return this.name.equals(that.name) && this.properties.equals(that.properties);
      }
   }

   @Override
   public final int hashCode() {
      int result = this.name.hashCode();
      return 31 * result + this.properties.hashCode();
   }

   @Override
   public final String toString() {
      // Only the annotation values are printed, not their type keys.
      return "FieldDescriptor{" + "name=" + this.name + ", properties=" + this.properties.values() + "}";
   }
}
