package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.DateSelector;

import java.util.LinkedHashSet;

/** An abstract fragment that keeps a set of selection listeners and exposes a {@link DateSelector}. */
public abstract class PickerFragment<S> extends Fragment {
  /**
   * Keeps listeners in registration order and holds each one at most once.
   */
  public final LinkedHashSet<OnSelectionChangedListener<S>> onSelectionChangedListeners =
          new LinkedHashSet<>();

  /**
   * Adds an {@link OnSelectionChangedListener} callback.
   */
  public boolean addOnSelectionChangedListener(OnSelectionChangedListener<S> listener) {
    // Returns false if the listener is already registered.
    return onSelectionChangedListeners.add(listener);
  }

  /**
   * Clears all {@link OnSelectionChangedListener} callbacks registered in {@link
   * #addOnSelectionChangedListener(OnSelectionChangedListener)}.
   */
  public void clearOnSelectionChangedListeners() {
    onSelectionChangedListeners.clear();
  }

  /**
   * Removes the given {@link OnSelectionChangedListener} callback, as added in {@link
   * #addOnSelectionChangedListener(OnSelectionChangedListener)}, if it exists.
   */
  public boolean removeOnSelectionChangedListener(OnSelectionChangedListener<S> listener) {
    // Returns false if the listener was not registered.
    return onSelectionChangedListeners.remove(listener);
  }

  /** Returns the {@link DateSelector} instance associated with the picker. */
  public abstract DateSelector<S> getDateSelector();
}
