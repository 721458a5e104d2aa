/*
 * Builds a reschedule request body map that holds the interview id and the requested date string,
 * both stored as given with no format check.
 */
package com.mellavio.instahire.data.network.jobs.model;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class JobApiRequests$RequestRescheduleRequest{
    private Map<String, Object> reqBody;

    public JobApiRequests$RequestRescheduleRequest(long interview_id, String reschedule_date){
        reqBody = new HashMap<>();
        reqBody.put("interview_id", interview_id);
        reqBody.put("reschedule_date", reschedule_date);
    }

    public Map<String, Object> getReqBody() {
        return reqBody;
    }
}
