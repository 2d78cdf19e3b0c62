/*
 * Turns posted input events into results: postEvent feeds a SingleLiveEvent, switchMap maps each
 * event to a LiveData<O> through the given function, and this mediator copies each value that
 * LiveData emits to its own observers.
 */
package net.calleno.app.activity.base;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

public class EventLiveData<I, O> extends MediatorLiveData<O> {
    private final MutableLiveData<I> eventLiveData;


    private EventLiveData(MutableLiveData<I> eventLiveData) {
        this.eventLiveData = eventLiveData;
    }

    /**
     *
     * @param switchMapFunction I => LiveData<O>
     */
    public static <I, O> EventLiveData<I, O> of(Function<I, LiveData<O>> switchMapFunction) {
        SingleLiveEvent<I> event = new SingleLiveEvent<>();
        EventLiveData<I, O> mergeLiveData = new EventLiveData<>(event);
        // switchMap detaches the LiveData of the previous event when a new one arrives, so only
        // the latest event's results are forwarded here.
        mergeLiveData.addSource(Transformations.switchMap(event, switchMapFunction::apply), new Observer<O>() {
            @Override
            public void onChanged(O o) {
                mergeLiveData.setValue(o);
            }
        });
        return mergeLiveData;
    }

    public void postEvent(I event) {
        eventLiveData.postValue(event);
    }
}
