/*
 * Sends one feedback entry; the Resource carries an untyped Object result.
 */
package net.calleno.app.business.feedback;

import androidx.lifecycle.LiveData;

import net.calleno.app.business.model.feedback.Feedback;
import net.calleno.app.business.repository.Resource;

public interface FeedbackRepository {
    LiveData<Resource<Object>> post(Feedback feedback);
}
