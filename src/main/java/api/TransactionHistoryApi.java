package api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import retrofit2.Call;
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel;
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionHistoryWrapperModel;
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel;

/**
 * Transaction history API specification interface
 */
public interface TransactionHistoryApi {

    /**
     * Get transaction history
     */
    @GET("/report/api/v1/trans_history")
    Call<BaseResponseModel<TransactionHistoryWrapperModel>> getTransactionHistory(
            @Query("page") int page,
            @Query("size") int size,
            @Query("from") String from,
            @Query("to") String to,
            @Query("serviceCode") String serviceCode,
            @Query("search") String search
    );

    /**
     * Get transaction detail
     */
    @GET("/report/api/v1/trans_history_detail")
    Call<BaseResponseModel<TransactionModel>> getTransactionDetail(@Query("traceId") String traceId);
}
