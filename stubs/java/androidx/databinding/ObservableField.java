// Stand-in for androidx.databinding.ObservableField (databinding-runtime is not served by Maven
// Central): a value holder that tells its callbacks when set() changes the value.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class ObservableField<T> implements Observable {
  private T value;
  private final List<OnPropertyChangedCallback> callbacks = new ArrayList<>();

  public ObservableField() {
  }

  public ObservableField(T value) {
    this.value = value;
  }

  public T get() {
    return value;
  }

  public void set(T value) {
    if (value != this.value) {
      this.value = value;
      for (OnPropertyChangedCallback callback : new ArrayList<>(callbacks)) {
        callback.onPropertyChanged(this, 0);
      }
    }
  }

  @Override
  public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    // Adding a callback twice stores it twice here, while the androidx registry ignores a callback
    // it already holds.
    callbacks.add(callback);
  }

  @Override
  public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    callbacks.remove(callback);
  }
}
