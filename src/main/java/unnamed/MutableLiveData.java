package unnamed;

import androidx.lifecycle.LiveData;

/** @param <T> The type of data held by this instance */
public class MutableLiveData<T> extends LiveData<T> {

    /**
     * Passes the value straight to LiveData and adds no behavior.
     */
    @Override
    public void l(T value) {
        super.l(value);
    }

    @Override
    public void n(T value) {
        super.n(value);
    }
}
