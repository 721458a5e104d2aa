/*
 * Wraps a single is_expired flag in a string-to-boolean map, kept as the parameters of the request
 * for applied jobs.
 */
package com.mellavio.instahire.data.network.jobs.model;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class JobApiRequests$GetAppliedJobsRequest{
    private Map<String, Boolean> reqParams;

    public JobApiRequests$GetAppliedJobsRequest(boolean isExpired){
        reqParams = new HashMap<>();
        reqParams.put("is_expired", isExpired);
    }

    public Map<String, Boolean> getReqParams() {
        return reqParams;
    }
}
