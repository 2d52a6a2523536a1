/*
 * Retrofit converter factory that writes request bodies and reads response bodies as JSON. For
 * each declared type it asks the shared mapper for a type adapter and hands both to the converter
 * it returns. Annotations are ignored, so both methods return a converter for every type. Retrofit
 * uses the first factory that accepts a type, so any factory after this one is never asked.
 */
package app.retrofit;

import app.json.JsonConverterFactory;
import app.json.JsonReader;

import app.reflect2.TypeKey;

import app.tagged.TaggedHolder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ConverterFactory extends Converter.Factory {
   public final JsonConverterFactory mapper;

   public ConverterFactory(JsonConverterFactory mapper) {
      this.mapper = mapper;
   }

   @Override
   public final Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
      TypeKey typeKey = new TypeKey(type);
      JsonConverterFactory mapper = this.mapper;
      // The adapter is fetched once per converter here and reused on every convert call.
      JsonReader adapter = mapper.getAdapter(typeKey);
      return new JsonRequestBodyConverter(mapper, adapter);
   }

   @Override
   public final Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
      TypeKey typeKey = new TypeKey(type);
      JsonConverterFactory mapper = this.mapper;
      JsonReader adapter = mapper.getAdapter(typeKey);
      // Response parsing is delegated to a TaggedHolder built from the same mapper and adapter as
      // the request side.
      return new TaggedHolder(20, mapper, adapter);
   }
}
