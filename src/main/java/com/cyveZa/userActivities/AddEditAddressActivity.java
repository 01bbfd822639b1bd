/*
 * Runs a screen where the user either creates a new address or edits an existing one, chosen by a
 * boolean extra on the launching intent. On creation, initComponents inflates the layout and fills
 * the form. In edit mode it uses a UserAddressInfo passed as a serializable extra; in add mode it
 * uses stored preference values. It then requests the city list to feed the city auto-complete.
 * Tapping save validates the fields, checks connectivity, and sends the trimmed values to the add
 * or edit endpoint. On success the resulting address is returned to the caller with RESULT_OK and
 * the activity finishes, while an "auth_token_mismatch" failure is handed to
 * AppUtil.clearAllAndNavigetToLogin.
 */
package com.cyveZa.userActivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cyveZa.CustomAppCompatActivity;
import com.cyveZa.R;
import com.cyveZa.databinding.ActivityAddEditAddressBinding;
import com.cyveZa.generalHelper.AppUtil;
import com.cyveZa.generalHelper.DialogUtil;
import com.cyveZa.generalHelper.GH;
import com.cyveZa.generalHelper.L;
import com.cyveZa.generalHelper.SP;
import com.cyveZa.models.CityInfo;
import com.cyveZa.models.UserAddressInfo;
import com.cyveZa.retrofit.RetrofitBuilder;
import com.cyveZa.retrofit.RetrofitCallback;

import java.util.ArrayList;

/**
 * The activity is its own click listener, so the views registered in setListeners all route into
 * the single onClick switch keyed on view id.
 */
