/*
 * Builds one shared HTTP client stack for the academy backend and exposes each remote endpoint as
 * a method that returns an RxJava Observable. The constructor wires a lenient Gson converter, an
 * OkHttp client with three-minute timeouts and an RxJava2 call adapter into a Retrofit instance.
 * It then creates the RetrofitAPIService proxy that every wrapper method delegates to. Callers get
 * the instance through getRetrofitClient and call a wrapper with a token string plus either a JSON
 * RequestBody or individual values; the wrapper passes them unchanged to a method of that service.
 * Nothing goes over the network until the returned Observable is subscribed, and the call then
 * runs on the io scheduler.
 */
package com.bridevia.sipacademy.Network;

import com.bridevia.sipacademy.Data.Model.AddEnquiryResponseModel;
import com.bridevia.sipacademy.Data.Model.AddRedeemPointsModel;
import com.bridevia.sipacademy.Data.Model.BatchDeleteModel;
import com.bridevia.sipacademy.Data.Model.BatchStudentListModel;
import com.bridevia.sipacademy.Data.Model.BatchesListModel;
import com.bridevia.sipacademy.Data.Model.CertificateBookingDetailsModel;
import com.bridevia.sipacademy.Data.Model.CertificateBookingLevelMarksModel;
import com.bridevia.sipacademy.Data.Model.CertificateBookingListModel;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.CourseInstructorListModel;
import com.bridevia.sipacademy.Data.Model.DeletePoItemResponseModel;
import com.bridevia.sipacademy.Data.Model.DestinationBatchListModel;
import com.bridevia.sipacademy.Data.Model.DiscontinueReasonListModel;
import com.bridevia.sipacademy.Data.Model.EnquiryFollowUpListModel;
import com.bridevia.sipacademy.Data.Model.EnquiryListModel;
import com.bridevia.sipacademy.Data.Model.EnquiryToRegistrationValidationModel;
import com.bridevia.sipacademy.Data.Model.EnquiryTypeComboModel;
import com.bridevia.sipacademy.Data.Model.FollowUpModel;
import com.bridevia.sipacademy.Data.Model.FollowUpTypeModel;
import com.bridevia.sipacademy.Data.Model.HomeResponseModel;
import com.bridevia.sipacademy.Data.Model.InvoiceListModel;
import com.bridevia.sipacademy.Data.Model.InvoicePaymentUpdateItemsListModel;
import com.bridevia.sipacademy.Data.Model.InvoicesItemListModel;
import com.bridevia.sipacademy.Data.Model.LCLProfileModel;
import com.bridevia.sipacademy.Data.Model.LevelNameListModel;
import com.bridevia.sipacademy.Data.Model.LoginAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.MobileVersionModel;
import com.bridevia.sipacademy.Data.Model.PODetailModel;
import com.bridevia.sipacademy.Data.Model.POItemsListModel;
import com.bridevia.sipacademy.Data.Model.POListModel;
import com.bridevia.sipacademy.Data.Model.POTshirtSizeModel;
import com.bridevia.sipacademy.Data.Model.RegisterResponseModel;
import com.bridevia.sipacademy.Data.Model.SMSOrderListModel;
import com.bridevia.sipacademy.Data.Model.SMSSentHistoryListModel;
import com.bridevia.sipacademy.Data.Model.SMSStudentsListModel;
import com.bridevia.sipacademy.Data.Model.SMSTemplateModel;
import com.bridevia.sipacademy.Data.Model.SMSUnitPriceAndTaxModel;
import com.bridevia.sipacademy.Data.Model.SchoolsListModel;
import com.bridevia.sipacademy.Data.Model.SourceOfEnquiryModel;
import com.bridevia.sipacademy.Data.Model.StudentAttendanceEditListModel;
import com.bridevia.sipacademy.Data.Model.StudentAttendanceListModel;
import com.bridevia.sipacademy.Data.Model.StudentFilterModel;
import com.bridevia.sipacademy.Data.Model.StudentLeadsUpdateModel;
import com.bridevia.sipacademy.Data.Model.StudentNameListModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the lazily created shared instance and the Retrofit objects behind it. The base URL,
 * timeouts, JSON handling and threading are all fixed at construction, so changing any of them
 * means editing the constructor, and the change affects every endpoint at once.
 */
