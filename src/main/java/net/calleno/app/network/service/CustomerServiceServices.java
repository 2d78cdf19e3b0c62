package net.calleno.app.network.service;

import gb.GET;

import net.calleno.app.business.model.ContactInfo;

import o7.Call;

/**
 * Retrofit interface for the customer-service contact lookup.
 */
public interface CustomerServiceServices {

    @GET("/api/v1/customerService/contact")
    Call<ContactInfo> getContactInfo();

}
