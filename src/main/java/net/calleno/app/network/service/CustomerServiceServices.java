/*
 * Retrofit interface that fetches customer-service contact details once, as a Single.
 */
package net.calleno.app.network.service;

import retrofit2.http.GET;

import net.calleno.app.business.model.ContactInfo;

import io.reactivex.rxjava3.core.Single;

public interface CustomerServiceServices {

    @GET("/api/v1/customerService/contact")
    Single<ContactInfo> getContactInfo();

}