public class RetrofitClient {

    /**
     * Cached instance handed out by getRetrofitClient; it stays null until the first call there.
     */
    private static RetrofitClient retrofitClient;
    /**
     * Static, so each construction of RetrofitClient replaces it with the newly built Retrofit; it
     * is read only inside the constructor.
     */
    private static Retrofit retrofit;
    /**
     * Proxy generated by Retrofit from the RetrofitAPIService annotations. Every wrapper below
     * forwards to it, and it is bound to the Retrofit built in the same constructor call.
     */
    private RetrofitAPIService retrofitAPIService;

    /**
     * Public, so code can build a separate client with its own OkHttp connection pool instead of
     * the cached one. The base URL system property is read at this moment, so it must be set
     * before construction to have any effect.
     */
    public RetrofitClient() {
        // Lenient mode lets Gson accept relaxed JSON, for example unquoted names or single-quoted
        // strings, instead of throwing. This matters because every response body goes through this
        // converter.
        Gson gson = new GsonBuilder().setLenient().create();
        // Connect, read and write each get three minutes. A stalled server call can therefore keep
        // its Observable open for minutes before it fails with a timeout error.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .build();
        // The base URL comes from the sip.api.url system property and falls back to a built-in
        // default. Retrofit requires it to end with a slash, and build() throws
        // IllegalArgumentException otherwise; relative paths on the service interface resolve
        // against it. createWithScheduler(Schedulers.io()) makes each Observable subscribe on the
        // io scheduler, so callers must use observeOn to handle results on a UI thread.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("sip.api.url", "https://portal.example:6443/api/"))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        // Retrofit creates the proxy here but checks each interface method's annotations only when
        // that method is first invoked. A bad endpoint declaration therefore shows up as an
        // exception on first use, not at startup.
        retrofitAPIService = retrofit.create(RetrofitAPIService.class);
    }

    /**
     * Lazy accessor: the first call builds the client, which includes reading the base URL
     * property, and later calls return that cached object.
     */
    public static RetrofitClient getRetrofitClient() {

        if(retrofitClient == null)
            retrofitClient = new RetrofitClient();
        return retrofitClient;
    }

    /**
     * Login is the only wrapper that takes no token; the body is forwarded as is. Because the
     * result is wrapped in Response, an HTTP error status arrives as a normal emission whose
     * isSuccessful() is false. Connection failures and timeouts arrive through onError instead.
     */
    public Observable<Response<LoginAPIResponseModel>> getLoginResponseValue(RequestBody body) {
        return retrofitAPIService.getLoginResponse(body);
    }

    /**
     * tokenType is passed through untouched as the first argument, as in every wrapper after
     * login; this class never builds or checks it.
     */
    public Observable<Response<CommonAPIResponseModel>> getChangePasswordResponseValue(String tokenType,RequestBody body) {
        return retrofitAPIService.getChangePasswordResponse(tokenType,body);
    }

    /**
     * Filters and paging for the batch list live in the RequestBody, whose JSON shape is set by
     * the caller and the server, not by this class.
     */
    public Observable<Response<BatchesListModel>> getBatchesListResponseValue(String tokenType, RequestBody body) {
        return retrofitAPIService.getBatchesListResponse(tokenType, body);
    }

    public Observable<Response<CommonAPIResponseModel>> setNewBatchResponseValue(String tokenType, RequestBody body) {
        return retrofitAPIService.setNewBatchResponse(tokenType, body);
    }

    /**
     * Despite the set prefix, this returns a BatchStudentListModel and forwards to
     * setBatchStudentsListResponse, so callers read a student list from the emission.
     */
    public Observable<Response<BatchStudentListModel>> setNewBatchStudentsResponseValue(String tokenType, RequestBody body) {
        return retrofitAPIService.setBatchStudentsListResponse(tokenType, body);
    }

