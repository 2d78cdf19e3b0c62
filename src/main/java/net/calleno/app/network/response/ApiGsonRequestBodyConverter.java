package net.calleno.app.network.response;

import ca.e0_2;
import ca.z_2;

import g4.v_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import n4.c_2;

import retrofit2.f_2;

import sa.b_2;

final class ApiGsonRequestBodyConverter<T> implements f_2<T, e0_2> {
    /**
     * Declares UTF-8, which matches the charset the writer below encodes with.
     */
    private static final z_2 MEDIA_TYPE = z_2.g("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final v_2<T> adapter;
    private final g4.f_2 gson;

    ApiGsonRequestBodyConverter(g4.f_2 gson, v_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public e0_2 convert(T value) throws IOException {
        b_2 buffer = new b_2();
        OutputStreamWriter streamWriter = new OutputStreamWriter(buffer.w0(), UTF_8);
        c_2 writer = gson.o(streamWriter);
        this.adapter.d(writer, value);
        // Closing flushes the OutputStreamWriter. Reading the buffer before this could lose
        // characters it still holds.
        writer.close();
        return e0_2.e(buffer.q(), MEDIA_TYPE);
    }
}
