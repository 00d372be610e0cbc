/*
 * ViewModel holding one MutableLiveData seeded with the initial state, plus a read-only LiveData
 * view of that same object.
 */
package vn.ai.trueid.sdk.face;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * A [ViewModel] holding a [State] as live data.
 */
public class StateViewModel<State> extends ViewModel {
    public final MutableLiveData<State> mutableState;
    public final LiveData<State> state;

    public StateViewModel(State initialState) {
        mutableState = new MutableLiveData<>(initialState);
        // state refers to the same object as mutableState, typed as LiveData so callers that hold
        // only state see no setter.
        state = mutableState;
    }
}