    /**
     * Unlike the body-based calls, this takes branch, course, term and schedule id as separate
     * values and passes them to the service in the same order, e.g. (token, 3, 7, "T1", "12").
     */
    public Observable<Response<DestinationBatchListModel>> setDestinationBatchResponseValue(String tokenType, int branchId, int courseId,
                                                                                               String term,String tScheduleId) {
        return retrofitAPIService.setDestinationBatchListResponse(tokenType, branchId, courseId, term,tScheduleId);
    }

    public Observable<Response<CommonAPIResponseModel>> setBatchTransferValue(String tokenType, RequestBody body) {
        return retrofitAPIService.setBatchTransferResponse(tokenType, body);
    }

    /**
     * Batch deletion is keyed by branch id and schedule id. It yields a BatchDeleteModel rather
     * than the common response model, so its result fields differ from those of other mutating
     * calls.
     */
    public Observable<Response<BatchDeleteModel>> setBatchDeleteValue(String tokenType, int branchID, String scheduleId) {
        return retrofitAPIService.setBatchDeleteResponse(tokenType, branchID,scheduleId);
    }

    public Observable<Response<LCLProfileModel>> getLCLProfileValue(String tokenType) {
        return retrofitAPIService.getLCLProfileResponse(tokenType);
    }

    public Observable<Response<CourseInstructorListModel>> getCourseInstructorListResponseValue(String tokenType, RequestBody body) {
        return retrofitAPIService.getInstructorsListResponse(tokenType, body);
    }

    public Observable<Response<CommonAPIResponseModel>> setNewInstructorResponseValue(String tokenType, RequestBody body) {
        return retrofitAPIService.setNewInstructorResponse(tokenType, body);
    }

    public Observable<Response<EnquiryListModel>> getEnquiryListResponseValue(String tokenType, RequestBody body) {
        return retrofitAPIService.getEnquiryListResponse(tokenType, body);
    }

    /**
     * Shares EnquiryListModel with getEnquiryListResponseValue, so the same parsing code handles
     * both enquiries and registered entries.
     */
    public Observable<Response<EnquiryListModel>> getRegisteredListResponse(String tokenType,RequestBody body) {
        return retrofitAPIService.getRegisteredListResponse(tokenType,body);
    }

    /**
     * Lookup lists such as sources, schools and student names take page number, page size, branch
     * id and search text as separate arguments, forwarded in that order. The student-name variant
     * adds a city id at the end.
     */
    public Observable<Response<SourceOfEnquiryModel>> getSourceOfEnquiryListResponseValue(String tokenType, int pageNo, int PageSize,int branchid,String searchText) {
        return retrofitAPIService.getSourceOfEnquiryListResponse(tokenType, pageNo, PageSize,branchid,searchText);
    }

    public Observable<Response<SchoolsListModel>> getSchoolsListResponseValue(String tokenType, int pageNo, int PageSize,int branchid,String searchText) {
        return retrofitAPIService.getSchoolsListResponse(tokenType, pageNo, PageSize,branchid,searchText);
    }

    public Observable<Response<StudentNameListModel>> getStudentNameListResponseValue(String tokenType, int pageNo, int PageSize,int branchid,String searchText,int city_id) {
        return retrofitAPIService.getStudentsNameListResponse(tokenType, pageNo, PageSize,branchid,searchText,city_id);
    }

    public Observable<Response<AddEnquiryResponseModel>> setNewEnquiryResponseValue(String tokenType, RequestBody body) {
        return retrofitAPIService.setNewEnquiryResponse(tokenType, body);
    }

    /**
     * Both ids go through unchanged, and the answer is an EnquiryToRegistrationValidationModel.
     */
    public Observable<Response<EnquiryToRegistrationValidationModel>> getEnquiryValidationResponseValue(String tokenType, int enquiryId,int schoolId) {
        return retrofitAPIService.getEnquiryValidationResponse(tokenType, enquiryId,schoolId);
    }

    public Observable<Response<RegisterResponseModel>> setNewStudentResponseValue(String tokenType, RequestBody body) {
        return retrofitAPIService.setNewStudentResponse(tokenType, body);
    }

