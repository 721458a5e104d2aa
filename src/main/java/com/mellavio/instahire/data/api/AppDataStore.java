/*
 * Combines the jobs, authentication and profile service contracts into one data-access type.
 */
package com.mellavio.instahire.data.api;

import com.mellavio.instahire.data.auth.AuthService;
import com.mellavio.instahire.data.jobs.JobsService;
import com.mellavio.instahire.data.profile.ProfileService;

public interface AppDataStore extends JobsService, AuthService, ProfileService {

}
