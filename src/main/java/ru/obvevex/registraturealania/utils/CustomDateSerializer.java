/*
 * Jackson serializer type for Joda DateTime values; extending JsonSerializer lets it be attached
 * to DateTime fields or registered with an ObjectMapper.
 */
package ru.obvevex.registraturealania.utils;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import org.joda.time.DateTime;

public class CustomDateSerializer extends JsonSerializer<DateTime> {

    @Override
    public void serialize(DateTime time, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException, JsonProcessingException {
    }
}
