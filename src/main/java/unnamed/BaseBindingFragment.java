package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.tencent.mmkv.MMKV;

/**
 * Base of the tab and progress fragments: inflateBinding() makes the view, then initViews() and
 * bindListeners() run. The binding is null outside the view's lifetime.
 */
public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment implements View.OnClickListener {

    private T binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        bindListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public abstract T inflateBinding(LayoutInflater inflater, ViewGroup parent);

    public abstract void initViews();

    public abstract void bindListeners();

    public T getBinding() {
        return binding;
    }

    /** The app's key-value store. */
    public MMKV getMmkv() {
        return MMKV.defaultMMKV();
    }
}
