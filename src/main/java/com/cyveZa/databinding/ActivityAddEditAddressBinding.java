/*
 * Holds direct references to the add/edit address screen's views, each looked up once by id from
 * the root view in the constructor. No real binding happens here: no variables are accepted,
 * nothing is ever pending and executeBindings does nothing. Callers therefore read and write these
 * views themselves.
 */
package com.cyveZa.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyveZa.R;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public class ActivityAddEditAddressBinding extends ViewDataBinding {

    public final ToolbarBinding includedToolbar;
    public final TextInputLayout tilFirstname, tilEmail, tilMobileNumber, tilAddress, tilPincode, tilState;
    public final EditText etFirstname, etEmail, etMobileNumber, etAddress, etPincode, etState;
    public final CountryCodePicker ccp;
    public final AutoCompleteTextView actCity;
    public final CheckBox cbSetAsDefaultAddress;
    public final Button btnSaveAddress;
    public final View refreshAddress;

    public ActivityAddEditAddressBinding(DataBindingComponent component, View root) {
        // The 0 tells ViewDataBinding there are no observable local fields to track, which matches
        // onFieldChange always returning false.
        super(component, root, 0);
        // The included layout's root is cast to Toolbar by inference, so it must be a Toolbar or
        // construction throws ClassCastException.
        includedToolbar = new ToolbarBinding(root.findViewById(R.id.includedToolbar));
        // findViewById gives null for an id that isn't in this layout, and since the fields are
        // final a missing view stays null for the binding's whole life.
        tilFirstname = root.findViewById(R.id.tilFirstname);
        tilEmail = root.findViewById(R.id.tilEmail);
        tilMobileNumber = root.findViewById(R.id.tilMobileNumber);
        tilAddress = root.findViewById(R.id.tilAddress);
        tilPincode = root.findViewById(R.id.tilPincode);
        tilState = root.findViewById(R.id.tilState);
        etFirstname = root.findViewById(R.id.etFirstname);
        etEmail = root.findViewById(R.id.etEmail);
        etMobileNumber = root.findViewById(R.id.etMobileNumber);
        etAddress = root.findViewById(R.id.etAddress);
        etPincode = root.findViewById(R.id.etPincode);
        etState = root.findViewById(R.id.etState);
        ccp = root.findViewById(R.id.ccp);
        actCity = root.findViewById(R.id.actCity);
        cbSetAsDefaultAddress = root.findViewById(R.id.cbSetAsDefaultAddress);
        btnSaveAddress = root.findViewById(R.id.btnSaveAddress);
        refreshAddress = root.findViewById(R.id.refreshAddress);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