    public Observable<Response<SMSStudentsListModel>> getSMSStudentsListResponseValue(String tokenType, RequestBody body) {
        return retrofitAPIService.getSMSStudentsListResponse(tokenType, body);
    }

    public Observable<Response<SMSSentHistoryListModel>> getSMSSentHistoryListResponseValue(String tokenType, RequestBody body) {
        return retrofitAPIService.getSMSSentHistoryListResponse(tokenType, body);
    }

    public Observable<Response<CommonAPIResponseModel>> setFilteredSMSStudentListResponseValue(String tokenType, RequestBody body) {
        return retrofitAPIService.setFilteredSMSStudentListResponse(tokenType, body);
    }

    public Observable<Response<CommonAPIResponseModel>> sendSMSToStudentResponseValue(String tokenType, RequestBody body) {
        return retrofitAPIService.sendSMSToStudentsResponse(tokenType, body);
    }

    /**
     * Despite the send prefix, this forwards template id and message text as plain strings rather
     * than a RequestBody and returns an SMSTemplateModel.
     */
    public Observable<Response<SMSTemplateModel>> sendSMSTemplateResponseValue(String tokenType, String templateId,String message) {
        return retrofitAPIService.sendSMSTemplateResponse(tokenType, templateId,message);
    }

    public Observable<Response<POListModel>> getPurchaseOrdersListResponseValue(String tokenType, RequestBody body) {
        return retrofitAPIService.getPurchaseOrdersListResponse(tokenType, body);
    }

    /**
     * Purchase order detail and the PO item list are both keyed only by the int poID.
     */
    public Observable<Response<PODetailModel>> getPurchaseOrderDetailResponseValue(String tokenType, int poID) {
        return retrofitAPIService.getPurchaseOrderDetailResponse(tokenType, poID);
    }

    public Observable<Response<CommonAPIResponseModel>> setNewPOResponseValue(String tokenType, RequestBody body) {
        return retrofitAPIService.setPOResponse(tokenType, body);
    }

    public Observable<Response<POItemsListModel>> getPOItemsListResponseValue(String tokenType, int poID) {
        return retrofitAPIService.getPOItemsListResponse(tokenType, poID);
    }

    public Observable<Response<StudentAttendanceListModel>> getStudentsAttendanceListResponseValue(String tokenType, RequestBody body) {
        return retrofitAPIService.getStudentsAttendanceListResponse(tokenType, body);
    }

    public Observable<Response<StudentAttendanceEditListModel>> getStudentsAttendanceEditListResponse(String tokenType, RequestBody body) {
        return retrofitAPIService.getStudentsAttendanceEditListResponse(tokenType, body);
    }

    /**
     * The attendance save and attendance SMS calls both return the common model, each with its own
     * caller-built body.
     */
    public Observable<Response<CommonAPIResponseModel>> studentAttendanceSave(String tokenType, RequestBody body) {
        return retrofitAPIService.getStudentsAttendanceSaveResponse(tokenType, body);
    }

    public Observable<Response<CommonAPIResponseModel>> studentAttendanceSMSSent(String tokenType, RequestBody body) {
        return retrofitAPIService.getStudentsAttendanceSMSSentResponse(tokenType, body);
    }

    /**
     * filterType is an extra string that follows the usual paging, branch and search arguments.
     */
    public Observable<Response<LevelNameListModel>> getLevelnameListResponseValue(String tokenType, int pageNo, int PageSize,int branchid,String searchText,String filterType) {
        return retrofitAPIService.getLevelNameListResponse(tokenType, pageNo, PageSize,branchid,searchText,filterType);
    }

    public Observable<Response<InvoiceListModel>> getInvoicesListResponseValue(String tokenType, RequestBody body) {
        return retrofitAPIService.getInvoicesListResponse(tokenType, body);
    }

