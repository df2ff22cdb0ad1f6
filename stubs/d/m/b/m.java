// Stands for androidx.fragment.app.Fragment under its R8 names: overrides U = onCreateView,
// j0 = onViewCreated, V = onDestroyView; H() = getViewLifecycleOwner, o() = getContext,
// l() = getActivity, q0() = requireContext, k() = getViewModelStore; fields J = mView and
// H = mCalled (what super.onDestroyView() sets).
package d.m.b;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

public class m extends Fragment {
    public View J;
    public boolean H;

    public View U(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void j0(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void V() {
        H = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        J = U(inflater, container, savedInstanceState);
        return J;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j0(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        H = false;
        V();
        if (H) {
            super.onDestroyView();
        }
        J = null;
    }

    public LifecycleOwner H() {
        return getViewLifecycleOwner();
    }

    public Context o() {
        return getContext();
    }

    public FragmentActivity l() {
        return getActivity();
    }

    public Context q0() {
        return requireContext();
    }

    public ViewModelStore k() {
        return getViewModelStore();
    }
}
