package com.bridevia.sipacademy.Enquiry;

import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.EnquiryToRegistrationValidationModel;

import retrofit2.Response;

/**
 * Pairs the enquiry list screen with the check whether a tapped enquiry can still be registered.
 */
public interface EnquiryValidationContract {

    interface EnquiryValidationView extends BaseView {

        void enquiryValidationSuccess(Response<EnquiryToRegistrationValidationModel> response);
    }
}