    /**
     * Nine arguments are forwarded by position. Swapping two arguments of the same type, such as
     * sortColumnName and sortType or pageIndex and studentId, still compiles but sends the wrong
     * values.
     */
    public Observable<Response<InvoicesItemListModel>> getInvoicesItemListForGenerateInvoice(String tokenType, int filterType, String txtFilter,int pageIndex,int pageSize,String sortColumnName,int studentId,String sortType,String txtsearchText) {
        return retrofitAPIService.getInvoicesItemListForInvoiceGenerationResponse(tokenType,filterType,txtFilter,pageIndex,pageSize,sortColumnName,studentId,sortType,txtsearchText);
    }

    public Observable<Response<CommonAPIResponseModel>> setInvoiceAutoGeneratedResponseValue(String tokenType, RequestBody body) {
        return retrofitAPIService.setInvoiceAutoGeneratedResponse(tokenType, body);
    }

    /**
     * Home data is selected by branch id plus date and type strings. Their formats are whatever
     * the server expects; nothing checks them here.
     */
    public Observable<Response<HomeResponseModel>> getHomeResponseValue(String tokenType, int branchId,String date,String type) {
        return retrofitAPIService.getHomeResponse(tokenType, branchId,date,type);
    }

    /**
     * osType and VersionOfApp are passed as strings for the version lookup; no comparison happens
     * in this class.
     */
    public Observable<Response<MobileVersionModel>> getVersionResponse(String tokenType, String osType,String VersionOfApp) {
        return retrofitAPIService.getVersionResponse(tokenType, osType,VersionOfApp);
    }

    public Observable<Response<CommonAPIResponseModel>> setInvoicePaymentUpdateResponseValue(String tokenType, RequestBody body) {
        return retrofitAPIService.setInvoiceUpdateResponse(tokenType, body);
    }

    public Observable<Response<InvoicePaymentUpdateItemsListModel>> getInvoicePaymentUpdateListResponseValue(String tokenType, RequestBody body) {
        return retrofitAPIService.getInvoicePaymentUpdateItemListResponse(tokenType, body);
    }

    public Observable<Response<CommonAPIResponseModel>> setInvoiceDiscountAmountResponseValue(String tokenType, RequestBody body) {
        return retrofitAPIService.setInvoiceDiscountResponse(tokenType, body);
    }

    public Observable<Response<CommonAPIResponseModel>> setNewInvoice(String tokenType, RequestBody body) {
        return retrofitAPIService.setInvoiceGenerateResponse(tokenType, body);
    }

    public Observable<Response<CommonAPIResponseModel>> setNewSchool(String tokenType, RequestBody body) {
        return retrofitAPIService.setNewSchoolResponse(tokenType, body);
    }

    public Observable<Response<SMSOrderListModel>> getSMSOrderListResponse(String tokenType, RequestBody body) {
        return retrofitAPIService.getSMSOrderListResponse(tokenType, body);
    }

    /**
     * Takes only the token and returns an SMSUnitPriceAndTaxModel.
     */
    public Observable<Response<SMSUnitPriceAndTaxModel>> getSMSOrderLoadDataResponseValue(String tokenType) {
        return retrofitAPIService.getSMSOrderLoadDataResponse(tokenType);
    }

    public Observable<Response<CommonAPIResponseModel>> setSMSOrderResponseValue(String tokenType, RequestBody body) {
        return retrofitAPIService.setSMSOrderResponse(tokenType, body);
    }

    public Observable<Response<CommonAPIResponseModel>> setNewCertificateBookingResponseValue(String tokenType, RequestBody body) {
        return retrofitAPIService.setNewCertificateBookingResponse(tokenType, body);
    }

    /**
     * All three filter values, including poId, are strings here, unlike
     * getPurchaseOrderDetailResponseValue, which takes an int id.
     */
    public Observable<Response<POTshirtSizeModel>> getPOTshirtResponseValue(String tokenType, String filter, String poId,String size) {
        return retrofitAPIService.getPOTshirtResponse(tokenType,filter,poId,size);
    }

    public Observable<Response<CertificateBookingListModel>> getCertificateBookingListResponseValue(String tokenType) {
        return retrofitAPIService.getCertificateBookingResponse(tokenType);
    }
    /**
     * Certificate booking details and level marks are both keyed by a string id.
     */
    public Observable<Response<CertificateBookingDetailsModel>> getCertificateBookingDetailsListResponseValue(String tokenType,String id) {
        return retrofitAPIService.getCertificateBookingDetailsResponse(tokenType,id);
    }

