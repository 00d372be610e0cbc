package api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.google.gson.JsonObject;

import retrofit2.Call;
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel;
import vn.bellano.gpaysdkmodule.data.model.supportCenter.CreateTicketRequestModel;
import vn.bellano.gpaysdkmodule.data.model.supportCenter.HistoryResponseModel;
import vn.bellano.gpaysdkmodule.data.model.supportCenter.SupportTicketHistoryModel;

/**
 * Support ticket API specification interface
 */
public interface SupportTicketApi {


    /**
     * Get support ticket list
     */
    @GET("/st/api/v2.0/support-ticket/list")
    Call<BaseResponseModel<HistoryResponseModel>> listSupportTickets(@Query("page") String page,
                                                                     @Query("pageSize") String size);

    /**
     * Create support ticket
     */
    @POST("/st/api/v2.0/support-ticket/create")
    Call<BaseResponseModel<JsonObject>> createTicket(@Body CreateTicketRequestModel requestModel);

    /**
     * Get support ticket
     */
    @GET("st/api/v2.0/support-ticket/{ticketID}")
    Call<BaseResponseModel<SupportTicketHistoryModel>> getTicketDetail(@Path("ticketID") String ticketID);
}
