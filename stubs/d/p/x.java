// Stands for androidx.lifecycle.MutableLiveData: l(value) = setValue, d() = getValue.
package d.p;

import androidx.lifecycle.MutableLiveData;

public class x<T> extends MutableLiveData<T> {
    public void l(T value) {
        setValue(value);
    }

    public T d() {
        return getValue();
    }
}