    public Observable<Response<DiscontinueReasonListModel>> getDiscontinueReasonListResponseValue(String tokenType) {
        return retrofitAPIService.getDiscontinueReasonListResponse(tokenType);
    }

    /**
     * Despite the get prefix, this forwards a RequestBody and returns the common response model.
     */
    public Observable<Response<CommonAPIResponseModel>> getDiscontinueStudentResponseValue(String tokenType, RequestBody body) {
        return retrofitAPIService.getDiscontinueStudentResponse(tokenType, body);
    }

    public Observable<Response<CommonAPIResponseModel>> setLCLProfileValue(String tokenType, RequestBody body) {
        return retrofitAPIService.setLCLProfileResponse(tokenType, body);
    }

    public Observable<Response<CertificateBookingLevelMarksModel>> getCertificateBookingLevelMarksListResponseValue(String tokenType,String id) {
        return retrofitAPIService.getCertificateBookingLevelMarksListResponse(tokenType,id);
    }

    public Observable<Response<FollowUpModel>> getFollowUpListResponse(String tokenType) {
        return retrofitAPIService.getFollowUpListResponse(tokenType);
    }

    public Observable<Response<FollowUpTypeModel>> getFollowUpTypeListResponse(String tokenType) {
        return retrofitAPIService.getFollowUpTypeListResponse(tokenType);
    }

    public Observable<Response<CommonAPIResponseModel>> saveEnquiryFollowUpDetails(String tokenType, RequestBody body) {
        return retrofitAPIService.saveEnquiryFollowUpDetails(tokenType, body);
    }

    public Observable<Response<EnquiryFollowUpListModel>> getEnquiryFollowUpListResponse(String tokenType) {
        return retrofitAPIService.getEnquiryFollowUpListResponse(tokenType);
    }

    /**
     * The second string is forwarded unchanged and is the only argument besides the token.
     */
    public Observable<Response<AddRedeemPointsModel>> getRedeemPointsTypeResponse(String tokenType, String payIciciKey) {
        return retrofitAPIService.getRedeemPointsTypeResponse(tokenType, payIciciKey);
    }

    public Observable<Response<CommonAPIResponseModel>> setAddRedeemPointsSubmitResponse(String tokenType, RequestBody body) {
        return retrofitAPIService.setAddRedeemPointsSubmitResponse(tokenType, body);
    }

    /**
     * Search text is the only filter, and results come back as a StudentFilterModel.
     */
    public Observable<Response<StudentFilterModel>> getStudentNames(String tokenType, String searchText) {
        return retrofitAPIService.getStudentNames(tokenType, searchText);
    }

    /**
     * Multiple-invoice payment updates go to a different service method than
     * setInvoicePaymentUpdateResponseValue, though both return the common model.
     */
    public Observable<Response<CommonAPIResponseModel>> setMultipleInvoicePaymentUpdateResponseValue(String tokenType, RequestBody body) {
        return retrofitAPIService.setMultipleInvoiceUpdateResponse(tokenType, body);
    }

    /**
     * The argument order is item id then PO id, matching the service method. Both are ints, so
     * swapping them would still compile.
     */
    public Observable<Response<DeletePoItemResponseModel>> deletePoItem(String tokenType, int itemId,int poId) {
        return retrofitAPIService.deletePoItem(tokenType,itemId,poId);
    }

    /**
     * Returns the StudentLeadsUpdateModel produced by the service's getStudentsLeadsUpdate.
     */
    public Observable<Response<StudentLeadsUpdateModel>> leadsUpdateStudentList(String tokenType,RequestBody body) {
        return retrofitAPIService.getStudentsLeadsUpdate(tokenType,body);
    }

    /**
     * Like the other token-only calls, this sends no body.
     */
    public Observable<Response<EnquiryTypeComboModel>> getEnquiryTypeCombo(String tokenType) {
        return retrofitAPIService.getEnquiryTypeListResponse(tokenType);
    }
}
