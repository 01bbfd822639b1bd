/*
 * Picks the binding for an inflated layout: only the add/edit address layout gets one, built
 * around the given root view, and any other layout id yields null.
 */
package androidx.databinding;

import android.view.View;

import com.cyveZa.R;
import com.cyveZa.databinding.ActivityAddEditAddressBinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return layoutId == R.layout.activity_add_edit_address ? new ActivityAddEditAddressBinding(component, view) : null;
    }
}
