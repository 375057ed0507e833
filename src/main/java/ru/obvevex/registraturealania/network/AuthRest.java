/*
 * Retrofit interface posting a form-encoded SAML reply to /login with RelayState and SAMLResponse
 * fields, parsing the result straight into UserInfo.
 */
package ru.obvevex.registraturealania.network;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import ru.obvevex.registraturealania.models.UserInfo;

public interface AuthRest {

    @FormUrlEncoded
    @POST("/login")
    UserInfo login(
            @Field("RelayState") String relayState,
            @Field("SAMLResponse") String samlResponse
    );


}
