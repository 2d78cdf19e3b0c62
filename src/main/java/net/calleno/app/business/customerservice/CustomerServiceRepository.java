/*
 * Fetches the support contact details as a Resource delivered through LiveData.
 */
package net.calleno.app.business.customerservice;

import androidx.lifecycle.LiveData;

import net.calleno.app.business.model.ContactInfo;
import net.calleno.app.business.repository.Resource;

public interface CustomerServiceRepository {
    LiveData<Resource<ContactInfo>> getContactInfo();
}