public class AddEditAddressActivity extends CustomAppCompatActivity
        implements View.OnClickListener {

    /**
     * Assigned in initComponents; every other method reaches the views through it, so nothing may
     * touch it before initComponents has run.
     */
    private ActivityAddEditAddressBinding binding;
    private Context mContext;
    /**
     * Filled only by a successful, non-empty city response and stays null otherwise.
     */
    private String[] cityNameArray;


    /**
     * Asynchronous request whose only failure handling is the token-mismatch case; any other
     * failure leaves the city field without suggestions and shows no message.
     */
    private void getCities() {

        RetrofitBuilder.getInstance()
                .getRetrofit(mContext)
                .getCities()
                .enqueue(new RetrofitCallback<ArrayList<CityInfo>>(mContext) {
                    @Override
                    public void onFail(String str) {

                        if (str.equalsIgnoreCase("auth_token_mismatch"))
                            AppUtil.clearAllAndNavigetToLogin(mContext);
                    }

                    @Override
                    public void onSuccess(ArrayList<CityInfo> cities) {

                        // Each city contributes its name at the same index, so a response of two
                        // cities yields a two-element array shown as two dropdown items.
                        if (cities != null && !cities.isEmpty()) {
                            // fill the city suggestions of the auto-complete field
                            cityNameArray = new String[cities.size()];
                            for (int i = 0; i < cities.size(); i++)
                                cityNameArray[i] = cities.get(i).getCityName();

                            ArrayAdapter arrayAdapter = new ArrayAdapter(mContext, android.R.layout.select_dialog_item, cityNameArray);
                            // A threshold of 1 makes suggestions appear after the first typed
                            // character.
                            binding.actCity.setThreshold(1);
                            binding.actCity.setAdapter(arrayAdapter);
                        }
                    }
                });

    }

    private void initComponents() {

        mContext = this;
        // Sets the content view and returns the generated binding in one call, which is why it
        // must precede any binding access.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_edit_address);


        // The same extra is read again in onClick to pick edit or add, so the mode is fixed by the
        // launching intent for the activity's lifetime.
        if (getIntent().getBooleanExtra(getString(R.string.bundle_key_is_for_edit_address), false)) {

            // If the extra is absent the model is null, the fields stay empty, and the toolbar
            // still shows the edit title.
            UserAddressInfo model = (UserAddressInfo) getIntent().getSerializableExtra(getString(R.string.bundle_key_pass_address_pojo_class));
            if (model != null) {
                String strName = model.getFirstName();
                // The empty check maps both null and "" to "", so setText never receives null; the
                // same pattern repeats for each field below.
                binding.etFirstname.setText(TextUtils.isEmpty(strName) ? "" : strName);

                String emailId = model.getEmailId();
                binding.etEmail.setText(TextUtils.isEmpty(emailId) ? "" : emailId);

                // Here the country is restored by its short name code, whereas setDataFromPreff
                // restores it from a numeric phone code.
                String countryCodeName = model.getCountryShortName();
                if (!TextUtils.isEmpty(countryCodeName)) {
                    try {
                        binding.ccp.setCountryForNameCode(countryCodeName);

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                String strContact = model.getMobileNo();
                binding.etMobileNumber.setText(TextUtils.isEmpty(strContact) ? "" : strContact);

                String addressText = model.getAddress();
                binding.etAddress.setText(TextUtils.isEmpty(addressText) ? "" : addressText);

                String pincode = model.getZipcode();
                binding.etPincode.setText(TextUtils.isEmpty(pincode) ? "" : pincode);

                String city = model.getCity();
                binding.actCity.setText(TextUtils.isEmpty(city) ? "" : city);

                String state = model.getState();
                binding.etState.setText(TextUtils.isEmpty(state) ? "" : state);

                String isDefaultAddress = model.getPrimaryAddress();
                // The box is ticked only when the value equals "1" ignoring case; null, empty, "0"
                // or anything else leaves it unchecked, matching the "1"/"0" strings sent on save.
                binding.cbSetAsDefaultAddress.setChecked(!TextUtils.isEmpty(isDefaultAddress) && isDefaultAddress.equalsIgnoreCase("1"));
            }
            setupToolbar(binding.includedToolbar.mToolBar, getString(R.string.edit_address));
        } else {
            setupToolbar(binding.includedToolbar.mToolBar, getString(R.string.add_address));
            // Prefilling from preferences happens only in add mode, so an edited address is never
            // overwritten by profile values.
            setDataFromPreff();
        }
        // Called in both modes after the fields are filled, so an existing city text stays in
        // place and only the suggestions are added.
        getCities();
    }

    /**
     * Checks run in a fixed order and return at the first failure, so one tap reports one problem.
     * For example, an empty name and an empty pincode show only the name error. The email field is
     * not checked here.
     */
    private boolean isValidToSaveAddress() {
        if (!GH.isValidString(binding.etFirstname.getText().toString().trim())) {
            GH.setEditTextError(getString(R.string.enter_name), binding.tilFirstname);
            return false;
        } else if (!GH.isValidPhoneNumber(mContext, binding.etMobileNumber.getText().toString().trim())) {
            GH.setEditTextError(getString(R.string.enter_valid_mobile_number), binding.tilMobileNumber);
            return false;
        } else if (TextUtils.isEmpty(binding.etAddress.getText().toString().trim())) {
            GH.setEditTextError(getString(R.string.enter_valid_address), binding.tilAddress);
            return false;
        } else if (TextUtils.isEmpty(binding.etPincode.getText().toString().trim())) {
            GH.setEditTextError(getString(R.string.enter_pincode), binding.tilPincode);
            return false;
        } else if (TextUtils.isEmpty(binding.actCity.getText().toString().trim())) {
            // The city is the one field reported through a toast rather than an error on its input
            // layout.
            Toast.makeText(mContext, getString(R.string.enter_valid_city), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(binding.etState.getText().toString().trim())) {
            GH.setEditTextError(getString(R.string.enter_state), binding.tilState);
            return false;
        }
        return true;
    }

    /**
     * Progress is shown before the request, and both callbacks dismiss it. The country is sent as
     * the selected code without a plus, together with its name code.
     */
    private void requestToAddNewAddress() {

        showProgress(getString(R.string.str_requesting), true);
        RetrofitBuilder.getInstance()
                .getRetrofit(mContext)
                .addUserAddress(
                        SP.getPreferences(mContext, "USER_ID"),
                        binding.etFirstname.getText().toString().trim(),
                        binding.ccp.getSelectedCountryCode(),
                        binding.ccp.getSelectedCountryNameCode(),
                        binding.etMobileNumber.getText().toString().trim(),
                        binding.etEmail.getText().toString().trim(),
                        binding.etAddress.getText().toString().trim(),
                        binding.etPincode.getText().toString().trim(),
                        binding.actCity.getText().toString().trim(),
                        binding.etState.getText().toString().trim(),
                        binding.cbSetAsDefaultAddress.isChecked() ? "1" : "0")
                .enqueue(new RetrofitCallback<ArrayList<UserAddressInfo>>(mContext) {
                    @Override
                    public void onFail(String str) {

                        dismissProgress();
                        if (str.equalsIgnoreCase("auth_token_mismatch"))
                            AppUtil.clearAllAndNavigetToLogin(mContext);
                        else
                            DialogUtil.showMessageDialog(mContext, str);
                    }

                    @Override
                    public void onSuccess(ArrayList<UserAddressInfo> list) {

                        // The returned object is rebuilt from the form values; only the address id
                        // is taken from the first element of the response.
                        dismissProgress();
                        UserAddressInfo pojoInfo = new UserAddressInfo();
                        pojoInfo.setUserAddressId(list.get(0).getUserAddressId());
                        pojoInfo.setFirstName(binding.etFirstname.getText().toString().trim());
                        // Unlike the request, which sent getSelectedCountryCode, the stored code
                        // includes the plus sign.
                        pojoInfo.setCountry_code(binding.ccp.getSelectedCountryCodeWithPlus());
                        pojoInfo.setCountryShortName(binding.ccp.getSelectedCountryNameCode());
                        pojoInfo.setMobileNo(binding.etMobileNumber.getText().toString().trim());
                        pojoInfo.setEmailId(binding.etEmail.getText().toString().trim());
                        pojoInfo.setAddress(binding.etAddress.getText().toString().trim());
                        pojoInfo.setZipcode(binding.etPincode.getText().toString().trim());
                        pojoInfo.setCity(binding.actCity.getText().toString().trim());
                        pojoInfo.setState(binding.etState.getText().toString().trim());
                        pojoInfo.setPrimaryAddress(binding.cbSetAsDefaultAddress.isChecked() ? "1" : "0");

                        Intent intent = new Intent();
                        intent.putExtra(getString(R.string.bundle_key_pass_address_pojo_class), pojoInfo);
                        // RESULT_OK plus finish hands the new address back to the launching
                        // activity under the pojo key.
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
    }

    /**
     * The addressId comes from the intent extra and is passed through unchanged, including null
     * when that extra was not supplied.
     */
    private void requestToEditAddress(String addressId) {

        showProgress(getString(R.string.str_requesting), true);
        RetrofitBuilder.getInstance()
                .getRetrofit(mContext)
                .editUserAddress(
                        SP.getPreferences(mContext, "USER_ID"),
                        addressId,
                        binding.etFirstname.getText().toString().trim(),
                        binding.ccp.getSelectedCountryCode(),
                        binding.ccp.getSelectedCountryNameCode(),
                        binding.etMobileNumber.getText().toString().trim(),
                        binding.etEmail.getText().toString().trim(),
                        binding.etAddress.getText().toString().trim(),
                        binding.etPincode.getText().toString().trim(),
                        binding.actCity.getText().toString().trim(),
                        binding.etState.getText().toString().trim(),
                        binding.cbSetAsDefaultAddress.isChecked() ? "1" : "0")
                .enqueue(new RetrofitCallback<ArrayList<UserAddressInfo>>(mContext) {
                    @Override
                    public void onFail(String str) {

                        dismissProgress();
                        if (str.equalsIgnoreCase("auth_token_mismatch"))
                            AppUtil.clearAllAndNavigetToLogin(mContext);
                        else
                            DialogUtil.showMessageDialog(mContext, str);
                    }

                    @Override
                    public void onSuccess(ArrayList<UserAddressInfo> list) {

                        dismissProgress();
                        // Unlike the add path, this returns the server's own object and also
                        // repeats its id under a separate key. An empty list, a null first element
                        // or an empty id shows a toast and keeps the screen open for another
                        // attempt.
                        if (list != null && !list.isEmpty() && list.get(0) != null) {
                            UserAddressInfo info = list.get(0);
                            if (info != null && !TextUtils.isEmpty(info.getUserAddressId())) {
                                // return the edited address to the caller
                                Intent intent = new Intent();
                                intent.putExtra(getString(R.string.bundle_key_pass_address_id), info.getUserAddressId());
                                intent.putExtra(getString(R.string.bundle_key_pass_address_pojo_class), info);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            } else
                                L.showToast(mContext, getString(R.string.str_something_went_wrong_please_try_again));
                        } else
                            L.showToast(mContext, getString(R.string.str_something_went_wrong_please_try_again));
                    }
                });
    }

    /**
     * Each value is written only when non-empty, so missing preferences leave the layout's
     * defaults in place.
     */
    private void setDataFromPreff() {

        String strName = SP.getPreferences(mContext, "USER_FIRST_NAME");
        if (!TextUtils.isEmpty(strName)) {
            binding.etFirstname.setText(strName);
        }
        String strContactNumber = SP.getPreferences(mContext, "USER_MOBILE");
        if (!TextUtils.isEmpty(strContactNumber)) {
            binding.etMobileNumber.setText(strContactNumber);
        }
        String strCountryCode = SP.getPreferences(mContext, "COUNTRY_CODE");
        if (!TextUtils.isEmpty(strCountryCode)) {
            try {
                // COUNTRY_CODE is parsed as an integer phone code, for example "91" becomes 91. A
                // non-numeric value throws NumberFormatException, which is caught and printed,
                // leaving the picker on its current country.
                binding.ccp.setCountryForPhoneCode(Integer.parseInt(strCountryCode));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        String strEmailId = SP.getPreferences(mContext, "USER_EMAIL");
        if (!TextUtils.isEmpty(strEmailId)) {
            binding.etEmail.setText(strEmailId);
        }
    }

    private void setListeners() {

        binding.btnSaveAddress.setOnClickListener(this);
        binding.refreshAddress.setOnClickListener(this);

        // Each input layout is paired with its edit text; the city auto-complete field is not
        // paired.
        GH.addEditTextChangeListener(binding.tilFirstname, binding.etFirstname);
        GH.addEditTextChangeListener(binding.tilMobileNumber, binding.etMobileNumber);
        GH.addEditTextChangeListener(binding.tilEmail, binding.etEmail);
        GH.addEditTextChangeListener(binding.tilAddress, binding.etAddress);
        GH.addEditTextChangeListener(binding.tilPincode, binding.etPincode);
        GH.addEditTextChangeListener(binding.tilState, binding.etState);
    }

    /**
     * Left empty, so returning to this screen refreshes nothing.
     */
    @Override
    public void onResumeCalled() {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnSaveAddress:
                // Validation runs before the connectivity check; when AppUtil.isConnected returns
                // false, this handler does nothing further.
                if (isValidToSaveAddress()) {
                    if (AppUtil.isConnected(mContext)) {
                        // The edit flag is re-read from the intent rather than from a field, which
                        // keeps the submit path in step with how initComponents filled the form.
                        if (getIntent().getBooleanExtra(getString(R.string.bundle_key_is_for_edit_address), false)) {
                            String addressId = getIntent().getStringExtra(getString(R.string.bundle_key_pass_address_id));
                            requestToEditAddress(addressId);
                        } else {
                            requestToAddNewAddress();
                        }
                    }
                }
                break;
        }
    }

    /**
     * initComponents must run before setListeners because the listeners attach to views of the
     * binding created there.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
        setListeners();
    }
}
