/*
 * Turns an object into an OkHttp RequestBody holding JSON. The type adapter writes the value
 * through a JSON writer into an in-memory Okio buffer as UTF-8. The buffered bytes then become the
 * body, tagged with a JSON media type.
 */
package app.retrofit;

import app.json.JsonConverterFactory;
import app.json.JsonReader;

import app.json.stream.JsonStreamWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public final class JsonRequestBodyConverter implements Converter {
   public final JsonConverterFactory gson;
   public final JsonReader typeAdapter;
   public static final MediaType MEDIA_TYPE;
   public static final Charset UTF_8;

   public JsonRequestBodyConverter(JsonConverterFactory gson, JsonReader typeAdapter) {
      this.gson = gson;
      this.typeAdapter = typeAdapter;
   }

   @Override
   public final Object convert(Object value) throws IOException {
      Buffer buffer = new Buffer();
      OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
      JsonStreamWriter jsonWriter = this.gson.newJsonWriter(writer);
      this.typeAdapter.write(jsonWriter, value);
      // Closing comes before reading the buffer because OutputStreamWriter holds encoded bytes
      // until it is flushed, so the buffer is complete only after the writers are shut.
      jsonWriter.close();
      // Reading size() bytes takes the whole buffer into one ByteString and leaves the buffer
      // empty.
      ByteString content = buffer.readByteString(buffer.size());
      return RequestBody.create(MEDIA_TYPE, content);
   }

   static {
      MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
      UTF_8 = Charset.forName("UTF-8");
   }
}
