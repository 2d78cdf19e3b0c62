/*
 * Serializes one request value to a UTF-8 JSON request body, using the Gson instance and type
 * adapter chosen by the factory.
 */
package net.calleno.app.network.response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import com.google.gson.stream.JsonWriter;

import retrofit2.Converter;

import okio.Buffer;

final class ApiGsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final TypeAdapter<T> adapter;
    private final com.google.gson.Gson gson;

    ApiGsonRequestBodyConverter(com.google.gson.Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // An in-memory okio Buffer collects the encoded bytes; nothing streams to the network
        // here.
        Buffer buffer = new Buffer();
        OutputStreamWriter streamWriter = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter writer = gson.newJsonWriter(streamWriter);
        this.adapter.write(writer, value);
        // Closing flushes the characters still held in the OutputStreamWriter into the buffer;
        // reading the buffer before this could miss the end of the JSON.
        writer.close();
        // readByteString takes every byte out of the buffer as the body content.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
