/*
 * Retrofit converter that uses one configured Jackson ObjectMapper in both directions. fromBody
 * reads a response stream into the requested type, and toBody writes an object as UTF-8 JSON
 * labelled with MIME_TYPE. The mapper is set up once in the constructor and shared by every later
 * call.
 */
package ru.obvevex.registraturealania.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.joda.JodaModule;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.TimeZone;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class JacksonConverter implements Converter {
    private static final String MIME_TYPE = "application/json; charset=UTF-8";

    private final ObjectMapper objectMapper;

    public JacksonConverter() {
        this(new ObjectMapper());
    }

    /**
     * Changes the given mapper in place, so a caller-supplied instance is altered too: it uses the
     * default time zone, ignores unknown JSON fields instead of failing, and handles Joda types
     * through JodaModule.
     */
    public JacksonConverter(ObjectMapper mapper) {
        objectMapper = mapper;
        objectMapper.setTimeZone(TimeZone.getDefault());
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        objectMapper.registerModule(new JodaModule());
    }

    @Override
    public Object fromBody(TypedInput input, Type type) throws ConversionException {
        try {
            // constructType keeps generic arguments, so a type such as List<Appointment> is read
            // into typed elements.
            JavaType javaType = objectMapper.getTypeFactory().constructType(type);
            return objectMapper.readValue(input.in(), javaType);
        } catch (JsonParseException | IOException e) {
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        try {
            String json = objectMapper.writeValueAsString(object);
            return new TypedByteArray(MIME_TYPE, json.getBytes("UTF-8"));
        } catch (JsonProcessingException | UnsupportedEncodingException e) {
            // toBody declares no checked exception, so serialization errors come out as an
            // unchecked AssertionError; Java always supports UTF-8.
            throw new AssertionError(e);
        }
    }
}
