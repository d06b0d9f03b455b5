/*
 * Implements PlansProvider over HttpRequestMaker: downloadPlan fetches a raw body from a URL and
 * hands its stream to the reply, while getPlans fetches plan data for a section and translates it
 * with PlanTranslator. Both start from a NETWORK_ISSUE reply that is kept only when an IOException
 * is thrown and logged, and both turn a missing body into UNKNOWN_ERROR.
 */
package fr.ixsator.product.data.http;

import fr.ixsator.product.data.http.response.HttpCallback;
import fr.ixsator.product.data.http.response.plans.GetPlanResponse;
import fr.ixsator.product.data.translator.PlanTranslator;
import fr.ixsator.product.domain.infrastructure.provider.PlansProvider;
import fr.ixsator.product.domain.repository.response.DownloadPlanReply;
import fr.ixsator.product.domain.repository.response.PlansReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.ResponseBody;

public class WebPlanProvider implements PlansProvider {

    private static final String tag = WebPlanProvider.class.getSimpleName();

    private final HttpRequestMaker requestMaker;
    private final PlanTranslator planTranslator;

    public WebPlanProvider(HttpRequestMaker requestMaker, PlanTranslator planTranslator) {
        this.requestMaker = requestMaker;
        this.planTranslator = planTranslator;
    }

    @Override
    public DownloadPlanReply downloadPlan(String url) {
        DownloadPlanReply downloadPlanReply = new DownloadPlanReply(StatusCodeType.NETWORK_ISSUE);
        try {
            HttpCallback<ResponseBody> callback = requestMaker.getRawResponse(url);
            ResponseBody responseBody = callback.getData();
            if (responseBody != null && responseBody.byteStream() != null) {
                // The body is raw rather than parsed, so the status comes from the HTTP callback
                // itself instead of a field in the body.
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(callback.getStatusCode());
                // The stream is handed to the reply without being read or closed here, so whoever
                // holds the reply must consume and close it. OkHttp reports contentLength as -1
                // when the length is unknown, so -1 can reach the reply.
                downloadPlanReply = new DownloadPlanReply(statusCode, responseBody.byteStream(), responseBody.contentLength());
            } else {
                downloadPlanReply = new DownloadPlanReply(StatusCodeType.UNKNOWN_ERROR);
            }
        }  catch (IOException e) {
            Logger.getLogger(tag).log(Level.WARNING, "No response for request", e);
        }
        return downloadPlanReply;
    }

    @Override
    public PlansReply getPlans(int sectionId) {
        PlansReply plansReply = new PlansReply(StatusCodeType.NETWORK_ISSUE);
        try {
            HttpCallback<GetPlanResponse> callback = requestMaker.getPlan(sectionId);
            GetPlanResponse jsonResponse = callback.getData();
            // A body without data is treated as missing and gives UNKNOWN_ERROR rather than
            // passing its status through.
            if (jsonResponse != null && jsonResponse.data != null) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(jsonResponse.statusCode);
                plansReply = new PlansReply(statusCode, planTranslator.toPlanSections(jsonResponse.data));
            } else {
                plansReply = new PlansReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException e) {
            Logger.getLogger(tag).log(Level.WARNING, "No response for request", e);
        }
        return plansReply;
    }
}
