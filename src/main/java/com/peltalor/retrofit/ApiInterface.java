/*
 * Declares every server request as a Retrofit method on one relative path. Each method builds a
 * multipart form from RequestBody arguments, each named by its @Part annotation. RestClient's Gson
 * converter turns the JSON answer into the declared model. Callers create the RequestBody values,
 * enqueue the returned Call with a RetrofitCallback, and read getSuccess on the body.
 */
package com.peltalor.retrofit;

import com.peltalor.model.ChangePasswordModel;
import com.peltalor.model.JobDetailModel;
import com.peltalor.model.JobListModel;
import com.peltalor.model.NotificationEnableModel;
import com.peltalor.model.SignInModel;
import com.peltalor.model.StateListModel;
import com.peltalor.model.SuccessModel;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The server's one endpoint. Every call is a multipart POST whose "action" part names what to do;
 * the parts come in the order the screens pass them.
 */
public interface ApiInterface {

    String ENDPOINT = "api";

    /**
     * Gets back the account with auth_token, which later calls need. device_token goes along with
     * the credentials.
     */
    @Multipart
    @POST(ENDPOINT)
    Call<SignInModel> attemptToSignIN(@Part("action") RequestBody action, @Part("email") RequestBody email,
                                      @Part("password") RequestBody password, @Part("device_token") RequestBody deviceToken);

    /**
     * Sends only the action part; the answer fills the state, category and qualification lists.
     */
    @Multipart
    @POST(ENDPOINT)
    Call<StateListModel> StateList(@Part("action") RequestBody action);

    /**
     * Answers with only status and message, so the screen shows the server's message text.
     */
    @Multipart
    @POST(ENDPOINT)
    Call<SuccessModel> attemptToForgotPassword(@Part("action") RequestBody action, @Part("email") RequestBody email);

    /**
     * Registration returns the same account shape as sign-in, so a screen can store it the same
     * way. state_id must come from StateListModel's state list.
     */
    @Multipart
    @POST(ENDPOINT)
    Call<SignInModel> attemptToRegister(@Part("action") RequestBody action, @Part("full_name") RequestBody fullName,
                                        @Part("email") RequestBody email, @Part("mobile_no") RequestBody mobileNo,
                                        @Part("password") RequestBody password, @Part("device_token") RequestBody deviceToken,
                                        @Part("state_id") RequestBody stateId);

    /**
     * Needs the signed-in pair user_id and auth_token as well as both passwords. A wrong old
     * password is reported as a refusal in the body, not as an HTTP error.
     */
    @Multipart
    @POST(ENDPOINT)
    Call<ChangePasswordModel> attemptToChangePassword(@Part("action") RequestBody action, @Part("user_id") RequestBody userId,
                                                      @Part("auth_token") RequestBody authToken, @Part("old_password") RequestBody oldPassword,
                                                      @Part("new_password") RequestBody newPassword);

    /**
     * Reads the profile of the user that user_id and auth_token identify.
     */
    @Multipart
    @POST(ENDPOINT)
    Call<SignInModel> ViewProfile(@Part("action") RequestBody action, @Part("user_id") RequestBody userId,
                                  @Part("auth_token") RequestBody authToken);

    /**
     * Sends every profile field at once, including both notification flags. The account returned
     * has the same shape as sign-in.
     */
    @Multipart
    @POST(ENDPOINT)
    Call<SignInModel> EditProfile(@Part("action") RequestBody action, @Part("full_name") RequestBody fullName,
                                  @Part("email") RequestBody email, @Part("mobile_no") RequestBody mobileNo,
                                  @Part("state_id") RequestBody stateId, @Part("category_ids") RequestBody categoryIds,
                                  @Part("qualification_ids") RequestBody qualificationIds, @Part("user_id") RequestBody userId,
                                  @Part("auth_token") RequestBody authToken, @Part("email_notification") RequestBody emailNotification,
                                  @Part("app_notification") RequestBody appNotification);

    /**
     * Pages are asked for one at a time. Each answer's next_page tells the caller what to send as
     * page next, and -1 means no more pages. Empty filter parts are sent like any other part.
     */
    @Multipart
    @POST(ENDPOINT)
    Call<JobListModel> getJobList(@Part("action") RequestBody action, @Part("search") RequestBody search,
                                  @Part("category_id") RequestBody categoryId, @Part("state_id") RequestBody stateId,
                                  @Part("qualification_id") RequestBody qualificationId, @Part("page") RequestBody page,
                                  @Part("user_id") RequestBody userId, @Part("auth_token") RequestBody authToken);

    /**
     * job_id comes from a JobListBean row of getJobList.
     */
    @Multipart
    @POST(ENDPOINT)
    Call<JobDetailModel> getJobDetails(@Part("action") RequestBody action, @Part("user_id") RequestBody userId,
                                       @Part("auth_token") RequestBody authToken, @Part("job_id") RequestBody jobId);

    /**
     * Sends both flags and gets them back as the server stored them.
     */
    @Multipart
    @POST(ENDPOINT)
    Call<NotificationEnableModel> EnableNotification(@Part("action") RequestBody action, @Part("user_id") RequestBody userId,
                                                     @Part("auth_token") RequestBody authToken,
                                                     @Part("email_notification") RequestBody emailNotification,
                                                     @Part("app_notification") RequestBody appNotification);
}
